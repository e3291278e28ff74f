/*
 * Creates WithdrawPresenter instances for Dagger by building one from the Activity and HttpApi
 * providers and then injecting its annotated fields.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawPresenter_Factory implements Factory<WithdrawPresenter> {
  private final MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public WithdrawPresenter_Factory(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.withdrawPresenterMembersInjector = withdrawPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public WithdrawPresenter get() {
    // Nothing is cached, so every get() builds another presenter. Field injection runs only after
    // the constructor returns, so the constructor cannot rely on injected fields.
    return MembersInjectors.injectMembers(
        withdrawPresenterMembersInjector,
        new WithdrawPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static creator that does the same as the constructor.
   */
  public static Factory<WithdrawPresenter> create(
      MembersInjector<WithdrawPresenter> withdrawPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new WithdrawPresenter_Factory(
        withdrawPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
