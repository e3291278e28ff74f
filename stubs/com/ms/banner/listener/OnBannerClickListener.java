// Stand-in for com.ms:Banner (OnBannerClickListener): a small replacement written from this app's callers.
package com.ms.banner.listener;

import java.util.List;

public interface OnBannerClickListener {
    void onBannerClick(List datas, int position);
}
