/*
 * Supplies WithdrawTypeListPresenter objects. Each one is built with the current Activity and
 * HttpApi from their providers, and then a members injector fills any injected fields.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawTypeListPresenter_Factory implements Factory<WithdrawTypeListPresenter> {
  private final MembersInjector<WithdrawTypeListPresenter> withdrawTypeListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public WithdrawTypeListPresenter_Factory(
      MembersInjector<WithdrawTypeListPresenter> withdrawTypeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.withdrawTypeListPresenterMembersInjector = withdrawTypeListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public WithdrawTypeListPresenter get() {
    // Each call returns a separate presenter; whether the same Activity and HttpApi come back on
    // later calls depends only on the providers passed in. Constructor arguments are resolved
    // before member injection starts.
    return MembersInjectors.injectMembers(
        withdrawTypeListPresenterMembersInjector,
        new WithdrawTypeListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static creator that passes its arguments to the constructor unchanged.
   */
  public static Factory<WithdrawTypeListPresenter> create(
      MembersInjector<WithdrawTypeListPresenter> withdrawTypeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new WithdrawTypeListPresenter_Factory(
        withdrawTypeListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
