/*
 * Drives the home screen with two independent requests over HttpApi: indexData loads the page's
 * summary values, and articleList loads articles using the caller's params. Each call subscribes
 * its own request, and each result reaches the view through its own success or failure callback,
 * so the two may complete in any order.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.IndexContract;
import com.ll.zshm.value.ArticleValues;
import com.ll.zshm.value.IndexValues;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 首页
 */
public class IndexPresenter extends RxPresenter<IndexContract.View> implements IndexContract.Presenter {

	@Inject
	public IndexPresenter(Activity mActivity, HttpApi mHttpApi) {
		super(mActivity, mHttpApi);
	}

	@Override
	public void indexData() {
		addSubscribe(mHttpApi.indexData()
				.subscribeWith(new BaseSubscriber<BaseValue<IndexValues>>() {

					@Override
					public void onSuccess(BaseValue<IndexValues> value) {
						// A null view means there is no screen to update, so the result is dropped
						// rather than dereferenced.
						if (mView == null)
							return;
						mView.indexDataSuccess(value.getData());
					}

					@Override
					public void onFailure(Throwable e, String code, int status, String msg) {
						if (mView == null)
							return;
						mView.indexDataFailed(msg);
					}
				}));
	}

	@Override
	public void articleList(Map<String, Object> params) {
		// This presenter adds nothing to the params map; indexArticleList receives exactly what
		// the caller built.
		addSubscribe(mHttpApi.indexArticleList(params)
				.subscribeWith(new BaseSubscriber<BaseValue<List<ArticleValues>>>() {

					@Override
					public void onSuccess(BaseValue<List<ArticleValues>> value) {
						if (mView == null)
							return;
						mView.articleListSuccess(value.getData());
					}

					@Override
					public void onFailure(Throwable e, String code, int status, String msg) {
						if (mView == null)
							return;
						mView.articleListFailed(msg);
					}
				}));
	}
}
