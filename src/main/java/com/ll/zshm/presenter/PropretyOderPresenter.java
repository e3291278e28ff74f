/*
 * Fetches a page of property orders through HttpApi and hands the list to
 * PropertyOrderContract.View. The single request is subscribed with a BaseSubscriber and
 * registered through addSubscribe. A failure passes only its message to the view.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.PropertyOrderContract;
import com.ll.zshm.value.PropertyOrderValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PropretyOderPresenter extends RxPresenter<PropertyOrderContract.View>
        implements PropertyOrderContract.Presenter {

    @Inject
    public PropretyOderPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void propertyOrderList(Map<String, Object> params) {
        addSubscribe(mHttpApi.propertyOrderList(params)
                .subscribeWith(new BaseSubscriber<BaseValue<List<PropertyOrderValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<PropertyOrderValue>> value) {
                        // The callback returns early when the view is gone, so a late response
                        // after detach reaches no one.
                        if (mView == null) return;
                        mView.propertyOrderListSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.propertyOrderListFailed(msg);
                    }
                }));
    }
}
