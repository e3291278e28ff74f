/*
 * Declares the home-screen contract with two requests, an article list and the index data, each
 * with its own success and failure callback on the View.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.ArticleValues;
import com.ll.zshm.value.IndexValues;

import java.util.List;
import java.util.Map;

public class IndexContract {

    public interface View extends BaseView {
        void articleListSuccess(List<ArticleValues> articleList);

        void articleListFailed(String errorMsg);

        void indexDataSuccess(IndexValues indexValue);

        void indexDataFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void articleList(Map<String, Object> params);

        /**
         * Takes no parameters, unlike articleList; its result arrives as one IndexValues object.
         */
        void indexData();
    }

}
