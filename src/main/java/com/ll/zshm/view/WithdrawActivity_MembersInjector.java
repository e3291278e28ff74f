/*
 * Injects a WithdrawActivity by passing it and the presenter provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter, which fills the mPresenter field that the
 * activity's calls go through. create is a factory equal to the constructor. A null instance is
 * rejected with NullPointerException before anything is set.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.WithdrawPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawActivity_MembersInjector
        implements MembersInjector<WithdrawActivity> {
    private final Provider<WithdrawPresenter> mPresenterProvider;

    public WithdrawActivity_MembersInjector(Provider<WithdrawPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WithdrawActivity> create(Provider<WithdrawPresenter> mPresenterProvider) {
        return new WithdrawActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WithdrawActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
