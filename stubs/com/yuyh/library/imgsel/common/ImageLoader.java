// Stand-in for com.yuyh.imgsel (ImageSelector, ImageLoader): a small replacement written from this app's callers.
package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
