/*
 * Presenter base that holds the activity, the HTTP API and the attached view. It collects Rx
 * subscriptions so they can all be dropped together when the view goes away.
 */
package com.ll.zshm.base;

import android.app.Activity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基于Rx的Presenter封装，控制订阅的生命周期
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected Activity mContext;
    protected HttpApi mHttpApi;
    protected T mView;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public RxPresenter(Activity context, HttpApi httpApi) {
        this.mContext = context;
        this.mHttpApi = httpApi;
    }

    protected void addSubscribe(Disposable subscription) {
        mCompositeDisposable.add(subscription);
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // clear() disposes every collected subscription but leaves the container usable, so a
        // presenter that is attached again can add new ones.
        this.mView = null;
        mCompositeDisposable.clear();
    }
}
