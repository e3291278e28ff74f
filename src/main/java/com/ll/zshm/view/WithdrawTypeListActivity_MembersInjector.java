/*
 * Dagger members injector for WithdrawTypeListActivity: it holds the presenter Provider and hands
 * the field assignment to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.WithdrawTypeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawTypeListActivity_MembersInjector implements MembersInjector<WithdrawTypeListActivity> {
    private final Provider<WithdrawTypeListPresenter> mPresenterProvider;

    public WithdrawTypeListActivity_MembersInjector(Provider<WithdrawTypeListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WithdrawTypeListActivity> create(Provider<WithdrawTypeListPresenter> mPresenterProvider) {
        return new WithdrawTypeListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WithdrawTypeListActivity instance) {
        // A null instance fails fast with NullPointerException instead of reaching the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        }
    }
}
