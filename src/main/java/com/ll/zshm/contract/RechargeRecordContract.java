/*
 * Declares the recharge-record list contract: the Presenter takes a parameter map, and the View
 * receives either a list of RechargeRecordValue entries or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.RechargeRecordValue;

import java.util.List;
import java.util.Map;

public class RechargeRecordContract {

    public interface View extends BaseView {
        void rechargeRecordListSuccess(List<RechargeRecordValue> rechargeRecordList);

        void rechargeRecordListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void rechargeRecordList(Map<String, Object> params);
    }

}
