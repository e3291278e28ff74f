/*
 * Keeps the logged-in user's token and profile fields in the private "user" preferences, one key
 * per field. Login state is not stored but worked out from whether a token is present, so only
 * setToken and logout change it. Each getter returns a default when its key is missing.
 */
package com.ll.zshm.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ll.zshm.base.BaseApplication;

/**
 * 本地保存的登录用户信息
 */
public class UserUtils {

    private static final String NAME = "user";
    private static final String TOKEN = "token";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String AVATAR_URL = "avatar_url";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String OWNER_NAME = "owner_name";
    private static final String IS_PAY_PASSWORD = "is_pay_password";
    private static final String STATUS = "status";
    private static final String HOUSE_ID = "house_id";

    private static SharedPreferences getSp() {
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isLogin() {
        // True only while a non-empty token is stored; before any setToken, or after logout, this
        // is false.
        return !TextUtils.isEmpty(getToken());
    }

    public static void logout() {
        // Clears every key in this file, not only the token, so the profile fields also go back to
        // their defaults.
        getSp().edit().clear().apply();
    }

    public static String getToken() {
        // HttpModule's interceptor reads this on every request, so a token set here is sent from
        // the next call on.
        return getSp().getString(TOKEN, "");
    }

    public static void setToken(String token) {
        getSp().edit().putString(TOKEN, token).apply();
    }

    public static int getUserId() {
        // Returns 0 when no user id has been saved.
        return getSp().getInt(USER_ID, 0);
    }

    public static void setUserId(int userId) {
        getSp().edit().putInt(USER_ID, userId).apply();
    }

    public static String getUserName() {
        return getSp().getString(USER_NAME, "");
    }

    public static void setUserName(String userName) {
        getSp().edit().putString(USER_NAME, userName).apply();
    }

    public static String getAvatarUrl() {
        return getSp().getString(AVATAR_URL, "");
    }

    public static void setAvatarUrl(String avatarUrl) {
        getSp().edit().putString(AVATAR_URL, avatarUrl).apply();
    }

    public static String getPhoneNumber() {
        return getSp().getString(PHONE_NUMBER, "");
    }

    public static void setPhoneNumber(String phoneNumber) {
        getSp().edit().putString(PHONE_NUMBER, phoneNumber).apply();
    }

    public static String getOwnerName() {
        return getSp().getString(OWNER_NAME, "");
    }

    public static void setOwnerName(String ownerName) {
        getSp().edit().putString(OWNER_NAME, ownerName).apply();
    }

    /**
     * 1 未设置支付密码，2 已设置
     */
    public static int getIsPayPassword() {
        // The default is 1, so a user with nothing saved is treated as having no pay password.
        return getSp().getInt(IS_PAY_PASSWORD, 1);
    }

    /**
     * Like every setter here, apply() makes the value readable at once and writes it to disk
     * later.
     */
    public static void setIsPayPassword(int isPayPassword) {
        getSp().edit().putInt(IS_PAY_PASSWORD, isPayPassword).apply();
    }

    public static void setStatus(int status) {
        getSp().edit().putInt(STATUS, status).apply();
    }

    public static void setHouse_id(int houseId) {
        getSp().edit().putInt(HOUSE_ID, houseId).apply();
    }
}
