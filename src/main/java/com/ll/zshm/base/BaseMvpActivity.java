/*
 * Activity base that injects a presenter and attaches this view to it once views are bound, then
 * detaches it before the activity is destroyed.
 */
package com.ll.zshm.base;

import javax.inject.Inject;

/**
 * MVP模式的Activity基类
 */
public abstract class BaseMvpActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    @Inject
    protected T mPresenter;

    /**
     * 依赖注入
     */
    protected abstract void initInject();

    @Override
    protected void onViewBound() {
        // initInject must fill mPresenter first; otherwise attachView throws NullPointerException.
        initInject();
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
