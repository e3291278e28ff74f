/*
 * Declares the contract for cancelling a stall relation, with two Presenter requests, sending a
 * code and cancelling, each taking a parameter map and matched by its own View success and failure
 * callbacks.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

import java.util.Map;

public class StallRelatedCancelContract {

    public interface View extends BaseView {
        void sendCodeSuccess();

        void sendCodeFailed(String errorMsg);

        void relatedCancelSuccess();

        void relatedCancelFail(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void sendCode(Map<String, Object> params);

        void relatedCancel(Map<String, Object> params);
    }

}
