/*
 * Static helpers for screen sizes, time and money formatting, float arithmetic, soft keyboard
 * handling, file copying and launching map apps for navigation. Times are Unix seconds and are
 * multiplied by 1000 before formatting. The map helpers build app-specific URIs and pass them to
 * startMap, which uses the application context and shows a toast when no app can handle the URI.
 */
package com.ll.zshm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ll.zshm.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel; for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0,
        // which truncates to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * @param time 秒
     */
    public static String formatTime(long time, String pattern) {
        // Uses the device time zone with the CHINA locale; the input is in seconds, so 1 becomes
        // Date(1000).
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time * 1000));
    }

    public static String formatTime(long time) {
        return formatTime(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(long time) {
        return formatTime(time, "yyyy-MM-dd");
    }

    public static String formatDottedDate(long time) {
        return formatTime(time, "yyyy.MM.dd");
    }

    public static String formatAmount(float amount) {
        // Always prints two decimals; for example, 12.5 becomes "12.50".
        return String.format(Locale.CHINA, "%.2f", amount);
    }

    public static String getAmountStr(float amount, boolean showSymbol) {
        // For example, 8 with the symbol gives "¥8.00", and without it "8.00".
        return (showSymbol ? "¥" : "") + formatAmount(amount);
    }

    public static float floatMultiply(float a, float b) {
        // Goes through each float's shortest decimal string, so the operands multiply as 0.1 and 3
        // rather than their binary approximations before converting back to float.
        return new BigDecimal(Float.toString(a)).multiply(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static float floatAdd(float a, float b) {
        // Uses the same decimal-string route as floatMultiply, but for addition.
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeyboard(Activity activity) {
        // Nothing happens when no view has focus, because the window token comes from the focused
        // view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        closeKeyboard(activity);
    }

    public static boolean copyFile(String srcPath, String destPath) {
        File dest = new File(destPath);
        // The mkdirs result is ignored; if the directory is still missing, opening the output
        // stream throws and the method returns false.
        dest.getParentFile().mkdirs();
        // Both streams are closed by try-with-resources, and any IOException, including a missing
        // source file, returns false.
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 高德地图导航
     */
    public static void selectGaode(double lat, double lng, String name) {
        // The coordinates go into the URI as plain numbers, while the destination name is encoded
        // so that spaces and symbols survive.
        startMap("amapuri://route/plan/?sourceApplication=zshm&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(name) + "&dev=0&t=0", "请先安装高德地图");
    }

    /**
     * 百度地图导航
     */
    public static void selectBaidu(double lat, double lng, String name) {
        // The latlng and name parts are encoded together as one destination parameter.
        startMap("baidumap://map/direction?destination=" + Uri.encode("latlng:" + lat + "," + lng + "|name:" + name)
                + "&coord_type=gcj02&mode=driving", "请先安装百度地图");
    }

    /**
     * 腾讯地图导航
     */
    public static void selectTengxun(double lat, double lng, String name) {
        startMap("qqmap://map/routeplan?type=drive&tocoord=" + lat + "," + lng + "&to=" + Uri.encode(name)
                + "&referer=zshm", "请先安装腾讯地图");
    }

    private static void startMap(String uri, String notInstalled) {
        // Uses the application context, which is why the intent needs FLAG_ACTIVITY_NEW_TASK.
        Context context = BaseApplication.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checks for a handling app first, so startActivity is not called when the map app is
        // missing.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            ToastUtils.toastText(context, notInstalled, false);
            return;
        }
        context.startActivity(intent);
    }
}
