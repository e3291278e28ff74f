/*
 * Declares the user-stall list contract with two requests, loading the list and cancelling one
 * stall's relation, each with its own success and failure View callbacks.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.UserStallValue;

import java.util.List;

public class UserStallListContract {

    public interface View extends BaseView {
        void userStallListSuccess(List<UserStallValue> userStallList);

        void userStallListFailed(String errorMsg);

        void cancelSuccess(UserStallValue userStall);

        void cancelFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void userStallList();

        /**
         * The whole UserStallValue is passed in, and cancelSuccess receives a UserStallValue back
         * rather than a fresh list.
         */
        void cancelRelated(UserStallValue userStall);
    }

}
