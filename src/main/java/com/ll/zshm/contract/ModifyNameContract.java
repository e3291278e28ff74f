/*
 * Declares the rename contract; the Presenter takes the new name as a String, and the success
 * callback receives a String name.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

public class ModifyNameContract {

    public interface View extends BaseView {
        void modifySuccess(String userName);

        void modifyFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void modify(String userName);
    }

}
