/*
 * Declares the withdrawal contract with four requests: reading the balance, withdrawing, loading
 * the withdrawal notice and listing withdrawal types. Each Presenter method has a matching success
 * and failure pair on the View, and BasePresenter binds the Presenter to this View.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.WithdrawTypeValue;

import java.util.List;
import java.util.Map;

public class WithdrawContract {

    public interface View extends BaseView {
        void withdrawSuccess();

        void withdrawFailed(String errorMsg);

        void getBalanceSuccess(String balance);

        void getBalanceFailed(String errorMsg);

        void withdrawNoticeSuccess(String withdrawNotice);

        void withdrawNoticeFailed(String errorMsg);

        void withdrawTypeListSuccess(List<WithdrawTypeValue> withdrawTypeList);

        void withdrawTypeListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void getBalance();

        /**
         * This is the only request here taking a parameter map; the other three take no arguments.
         */
        void withdraw(Map<String, Object> params);

        void withdrawNotice();

        void withdrawTypeList();
    }

}
