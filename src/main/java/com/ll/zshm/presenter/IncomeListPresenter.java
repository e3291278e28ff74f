/*
 * Fetches the income record list over HttpApi and hands the outcome to the view. incomeList sends
 * the caller's params map unchanged; the data list from the reply goes to incomeListSuccess, and
 * on failure only the message string goes to incomeListFailed.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.IncomeListContract;
import com.ll.zshm.value.IncomeValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 收益记录
 */
public class IncomeListPresenter extends RxPresenter<IncomeListContract.View> implements IncomeListContract.Presenter {

	@Inject
	public IncomeListPresenter(Activity mActivity, HttpApi mHttpApi) {
		super(mActivity, mHttpApi);
	}

	@Override
	public void incomeList(Map<String, Object> params) {
		addSubscribe(mHttpApi.incomeList(params).subscribeWith(new BaseSubscriber<BaseValue<List<IncomeValue>>>() {

			@Override
			public void onSuccess(BaseValue<List<IncomeValue>> value) {
				// A reply can arrive when no view is set, so returning here skips the view call
				// instead of throwing a NullPointerException.
				if (mView == null)
					return;
				mView.incomeListSuccess(value.getData());
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null)
					return;
				mView.incomeListFailed(msg);
			}
		}));
	}
}
