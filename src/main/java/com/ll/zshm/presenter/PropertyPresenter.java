/*
 * Loads the data for the property screen from HttpApi and forwards each result to the attached
 * PropertyContract.View. Each of the four public methods starts one request, subscribes a
 * BaseSubscriber to it and registers that subscriber through addSubscribe from RxPresenter. On
 * success the matching view method receives the response data, and on failure it receives only the
 * message string. The shared state is mView and mHttpApi, both held by RxPresenter, and no method
 * waits on another, so their results can reach the view in any order.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.PropertyContract;
import com.ll.zshm.value.CardParseValue;
import com.ll.zshm.value.NoticeValues;
import com.ll.zshm.value.RechargeOrderValue;
import com.ll.zshm.value.UserStallValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PropertyPresenter extends RxPresenter<PropertyContract.View>
        implements PropertyContract.Presenter {

    /**
     * Both arguments go straight to RxPresenter; this annotated constructor is the one
     * PropertyPresenter_Factory calls.
     */
    @Inject
    public PropertyPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userStallList() {
        // subscribeWith returns the subscriber it was given, so addSubscribe receives this
        // BaseSubscriber itself.
        addSubscribe(mHttpApi.userStallList()
                .subscribeWith(new BaseSubscriber<BaseValue<List<UserStallValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<UserStallValue>> value) {
                        // The response arrives after the call returns, and the view may be
                        // detached by then, so a null mView drops the result.
                        if (mView == null) return;
                        mView.userStallList(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        // Only msg reaches the view; the Throwable, code and status are not passed
                        // on.
                        mView.userStallListFailed(msg);
                    }
                }));
    }

    @Override
    public void noticeList() {
        addSubscribe(mHttpApi.noticeList()
                .subscribeWith(new BaseSubscriber<BaseValue<List<NoticeValues>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<NoticeValues>> value) {
                        if (mView == null) return;
                        mView.noticeListSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.noticeListFailed(msg);
                    }
                }));
    }

    @Override
    public void cardNumberList(final UserStallValue userStallValue) {
        Map<String, Object> params = new HashMap<>();
        // The stall id is the only parameter sent, under the key house_id.
        params.put("house_id", userStallValue.getStallId());
        addSubscribe(mHttpApi.cardNumberList(params)
                .subscribeWith(new BaseSubscriber<BaseValue<CardParseValue>>() {
                    @Override
                    public void onSuccess(BaseValue<CardParseValue> value) {
                        if (mView == null) return;
                        // The single CardParseValue is split into its water and electric lists, so
                        // getData must be non-null here because both getters are called on it.
                        mView.cardNumberListSuccess(userStallValue, value.getData().getWaterList(), value.getData().getElectricList());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.cardNumberListFailed(msg);
                    }
                }));
    }

    @Override
    public void rechargeOrder(Map<String, Object> params) {
        // params goes to recharge unchanged, so the caller must put every field of the order into
        // the map.
        addSubscribe(mHttpApi.recharge(params)
                .subscribeWith(new BaseSubscriber<BaseValue<RechargeOrderValue>>() {
                    @Override
                    public void onSuccess(BaseValue<RechargeOrderValue> value) {
                        if (mView == null) return;
                        mView.rechargeOrderSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.rechargeOrderFailed(msg);
                    }
                }));
    }
}
