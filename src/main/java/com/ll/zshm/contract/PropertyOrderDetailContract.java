/*
 * Declares the property-order detail contract: the Presenter takes a parameter map, and the View
 * receives either one PropertyOrderValue or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.PropertyOrderValue;

import java.util.Map;

public class PropertyOrderDetailContract {

    public interface View extends BaseView {
        void propertyOrderDetailSuccess(PropertyOrderValue propertyOrder);

        void propertyOrderDetailFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void propertyOrderDetail(Map<String, Object> params);
    }

}
