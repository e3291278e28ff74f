/*
 * Loads the detail of one property-fee payment record over HttpApi, using the caller's params
 * passed through unchanged. The returned record goes to propertyOrderDetailSuccess; on failure
 * only the message reaches propertyOrderDetailFailed.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.PropertyOrderDetailContract;
import com.ll.zshm.value.PropertyOrderValue;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 缴费记录详情
 */
public class PropertyOrderDetailPresenter extends RxPresenter<PropertyOrderDetailContract.View> implements PropertyOrderDetailContract.Presenter {

	@Inject
	public PropertyOrderDetailPresenter(Activity mActivity, HttpApi mHttpApi) {
		super(mActivity, mHttpApi);
	}

	@Override
	public void propertyOrderDetail(Map<String, Object> params) {
		addSubscribe(mHttpApi.propertyOrderDetail(params)
				.subscribeWith(new BaseSubscriber<BaseValue<PropertyOrderValue>>() {

					@Override
					public void onSuccess(BaseValue<PropertyOrderValue> value) {
						// With no view there is nothing to show, so the reply is dropped instead
						// of causing a NullPointerException.
						if (mView == null)
							return;
						mView.propertyOrderDetailSuccess(value.getData());
					}

					@Override
					public void onFailure(Throwable e, String code, int status, String msg) {
						if (mView == null)
							return;
						mView.propertyOrderDetailFailed(msg);
					}
				}));
	}
}
