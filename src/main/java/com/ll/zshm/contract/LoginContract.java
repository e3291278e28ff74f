/*
 * Declares the login contract: the Presenter takes a parameter map, and the View receives either a
 * UserInfoValue or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.UserInfoValue;

import java.util.Map;

public class LoginContract {

    public interface Presenter extends BasePresenter<View> {
        void login(Map<String, Object> params);
    }

    public interface View extends BaseView {
        void loginSuccess(UserInfoValue userInfoValue);

        void loginFailed(String errorMsg);
    }

}
