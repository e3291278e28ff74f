/*
 * Loads the current user's stalls for the user stall list view. The userStallList request goes
 * through the HTTP API and is registered with addSubscribe. The list or the error message is
 * passed to the view, unless mView is null.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.UserStallListContract;
import com.ll.zshm.value.UserStallValue;

import java.util.List;

import javax.inject.Inject;

public class UserStallListPresenter extends RxPresenter<UserStallListContract.View>
        implements UserStallListContract.Presenter {

    @Inject
    public UserStallListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void userStallList() {
        addSubscribe(mHttpApi.userStallList().subscribeWith(new BaseSubscriber<BaseValue<List<UserStallValue>>>() {
            @Override
            public void onSuccess(BaseValue<List<UserStallValue>> t) {
                if (mView == null) return;
                mView.userStallListSuccess(t.getData());
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                // Only errorMsg reaches the view; the throwable and both codes are ignored.
                if (mView == null) return;
                mView.userStallListFailed(errorMsg);
            }
        }));
    }

    @Override
    public void cancelRelated(UserStallValue userStallValue) {
    }
}
