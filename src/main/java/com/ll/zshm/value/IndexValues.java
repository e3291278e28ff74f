/*
 * Collects three read-only lists into one object: notice entries, article types and
 * IndexBannerValues banners. Each list holds its own value class, and any list may be null when
 * nothing filled it.
 */
package com.ll.zshm.value;

import java.util.List;

public class IndexValues {

    private List<NoticeValues> notice;
    private List<ArticleTypeValues> article_type;
    private List<IndexBannerValues> banner;

    public List<NoticeValues> getNotice() {
        return notice;
    }

    public List<ArticleTypeValues> getArticle_type() {
        return article_type;
    }

    public List<IndexBannerValues> getBanner() {
        return banner;
    }
}
