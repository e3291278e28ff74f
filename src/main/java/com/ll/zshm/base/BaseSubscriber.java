/*
 * Subscriber base for RxJava flows that routes each item to onSuccess or onFailure. Items that are
 * BaseValue go to onSuccess only when isSuccess is true; otherwise their code and message are
 * passed to onFailure, after UserUtils.logout when the code is "310". Any other item counts as
 * success. A stream error reaches onFailure with code "Exception", errorCode 4444 and the message
 * from ExceptionHandle.
 */
package com.ll.zshm.base;

import android.text.TextUtils;

import com.ll.zshm.utils.ExceptionHandle;
import com.ll.zshm.utils.UserUtils;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class BaseSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T value) {
        if(value instanceof BaseValue) {
            BaseValue basicBean = (BaseValue) value;
            if (basicBean.isSuccess()) {
                onSuccess(value);
            }else {
                if(TextUtils.equals(basicBean.getCode(),"310")){
                    UserUtils.logout();
                }
                onFailure(null, basicBean.getCode(), 0, basicBean.getMsg());
            }
        }else {
            onSuccess(value);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e, "Exception", 4444, ExceptionHandle.handleException(e));
    }

    @Override
    public void onComplete() {

    }

    public abstract void onSuccess(T value);

    public abstract void onFailure(Throwable e, String code, int errorCode, String errorMsg);
}
