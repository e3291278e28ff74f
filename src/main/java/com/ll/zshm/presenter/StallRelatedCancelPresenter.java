/*
 * Drives the screen that cancels a stall association. sendCode calls the sendCode endpoint and
 * relatedCancel calls stallRelatedCancel, each passing the caller's parameter map unchanged. Both
 * requests are registered through addSubscribe from RxPresenter. Each outcome becomes a success or
 * failure call on the view, and a failure carries the server's error message.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.StallRelatedCancelContract;

import java.util.Map;

import javax.inject.Inject;

public class StallRelatedCancelPresenter extends RxPresenter<StallRelatedCancelContract.View>
        implements StallRelatedCancelContract.Presenter {

    @Inject
    public StallRelatedCancelPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    /**
     * Keys in params are not checked here; whatever the caller supplies is sent as is.
     */
    @Override
    public void sendCode(Map<String, Object> params) {
        addSubscribe(mHttpApi.sendCode(params).subscribeWith(new BaseSubscriber<BaseValue>() {
            @Override
            public void onSuccess(BaseValue t) {
                // When mView is null the result is dropped, so a late response after the view is
                // gone has no effect.
                if (mView == null)
                    return;
                mView.sendCodeSuccess();
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                if (mView == null)
                    return;
                mView.sendCodeFailed(errorMsg);
            }
        }));
    }

    @Override
    public void relatedCancel(Map<String, Object> params) {
        addSubscribe(mHttpApi.stallRelatedCancel(params).subscribeWith(new BaseSubscriber<BaseValue>() {
            @Override
            public void onSuccess(BaseValue t) {
                if (mView == null)
                    return;
                mView.relatedCancelSuccess();
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                // Only errorMsg is passed on; the throwable and both codes are dropped.
                if (mView == null)
                    return;
                mView.relatedCancelFail(errorMsg);
            }
        }));
    }
}
