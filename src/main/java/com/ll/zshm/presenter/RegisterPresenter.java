/*
 * Drives the sign-up flow by sending a verification code request and a register request through
 * HttpApi. Each method subscribes a BaseSubscriber and registers it through addSubscribe. The
 * class does not link the two calls, so the view decides when to call register after
 * sendCodeSuccess. Both requests ignore the response body and report only success, or a failure
 * message.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.RegisterContract;

import java.util.Map;

import javax.inject.Inject;

/*
    function:   注册 P 层
 */
public class RegisterPresenter extends RxPresenter<RegisterContract.View> implements RegisterContract.Presenter {

    @Inject
    public RegisterPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void sendCode(Map<String, Object> params) {
        // The params map goes to sendCode unchanged, so the caller chooses which fields to put in
        // it.
        addSubscribe(mHttpApi.sendCode(params)
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        // A null mView means the screen was detached before the reply, so the
                        // result is dropped.
                        if (mView == null) return;
                        mView.sendCodeSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.sendCodeFailed(msg);
                    }
                }));
    }

    @Override
    public void register(Map<String, Object> params) {
        // This request is independent of sendCode, and its params are passed through as given.
        addSubscribe(mHttpApi.register(params)
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        if (mView == null) return;
                        mView.registerSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.registerFailed(msg);
                    }
                }));
    }
}
