/*
 * Draws one home-banner page. `createView` makes a center-cropped `ImageView`, and `onBind` loads
 * the item's picture into it with Glide through `CornersTransform`.
 */
package com.ll.zshm.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ll.zshm.value.IndexBannerValues;
import com.ms.banner.holder.BannerViewHolder;

/**
 * 首页轮播图
 */
public class CustomViewHolder3 implements BannerViewHolder<IndexBannerValues> {

    /**
     * Holds the view from the latest `createView` call. `onBind` draws into it, so each holder
     * instance serves one page.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onBind(Context context, int position, IndexBannerValues data) {
        Glide.with(context)
                .load(data.getPic())
                .apply(new RequestOptions().transform(new CornersTransform(context)))
                .into(imageView);
    }
}
