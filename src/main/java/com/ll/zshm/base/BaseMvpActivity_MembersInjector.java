/*
 * Fills the presenter field of a BaseMvpActivity from a Dagger Provider, so the activity gets its
 * presenter by member injection. create and the constructor only store the provider; a presenter
 * is fetched from it each time injection runs.
 */
package com.ll.zshm.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpActivity_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMvpActivity<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {

        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseMvpActivity<T>> create(Provider<T> mPresenterProvider) {
        return new BaseMvpActivity_MembersInjector<>(mPresenterProvider);
    }

    public void injectMembers(BaseMvpActivity<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Static form of the same assignment, with no null check on the activity.
     */
    public static <T extends BasePresenter> void injectMPresenter(BaseMvpActivity<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
