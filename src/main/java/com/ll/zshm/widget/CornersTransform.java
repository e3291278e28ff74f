/*
 * Glide bitmap transformation that redraws an image with rounded corners and keeps the source
 * size. The radius is fixed at construction. The cache key, equals and hashCode all depend only on
 * the radius, so Glide treats two instances with the same radius as the same transformation.
 */
package com.ll.zshm.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.util.Util;

import java.security.MessageDigest;

public class CornersTransform extends BitmapTransformation {
    private static final String ID = "com.ll.zshm.widget.CornersTransform";
    private float radius = 0f;

    /**
     * 圆角变换，默认圆角4dp
     * @param context
     */
    public CornersTransform(Context context) {
        this(context, 4);
    }

    /**
     *
     * @param context
     * @param dp
     * 圆角半径（dp）
     */
    public CornersTransform(Context context, int dp) {
        // Converts dp to pixels with the system display density; at density 3.0 the default 4dp
        // becomes a 12px radius.
        float density = Resources.getSystem().getDisplayMetrics().density;
        radius = dp * density;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the result keeps the source's dimensions.
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled ARGB_8888 bitmap of the source size when one is available, and otherwise
        // allocates a new one.
        Bitmap result = pool.get(source.getWidth(),source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source pixels only inside the rounded rectangle drawn below; the
        // corners outside it are not drawn on.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP,BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // 画圆角矩形
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF,radius, radius,paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(ID.hashCode(), Util.hashCode(radius));
    }
}
