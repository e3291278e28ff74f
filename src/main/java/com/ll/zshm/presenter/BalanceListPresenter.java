/*
 * Fetches balance records for the attached view. balanceList passes the caller's map to
 * HttpApi.balanceList and tracks the subscription through the base presenter's addSubscribe. The
 * resulting list or error text is then forwarded to the matching view method.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.BalanceListContract;
import com.ll.zshm.value.BalanceValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BalanceListPresenter extends RxPresenter<BalanceListContract.View> implements BalanceListContract.Presenter {

    @Inject
    public BalanceListPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void balanceList(Map<String, Object> map) {
        addSubscribe(mHttpApi.balanceList(map).subscribeWith(new BaseSubscriber<BaseValue<List<BalanceValue>>>() {

            @Override
            public void onSuccess(BaseValue<List<BalanceValue>> resultVo) {
                // Results arrive after the request completes, when the view may be gone; a null
                // mView means nothing is delivered.
                if (mView == null) {
                    return;
                }
                // The data list is passed through as is, with no filtering, null check or empty
                // check.
                mView.balanceListSuccess(resultVo.getData());
            }

            @Override
            public void onFailure(Throwable t, String code, int errorCode, String errorMsg) {
                if (mView == null) {
                    return;
                }
                // Only the message text is forwarded; the Throwable and codes stay unused.
                mView.balanceListFailed(errorMsg);
            }
        }));
    }
}
