package com.ll.zshm.contract;

import com.ll.zshm.base.BasePresenter;
import com.ll.zshm.base.BaseView;
import com.ll.zshm.value.WithdrawValue;

import java.util.List;
import java.util.Map;

/**
 * Request fields go in params. The View gets a WithdrawValue list or an error message.
 */
public class WithdrawListContract {

    public interface View extends BaseView {
        void withdrawListSuccess(List<WithdrawValue> withdrawList);

        void withdrawListFailed(String errorMsg);
    }

    public interface Presenter extends BasePresenter<View> {
        void withdrawList(Map<String, Object> params);
    }

}
