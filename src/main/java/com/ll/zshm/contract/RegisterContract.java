/*
 * Declares the registration contract with two Presenter requests, sending a code and registering,
 * each taking a parameter map and matched by its own View success and failure callbacks.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

import java.util.Map;

public class RegisterContract {

    public interface View extends BaseView {
        void sendCodeSuccess();
        void sendCodeFailed(String errorMsg);

        void registerSuccess();
        void registerFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendCode(Map<String, Object> params);

        void register(Map<String, Object> params);
    }

}
