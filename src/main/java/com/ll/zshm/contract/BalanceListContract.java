/*
 * Declares the balance-list contract: a Presenter request taking a parameter map, answered on the
 * View by either a list of BalanceValue entries or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.BalanceValue;

import java.util.List;
import java.util.Map;

public class BalanceListContract {

    public interface View extends BaseView {
        void balanceListSuccess(List<BalanceValue> balanceList);

        void balanceListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void balanceList(Map<String, Object> params);
    }

}
