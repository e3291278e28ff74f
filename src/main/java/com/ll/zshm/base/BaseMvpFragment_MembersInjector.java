/*
 * Fills the presenter field of a BaseMvpFragment from a Dagger Provider, so the fragment gets its
 * presenter by member injection. create and the constructor only store the provider; a presenter
 * is fetched from it each time injection runs.
 */
package com.ll.zshm.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMvpFragment<T>> {
    private final Provider<T> mPresenterProvider;

    public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(Provider<T> mPresenterProvider) {
        return new BaseMvpFragment_MembersInjector<>(mPresenterProvider);
    }

    public void injectMembers(BaseMvpFragment<T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }

    /**
     * Static form of the same assignment, with no null check on the fragment.
     */
    public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragment<T> instance, Provider<T> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
