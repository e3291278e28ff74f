/*
 * Reads and writes boolean settings in the app's private "config" preferences through one shared
 * instance.
 */
package com.ll.zshm.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ll.zshm.base.BaseApplication;

/**
 * 应用设置
 */
public class PreferenceUtil {

    private static PreferenceUtil instance = new PreferenceUtil();

    public static PreferenceUtil getInstance() {
        return instance;
    }

    private SharedPreferences getSp() {
        // The preferences are fetched from the application on every call instead of being kept in
        // a field.
        return BaseApplication.getInstance().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public boolean getBool(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public void putBool(String key, boolean value) {
        // apply() updates the in-memory value at once and writes it to disk in the background.
        getSp().edit().putBoolean(key, value).apply();
    }
}
