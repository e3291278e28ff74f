/*
 * Backs the personal-account screen with four independent requests over HttpApi: user info, the
 * user's stall list, the not-yet-renewed list, and setting a pay password. Each method subscribes
 * one request. On success it passes the response data to a matching view method, or nothing at all
 * for the password call; on failure it passes only the message text. No state is shared between
 * the calls, so they can be issued in any order or at the same time.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.MineContract;
import com.ll.zshm.value.RenewalValue;
import com.ll.zshm.value.UserInfoValue;
import com.ll.zshm.value.UserStallValue;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 我
 */
public class MinePresenter extends RxPresenter<MineContract.View> implements MineContract.Presenter {

	@Inject
	public MinePresenter(Activity mActivity, HttpApi mHttpApi) {
		super(mActivity, mHttpApi);
	}

	@Override
	public void getUserInfo() {
		addSubscribe(mHttpApi.getUserInfo().subscribeWith(new BaseSubscriber<BaseValue<UserInfoValue>>() {

			@Override
			public void onSuccess(BaseValue<UserInfoValue> value) {
				// A reply can outlive the view; when no view is set the result is discarded.
				if (mView == null)
					return;
				mView.getUserInfoSuccess(value.getData());
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null)
					return;
				mView.getUserInfoFailed(msg);
			}
		}));
	}

	@Override
	public void userStallList() {
		// No parameters are passed from this method; the call relies on the request alone.
		addSubscribe(mHttpApi.userStallList().subscribeWith(new BaseSubscriber<BaseValue<List<UserStallValue>>>() {
			@Override
			public void onSuccess(BaseValue<List<UserStallValue>> value) {
				if (mView == null) return;
				mView.userStallListSuccess(value.getData());
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null) return;
				mView.userStallListFailed(msg);
			}
		}));
	}

	@Override
	public void noRenewalList() {
		// Same shape as userStallList: the caller supplies no arguments, and the response list
		// goes straight to the view without filtering.
		addSubscribe(mHttpApi.noRenewalList().subscribeWith(new BaseSubscriber<BaseValue<List<RenewalValue>>>() {

			@Override
			public void onSuccess(BaseValue<List<RenewalValue>> value) {
				if (mView == null)
					return;
				mView.noRenewalListSuccess(value.getData());
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null)
					return;
				mView.noRenewalListFailed(msg);
			}
		}));
	}
	
	@Override
	public void setPayPassword(Map<String, Object> params) {
		// The raw BaseValue type is used because no data from the response is read here; success
		// only signals the view through setPayPasswordSuccess.
		addSubscribe(mHttpApi.setPayPassword(params).subscribeWith(new BaseSubscriber<BaseValue>() {

			@Override
			public void onSuccess(BaseValue value) {
				if (mView == null)
					return;
				mView.setPayPasswordSuccess();
			}

			@Override
			public void onFailure(Throwable e, String code, int status, String msg) {
				if (mView == null)
					return;
				mView.setPayPasswordFailed(msg);
			}
		}));
	}
}
