/*
 * Declares the profile screen contract with four requests: user info, setting the pay password,
 * the user's stall list and the no-renewal list. Each Presenter method has a matching success and
 * failure pair on the View, and BasePresenter binds the Presenter to this View.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.RenewalValue;
import com.ll.zshm.value.UserInfoValue;
import com.ll.zshm.value.UserStallValue;

import java.util.List;
import java.util.Map;

public class MineContract {

    public interface View extends BaseView {
        void getUserInfoSuccess(UserInfoValue userInfoValue);

        void getUserInfoFailed(String errorMsg);

        void setPayPasswordSuccess();

        void setPayPasswordFailed(String errorMsg);

        void userStallListSuccess(List<UserStallValue> userStalls);

        void userStallListFailed(String errorMsg);

        void noRenewalListSuccess(List<RenewalValue> renewals);

        void noRenewalListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void getUserInfo();

        /**
         * This is the only request here that carries parameters; the other three take none.
         */
        void setPayPassword(Map<String, Object> params);

        void userStallList();

        void noRenewalList();
    }

}
