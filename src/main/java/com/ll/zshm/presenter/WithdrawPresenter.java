/*
 * Backs the withdrawal screen with four independent requests: the balance, the withdrawal
 * submission, the notice text and the available withdrawal methods. Each request reports to its
 * own Success and Failed callback on the view, and the calls can be made in any order. Every
 * callback returns early if the view has detached.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.WithdrawContract;
import com.ll.zshm.value.WithdrawTypeValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/*
    function:   提现 P 层
 */
public class WithdrawPresenter extends RxPresenter<WithdrawContract.View>
        implements WithdrawContract.Presenter {

    @Inject
    public WithdrawPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void getBalance() {
        // The balance arrives as a String and is handed to the view unchanged, so any formatting
        // or parsing happens there.
        addSubscribe(mHttpApi.userBalanceNew()
                .subscribeWith(new BaseSubscriber<BaseValue<String>>() {
                    @Override
                    public void onSuccess(BaseValue<String> value) {
                        if (mView == null) return;
                        // value.getData() may be null if the server sends no data; the view
                        // receives it as is.
                        mView.getBalanceSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.getBalanceFailed(msg);
                    }
                }));
    }

    @Override
    public void withdraw(Map<String, Object> params) {
        // The caller builds params, such as amount and method; success carries no data, so the
        // view only learns that the request succeeded.
        addSubscribe(mHttpApi.withdrawNew(params)
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        if (mView == null) return;
                        mView.withdrawSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        // On failure, msg is the text handed back by BaseSubscriber, which the
                        // view can show directly.
                        mView.withdrawFailed(msg);
                    }
                }));
    }

    @Override
    public void withdrawNotice() {
        // The notice comes back as a single String for the view to display.
        addSubscribe(mHttpApi.getWithdrawNotice()
                .subscribeWith(new BaseSubscriber<BaseValue<String>>() {
                    @Override
                    public void onSuccess(BaseValue<String> value) {
                        if (mView == null) return;
                        mView.withdrawNoticeSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.withdrawNoticeFailed(msg);
                    }
                }));
    }

    @Override
    public void withdrawTypeList() {
        // Fetches the methods the user can withdraw to, for example to fill a picker on the
        // screen.
        addSubscribe(mHttpApi.withdrawTypeListNew()
                .subscribeWith(new BaseSubscriber<BaseValue<List<WithdrawTypeValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<WithdrawTypeValue>> value) {
                        if (mView == null) return;
                        // The list is handed over as parsed and may be empty.
                        mView.withdrawTypeListSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.withdrawTypeListFailed(msg);
                    }
                }));
    }
}
