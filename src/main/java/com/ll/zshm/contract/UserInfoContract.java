/*
 * Declares the user-info contract with two requests, uploading a picture and loading the user's
 * stalls, each with success and failure callbacks on the View.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.UserStallValue;

import java.util.List;

public class UserInfoContract {

    public interface View extends BaseView {
        void updateUserAvatarSuccess(String userAvatar);

        void updateUserAvatarFailed(String errorMsg);

        void userStallListSuccess(List<UserStallValue> userStalls);

        void userStallListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * Takes a file path String; the View's avatar success callback receives the avatar as a
         * String.
         */
        void uploadPic(String filePath);

        void userStallList();
    }

}
