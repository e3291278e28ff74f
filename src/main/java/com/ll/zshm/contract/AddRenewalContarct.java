/*
 * Pairs a View with success and failure callbacks for adding a renewal and a Presenter bound to
 * that View through BasePresenter.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;

import java.util.List;
import java.util.Map;

public class AddRenewalContarct {

    public interface View extends BaseView {
        void addRenewalSuccess();

        void addRenewalFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        /**
         * Takes the request fields as a map alongside a separate list of picture strings.
         */
        void addRenewal(Map<String, Object> params, List<String> pictureList);
    }

}
