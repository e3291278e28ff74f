/*
 * Sets the presenter of a BaseRefreshListActivity from a Dagger Provider, the same assignment as
 * the BaseMvpActivity injector, typed with the list activity's presenter and item parameters.
 * injectMembers rejects a null instance and otherwise fetches one presenter from the provider per
 * call.
 */
package com.ll.zshm.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRefreshListActivity_MembersInjector<P extends BasePresenter, V> implements MembersInjector<BaseRefreshListActivity<P, V>> {
    private final Provider<P> mPresenterProvider;

    public BaseRefreshListActivity_MembersInjector(Provider<P> mPresenterProvider) {


        this.mPresenterProvider = mPresenterProvider;
    }

    public static <P extends BasePresenter, V> MembersInjector<BaseRefreshListActivity<P, V>> create(Provider<P> mPresenterProvider) {


        return new BaseRefreshListActivity_MembersInjector<>(mPresenterProvider);
    }

    public void injectMembers(BaseRefreshListActivity<P, V> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }


}
