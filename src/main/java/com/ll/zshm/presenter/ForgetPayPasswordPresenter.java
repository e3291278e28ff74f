/*
 * Backs the payment-password reset screen with two requests. sendCode requests a verification code
 * through the same HttpApi.sendCode call that the login-password presenter uses, and resetPassword
 * submits the map to HttpApi.resetPayPassword. Any distinction between the two kinds of code
 * request has to come from the map contents. Both requests report to matching view methods, and
 * neither enforces an order between them.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.ForgetPayPasswordContract;

import java.util.Map;

import javax.inject.Inject;

public class ForgetPayPasswordPresenter extends RxPresenter<ForgetPayPasswordContract.View> implements ForgetPayPasswordContract.Presenter {

    @Inject
    public ForgetPayPasswordPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void sendCode(Map<String, Object> map) {
        // Same endpoint as the login-password flow; only the caller's map sets this request apart.
        addSubscribe(mHttpApi.sendCode(map).subscribeWith(new BaseSubscriber<BaseValue>() {

            @Override
            public void onSuccess(BaseValue resultVo) {
                // The callback may fire after the view has been detached, in which case a null
                // mView makes it a no-op.
                if (mView == null) {
                    return;
                }
                mView.sendCodeSuccess();
            }

            @Override
            public void onFailure(Throwable t, String code, int errorCode, String errorMsg) {
                if (mView == null) {
                    return;
                }
                mView.sendCodeFailed(errorMsg);
            }
        }));
    }

    @Override
    public void resetPassword(Map<String, Object> map) {
        // The presenter method keeps the name resetPassword, but the request goes to
        // resetPayPassword, so only the payment password is targeted.
        addSubscribe(mHttpApi.resetPayPassword(map).subscribeWith(new BaseSubscriber<BaseValue>() {

            @Override
            public void onSuccess(BaseValue resultVo) {
                if (mView == null) {
                    return;
                }
                // The view callbacks keep the generic resetPassword names, even though this flow
                // resets the payment password.
                mView.resetPasswordSuccess();
            }

            @Override
            public void onFailure(Throwable t, String code, int errorCode, String errorMsg) {
                if (mView == null) {
                    return;
                }
                // Forwards only the server's message text; the other failure details are ignored.
                mView.resetPasswordFailed(errorMsg);
            }
        }));
    }
}
