/*
 * Handles changing the account phone number in two steps over HttpApi: sendCode requests a
 * verification code, and modifyPhone submits the change, each with a params map built by the
 * caller. The presenter keeps no state between the two calls, so the order in which they run is up
 * to the view. A successful reply carries no data to the view and only notifies it, while a
 * failure passes the message text.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.ModifyPhoneContract;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 修改手机号
 */
public class ModifyPhonePresenter extends RxPresenter<ModifyPhoneContract.View> implements ModifyPhoneContract.Presenter {

	@Inject
	public ModifyPhonePresenter(Activity mActivity, HttpApi mHttpApi) {
		super(mActivity, mHttpApi);
	}

	@Override
	public void sendCode(Map<String, Object> params) {
		addSubscribe(mHttpApi.sendCode(params).subscribeWith(new BaseSubscriber<BaseValue>() {

			@Override
			public void onSuccess(BaseValue value) {
				if (mView == null)
					return;
				mView.sendCodeSuccess();
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null)
					return;
				mView.sendCodeFailed(msg);
			}
		}));
	}

	@Override
	public void modifyPhone(Map<String, Object> params) {
		// modifySuccess takes no arguments here, so the new number is not handed back from the
		// response.
		addSubscribe(mHttpApi.modifyPhone(params).subscribeWith(new BaseSubscriber<BaseValue>() {

			@Override
			public void onSuccess(BaseValue value) {
				if (mView == null)
					return;
				mView.modifySuccess();
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null)
					return;
				mView.modifyFailed(msg);
			}
		}));
	}
}
