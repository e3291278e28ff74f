/*
 * Updates the user's avatar and loads the user's stalls for the user info view. uploadPic runs in
 * two stages. It first uploads the image file through FileUploadLogic, and only after that upload
 * succeeds does it send the returned picture address to the updateUserAvatar endpoint.
 * userStallList fetches the list and passes it, or the error message, to the view. Each view call
 * is skipped when mView is null.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.UserInfoContract;
import com.ll.zshm.utils.FileUploadLogic;
import com.ll.zshm.value.UploadPicValue;
import com.ll.zshm.value.UserStallValue;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UserInfoPresenter extends RxPresenter<UserInfoContract.View>
        implements UserInfoContract.Presenter {

    @Inject
    public UserInfoPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void uploadPic(String path) {
        FileUploadLogic.getInstance().uploadFile(new File(path), 1, true,
                new FileUploadLogic.UploadFileCallback() {
                    @Override
                    public void uploadFailed() {
                        if (mView == null) return;
                        mView.updateUserAvatarFailed("上传图片失败");
                    }

                    @Override
                    public void uploadSuccess(final UploadPicValue uploadPicValue) {
                        // The server is sent getUri() under the key "pic_url", while the view
                        // later gets getUrl(), so the two getters serve different ends.
                        Map<String, Object> params = new HashMap<>();
                        params.put("pic_url", uploadPicValue.getUri());
                        // This request is started even when mView is null; only the view calls are
                        // guarded. The upload itself is not registered with addSubscribe, only
                        // this follow-up request is.
                        addSubscribe(mHttpApi.updateUserAvatar(params).subscribeWith(new BaseSubscriber<BaseValue>() {
                            @Override
                            public void onSuccess(BaseValue t) {
                                if (mView == null) return;
                                // uploadPicValue is final so this nested callback can read it
                                // after the upload callback has returned.
                                mView.updateUserAvatarSuccess(uploadPicValue.getUrl());
                            }

                            @Override
                            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                                if (mView == null)
                                    return;
                                mView.updateUserAvatarFailed(errorMsg);
                            }
                        }));
                    }
                });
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
                if (mView == null) return;
                mView.userStallListFailed(errorMsg);
            }
        }));
    }
}
