/*
 * Loads one contract's details for the attached view. contractDetail sends the caller's map
 * through HttpApi.contractDetail and registers the subscription via the base presenter's
 * addSubscribe. It then reports either the returned ContractValue or the failure message back to
 * the view.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.ContractDetailContract;
import com.ll.zshm.value.ContractValue;

import java.util.Map;

import javax.inject.Inject;

public class ContractDetailPresenter extends RxPresenter<ContractDetailContract.View> implements ContractDetailContract.Presenter {

    @Inject
    public ContractDetailPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void contractDetail(Map<String, Object> map) {
        addSubscribe(mHttpApi.contractDetail(map).subscribeWith(new BaseSubscriber<BaseValue<ContractValue>>() {

            @Override
            public void onSuccess(BaseValue<ContractValue> resultVo) {
                // The request completes asynchronously; if the view has since been cleared (mView
                // is null), the result is discarded.
                if (mView == null) {
                    return;
                }
                // A single ContractValue is passed on, not a list; a null payload would reach the
                // view unchanged.
                mView.contractDetailSuccess(resultVo.getData());
            }

            @Override
            public void onFailure(Throwable t, String code, int errorCode, String errorMsg) {
                if (mView == null) {
                    return;
                }
                // The view receives only errorMsg; the other failure details are not used.
                mView.contractDetailFailed(errorMsg);
            }
        }));
    }
}
