/*
 * Caches Typefaces loaded from assets by file name, so each font is read once per process.
 */
package com.ll.zshm.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * assets 字体缓存
 */
public class FontCache {

    private static Map<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = fontCache.get(fontName);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (Exception e) {
                // A failed load returns null and caches nothing, so the next call for that name
                // tries the asset again.
                return null;
            }
            fontCache.put(fontName, typeface);
        }
        return typeface;
    }
}
