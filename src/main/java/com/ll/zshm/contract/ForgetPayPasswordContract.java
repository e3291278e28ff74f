/*
 * Declares the payment-password reset contract with two Presenter requests, sending a code and
 * resetting, each taking a parameter map and answered by its own View success and failure
 * callbacks.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

import java.util.Map;

public class ForgetPayPasswordContract {

    public interface View extends BaseView {
        void sendCodeSuccess();

        void sendCodeFailed(String errorMsg);

        void resetPasswordSuccess();

        void resetPasswordFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendCode(Map<String, Object> params);

        void resetPassword(Map<String, Object> params);
    }

}
