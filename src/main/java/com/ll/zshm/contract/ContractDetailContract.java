/*
 * Declares the contract-detail pairing: the Presenter asks with a parameter map, and the View gets
 * either a single ContractValue or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.ContractValue;

import java.util.Map;

public class ContractDetailContract {

    public interface View extends BaseView {
        void contractDetailSuccess(ContractValue contract);

        void contractDetailFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void contractDetail(Map<String, Object> params);
    }

}
