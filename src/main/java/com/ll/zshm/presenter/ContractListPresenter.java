/*
 * Fetches a list of contracts for the attached view. contractList sends the caller's query map
 * through HttpApi.contractList and registers the subscription with the base presenter's
 * addSubscribe. It then hands the returned list, or the error message, to the view.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.ContractListContract;
import com.ll.zshm.value.ContractValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ContractListPresenter extends RxPresenter<ContractListContract.View> implements ContractListContract.Presenter {

    @Inject
    public ContractListPresenter(Activity mContext, HttpApi mHttpApi) {
        super(mContext, mHttpApi);
    }

    @Override
    public void contractList(Map<String, Object> map) {
        addSubscribe(mHttpApi.contractList(map).subscribeWith(new BaseSubscriber<BaseValue<List<ContractValue>>>() {

            @Override
            public void onSuccess(BaseValue<List<ContractValue>> resultVo) {
                // Responses come back asynchronously; with no attached view (mView is null) they
                // are ignored.
                if (mView == null) {
                    return;
                }
                // getData is forwarded directly, so a null or empty list from the server reaches
                // the view unchanged.
                mView.contractListSuccess(resultVo.getData());
            }

            @Override
            public void onFailure(Throwable t, String code, int errorCode, String errorMsg) {
                if (mView == null) {
                    return;
                }
                // Only the error text is used; the Throwable, code and errorCode are ignored.
                mView.contractListFailed(errorMsg);
            }
        }));
    }
}
