/*
 * Injects a WithdrawListActivity by passing it and the presenter provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which fills the mPresenter field that
 * requestData uses. create is a static factory equal to the constructor. A null instance is
 * rejected with NullPointerException before anything is injected.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.WithdrawListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawListActivity_MembersInjector
        implements MembersInjector<WithdrawListActivity> {
    private final Provider<WithdrawListPresenter> mPresenterProvider;

    public WithdrawListActivity_MembersInjector(Provider<WithdrawListPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WithdrawListActivity> create(Provider<WithdrawListPresenter> mPresenterProvider) {
        return new WithdrawListActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WithdrawListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
