/*
 * Declares the recharge contract with two requests, setting the pay password and reading the user
 * balance, each with its own success and failure callback on the View.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

import java.util.Map;

public class RechargeContract {

    public interface View extends BaseView {
        void setPayPasswordSuccess();

        void setPayPasswordFailed(String errorMsg);

        /**
         * The balance arrives as a float here, while WalletContract and WithdrawContract deliver
         * it as a String.
         */
        void balanceSuccess(float balance);

        void balanceFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void setPayPassword(Map<String, Object> params);

        void userBalance();
    }

}
