// Stand-in for com.ms:Banner (BannerViewHolder): a small replacement written from this app's callers.
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播页：createView 创建一页的 View，onBind 把第 position 条数据显示到该页
 */
public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
