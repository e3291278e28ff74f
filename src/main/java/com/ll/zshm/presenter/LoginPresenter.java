/*
 * Submits login parameters over HttpApi and reports back to the view. On success the returned user
 * info reaches loginSuccess; on failure only the message string reaches loginFailed, and the
 * throwable, code and status are dropped.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.LoginContract;
import com.ll.zshm.value.UserInfoValue;

import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 登录
 */
public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

	@Inject
	public LoginPresenter(Activity mActivity, HttpApi mHttpApi) {
		super(mActivity, mHttpApi);
	}

	@Override
	public void login(Map<String, Object> params) {
		addSubscribe(mHttpApi.login(params).subscribeWith(new BaseSubscriber<BaseValue<UserInfoValue>>() {

			@Override
			public void onSuccess(BaseValue<UserInfoValue> value) {
				// Skips the callback when no view is set, so a late reply does not throw.
				if (mView == null)
					return;
				mView.loginSuccess(value.getData());
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null)
					return;
				mView.loginFailed(msg);
			}
		}));
	}
}
