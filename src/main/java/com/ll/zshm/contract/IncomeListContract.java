/*
 * Declares the income-list contract: the Presenter takes a parameter map, and the View receives
 * either a list of IncomeValue entries or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.IncomeValue;

import java.util.List;
import java.util.Map;

public class IncomeListContract {

    public interface View extends BaseView {
        void incomeListSuccess(List<IncomeValue> incomeList);

        void incomeListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void incomeList(Map<String, Object> params);
    }

}
