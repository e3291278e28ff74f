/*
 * Sends a pay-password update through HttpApi and reports the outcome to
 * PropertySubOrderContract.View. The BaseSubscriber for the request is registered through
 * addSubscribe. Success carries no data to the view, and failure passes only the message.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.PropertySubOrderContract;

import java.util.Map;

import javax.inject.Inject;

public class PropertySubOrderPresenter extends RxPresenter<PropertySubOrderContract.View>
        implements PropertySubOrderContract.Presenter {

    @Inject
    public PropertySubOrderPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void setPayPassword(Map<String, Object> params) {
        // The raw BaseValue type is used because the response body is never read; only whether the
        // call succeeded matters.
        addSubscribe(mHttpApi.setPayPassword(params)
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        // A null mView means the view was detached before the response came back,
                        // so the callback does nothing.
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
