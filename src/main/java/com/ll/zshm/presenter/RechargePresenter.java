/*
 * Reads the user's balance and updates the pay password through HttpApi, reporting both to
 * RechargeContract.View. Each method subscribes a BaseSubscriber to its request and registers it
 * through addSubscribe. The two requests are independent, so they can be in flight at the same
 * time and finish in either order. Failures pass only the message string to the view.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.RechargeContract;

import java.util.Map;

import javax.inject.Inject;

/*
    function:   余额 P 层
 */
public class RechargePresenter extends RxPresenter<RechargeContract.View>
        implements RechargeContract.Presenter {

    @Inject
    public RechargePresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userBalance() {
        // The response wraps the balance as a boxed Float.
        addSubscribe(mHttpApi.userBalance()
                .subscribeWith(new BaseSubscriber<BaseValue<Float>>() {
                    @Override
                    public void onSuccess(BaseValue<Float> value) {
                        if (mView == null) return;
                        // floatValue unboxes the Float, so the view receives a primitive float and
                        // getData must be non-null at this point.
                        mView.balanceSuccess(value.getData().floatValue());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.balanceFailed(msg);
                    }
                }));
    }

    @Override
    public void setPayPassword(Map<String, Object> params) {
        // The request is the same as the one PropertySubOrderPresenter sends, but the results go
        // to this contract's view.
        addSubscribe(mHttpApi.setPayPassword(params)
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        if (mView == null) return;
                        mView.setPayPasswordSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.setPayPasswordFailed(msg);
                    }
                }));
    }
}
