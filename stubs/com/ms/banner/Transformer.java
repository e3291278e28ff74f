// Stand-in for com.ms:Banner (Transformer): a small replacement written from this app's callers
// (only the page animation the app uses).
package com.ms.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    /**
     * 切换时两侧页面缩小
     */
    public static final ViewPager.PageTransformer Scale = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            float scale = 1f - 0.2f * Math.min(1f, Math.abs(position));
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() / 2f);
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    };
}
