/*
 * Declares the wallet contract: a parameterless balance request answered by the View with the
 * balance as a String or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

public class WalletContract {

    public interface Presenter extends BasePresenter<View> {
        void userBalance();
    }

    public interface View extends BaseView {
        void userBalanceSuccess(String userBalance);

        void userBalanceFailed(String errorMsg);
    }

}
