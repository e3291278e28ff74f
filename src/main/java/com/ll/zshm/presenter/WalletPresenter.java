/*
 * Fetches the user's balance for the wallet view through the userBalance2 endpoint. The data or
 * the error message is handed to the view, and nothing is delivered when mView is null.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.WalletContract;

import javax.inject.Inject;

public class WalletPresenter extends RxPresenter<WalletContract.View>
        implements WalletContract.Presenter {

    @Inject
    public WalletPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userBalance() {
        // The balance comes back as a String and goes to the view without any parsing or
        // formatting.
        addSubscribe(mHttpApi.userBalance2().subscribeWith(new BaseSubscriber<BaseValue<String>>() {
            @Override
            public void onSuccess(BaseValue<String> t) {
                if (mView == null) return;
                mView.userBalanceSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                // Only errorMsg is passed on; the other failure details are dropped.
                if (mView == null) return;
                mView.userBalanceFailed(errorMsg);
            }
        }));
    }
}
