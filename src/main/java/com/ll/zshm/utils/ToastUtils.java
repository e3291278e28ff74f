/*
 * Shows a message as a short Android toast on the given context.
 */
package com.ll.zshm.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * @param success 是否是成功提示
     */
    public static void toastText(Context context, String msg, boolean success) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
