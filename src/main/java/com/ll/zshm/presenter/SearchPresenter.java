/*
 * Loads the search history and hot keyword lists through HttpApi and shows them on
 * SearchContract.View. wordsList subscribes a BaseSubscriber to the request and registers it
 * through addSubscribe. On success one SearchKeywordValue is split into its two lists for the
 * view.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.SearchContract;
import com.ll.zshm.value.SearchKeywordValue;

import java.util.Map;

import javax.inject.Inject;

/*
    function:   搜索页 P 层
 */
public class SearchPresenter extends RxPresenter<SearchContract.View> implements SearchContract.Presenter {

    @Inject
    public SearchPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void wordsList(Map<String, Object> params) {
        addSubscribe(mHttpApi.searchWordsList(params)
                .subscribeWith(new BaseSubscriber<BaseValue<SearchKeywordValue>>() {
                    @Override
                    public void onSuccess(BaseValue<SearchKeywordValue> value) {
                        if (mView == null) return;
                        // getData must be non-null because both getHistoryList and getHotList are
                        // called on it, and the two lists reach the view together in one call.
                        mView.wordsListSuccess(value.getData().getHistoryList(), value.getData().getHotList());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {

                    }
                }));
    }
}
