/*
 * Loads the recharge history through HttpApi and passes the list to RechargeRecordContract.View.
 * The one request is subscribed with a BaseSubscriber and registered through addSubscribe. On
 * failure the view gets only the message.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.RechargeRecordContract;
import com.ll.zshm.value.RechargeRecordValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/*
    function:   充值记录 P 层
 */
public class RechargeRecordPresenter extends RxPresenter<RechargeRecordContract.View>
        implements RechargeRecordContract.Presenter {

    @Inject
    public RechargeRecordPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void rechargeRecordList(Map<String, Object> params) {
        addSubscribe(mHttpApi.rechargeRecordList(params)
                .subscribeWith(new BaseSubscriber<BaseValue<List<RechargeRecordValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<RechargeRecordValue>> value) {
                        // With no view attached, the callback returns without touching the data.
                        if (mView == null) return;
                        mView.rechargeRecordListSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.rechargeRecordListFailed(msg);
                    }
                }));
    }
}
