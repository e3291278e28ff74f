/*
 * Drives the screen that associates a stall. sendCode calls the sendCode endpoint and stallRelated
 * calls the stallRelated endpoint, each forwarding the caller's parameter map. Both subscriptions
 * are registered with addSubscribe. Each result is turned into a success or failure call on the
 * view, and a failure carries only the error message.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.StallRelatedContract;

import java.util.Map;

import javax.inject.Inject;

public class StallRelatedPresenter extends RxPresenter<StallRelatedContract.View>
        implements StallRelatedContract.Presenter {

    @Inject
    public StallRelatedPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void sendCode(Map<String, Object> params) {
        addSubscribe(mHttpApi.sendCode(params).subscribeWith(new BaseSubscriber<BaseValue>() {
            @Override
            public void onSuccess(BaseValue baseValue) {
                // With no view set, the result is thrown away rather than delivered.
                if (mView == null) return;
                mView.sendCodeSuccess();
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                if (mView == null) return;
                mView.sendCodeFailed(errorMsg);
            }
        }));
    }

    @Override
    public void stallRelated(Map<String, Object> params) {
        addSubscribe(mHttpApi.stallRelated(params).subscribeWith(new BaseSubscriber<BaseValue>() {
            @Override
            public void onSuccess(BaseValue baseValue) {
                if (mView == null) return;
                mView.relatedSuccess();
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                // The throwable, code and errorCode are ignored; the view sees only errorMsg.
                if (mView == null) return;
                mView.relatedFailed(errorMsg);
            }
        }));
    }
}
