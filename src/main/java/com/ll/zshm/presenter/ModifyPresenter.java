/*
 * Renames the user. modify wraps the new name in a map under the key "username" and sends it over
 * HttpApi. On success it hands that same name back to the view; on failure it passes the message
 * text.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.ModifyNameContract;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * @Description: 修改用户名
 */
public class ModifyPresenter extends RxPresenter<ModifyNameContract.View> implements ModifyNameContract.Presenter {

	@Inject
	public ModifyPresenter(Activity mActivity, HttpApi mHttpApi) {
		super(mActivity, mHttpApi);
	}

	@Override
	public void modify(String name) {
		Map<String, Object> map = new HashMap<>();
		map.put("username", name);
		addSubscribe(mHttpApi.modifyName(map).subscribeWith(new BaseSubscriber<BaseValue>() {
			@Override
			public void onSuccess(BaseValue value) {
				if (mView == null)
					return;
				// Passes the name argument captured by the anonymous subscriber, not any value
				// taken from the response.
				mView.modifySuccess(name);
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
