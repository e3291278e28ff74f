/*
 * Declares a contract with one request, setting the pay password from a parameter map, answered by
 * a success or failure View callback.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

import java.util.Map;

public class PropertySubOrderContract {

    public interface View extends BaseView {
        void setPayPasswordSuccess();

        void setPayPasswordFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void setPayPassword(Map<String, Object> params);
    }

}
