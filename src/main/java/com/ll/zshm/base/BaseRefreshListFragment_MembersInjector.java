package com.ll.zshm.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a BaseRefreshListFragment from a Dagger Provider, the same assignment as
 * the BaseMvpFragment injector, typed with the list fragment's presenter and item parameters.
 * injectMembers rejects a null instance and otherwise fetches one presenter from the provider per
 * call.
 */
public final class BaseRefreshListFragment_MembersInjector<E extends BasePresenter, T> implements MembersInjector<BaseRefreshListFragment<E, T>> {
    private final Provider<E> mPresenterProvider;

    public BaseRefreshListFragment_MembersInjector(Provider<E> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static <E extends BasePresenter, T> MembersInjector<BaseRefreshListFragment<E, T>> create(Provider<E> mPresenterProvider) {
        return new BaseRefreshListFragment_MembersInjector<>(mPresenterProvider);
    }

    public void injectMembers(BaseRefreshListFragment<E, T> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }


}
