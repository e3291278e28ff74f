/*
 * Fragment base that injects its presenter and attaches itself as the view as soon as it is
 * attached to a context, then detaches the presenter in onDestroy.
 */
package com.ll.zshm.base;

import android.content.Context;

import javax.inject.Inject;

/**
 * MVP模式的Fragment基类
 */
public abstract class BaseMvpFragment<T extends BasePresenter> extends BaseFragment implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * 依赖注入
     */
    protected abstract void initInject();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must run before attachView, since only initInject sets mPresenter.
        initInject();
        mPresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
