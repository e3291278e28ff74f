/*
 * Declares the property-order list contract: the Presenter takes a parameter map, and the View
 * receives either a list of PropertyOrderValue items or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.PropertyOrderValue;

import java.util.List;
import java.util.Map;

public class PropertyOrderContract {

    public interface View extends BaseView {
        void propertyOrderListSuccess(List<PropertyOrderValue> propertyOrderList);

        void propertyOrderListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void propertyOrderList(Map<String, Object> params);
    }

}
