/*
 * Declares the stall-list contract with a parameterless list request and a keyword search, bound
 * to the View through BasePresenter.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.StallValue;

import java.util.List;

public class StallListContract {

    public interface View extends BaseView {
        void stallListSuccess(List<StallValue> stalls);

        void stallListFailed(String errorMsg);

        void searchSuccess(List<StallValue> stalls);
    }

    public interface Presenter extends BasePresenter<View> {
        void stallList();

        /**
         * Receives both the keyword and a list of StallValue items, with no parameter map; its
         * results arrive through searchSuccess.
         */
        void search(String keyword, List<StallValue> stalls);
    }

}
