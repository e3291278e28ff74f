/*
 * Loads the user's withdrawal records for the screen that lists them. withdrawList sends the
 * caller's params, passes the returned list to withdrawListSuccess, or on error passes the message
 * to withdrawListFailed; both paths do nothing once the view is gone.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.WithdrawListContract;
import com.ll.zshm.value.WithdrawValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/*
    function:   提现记录 P 层
 */
public class WithdrawListPresenter extends RxPresenter<WithdrawListContract.View>
        implements WithdrawListContract.Presenter {

    @Inject
    public WithdrawListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void withdrawList(Map<String, Object> params) {
        // Params such as paging come from the caller unchanged, and the subscription is registered
        // through addSubscribe.
        addSubscribe(mHttpApi.withdrawListNew(params)
                .subscribeWith(new BaseSubscriber<BaseValue<List<WithdrawValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<WithdrawValue>> value) {
                        // The view may have detached while the request was pending, so the result
                        // is dropped.
                        if (mView == null) return;
                        // The data is handed over as parsed and can be null or empty, so the view
                        // has to cope with both.
                        mView.withdrawListSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.withdrawListFailed(msg);
                    }
                }));
    }
}
