/*
 * Loads a list of articles for the attached view. articleList sends the caller's query map through
 * HttpApi.articleList and registers the subscription with the base presenter's addSubscribe. It
 * then hands either the returned list or the error message back to the view.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.ArticleListContract;
import com.ll.zshm.value.ArticleValues;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ArticleListPresenter extends RxPresenter<ArticleListContract.View> implements ArticleListContract.Presenter {

    @Inject
    public ArticleListPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void articleList(Map<String, Object> map) {
        addSubscribe(mHttpApi.articleList(map).subscribeWith(new BaseSubscriber<BaseValue<List<ArticleValues>>>() {

            @Override
            public void onSuccess(BaseValue<List<ArticleValues>> resultVo) {
                // The response arrives asynchronously, so when no view is attached (mView is null)
                // the result is dropped.
                if (mView == null) {
                    return;
                }
                // getData is forwarded without a null or empty check, so whatever list the server
                // returned reaches the view unchanged.
                mView.articleListSuccess(resultVo.getData());
            }

            @Override
            public void onFailure(Throwable t, String code, int errorCode, String errorMsg) {
                if (mView == null) {
                    return;
                }
                // Only errorMsg reaches the view; the Throwable and both codes are ignored here.
                mView.articleListFailed(errorMsg);
            }
        }));
    }
}
