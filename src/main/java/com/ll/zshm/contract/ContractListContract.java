/*
 * Declares the contract-list pairing: the Presenter takes a parameter map, and the View receives
 * either a list of ContractValue items or an error message.
 */
package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.ContractValue;

import java.util.List;
import java.util.Map;

public class ContractListContract {

    public interface View extends BaseView {
        void contractListSuccess(List<ContractValue> contracts);

        void contractListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void contractList(Map<String, Object> params);
    }

}
