/*
 * Declares the phone-change contract with two Presenter requests, sending a code and changing the
 * phone, each taking a parameter map and each with its own View success and failure callbacks.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

import java.util.Map;

public class ModifyPhoneContract {

    public interface View extends BaseView {
        void sendCodeSuccess();

        void sendCodeFailed(String errorMsg);

        void modifySuccess();

        void modifyFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendCode(Map<String, Object> params);

        void modifyPhone(Map<String, Object> params);
    }

}
