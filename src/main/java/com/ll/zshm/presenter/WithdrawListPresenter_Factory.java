/*
 * Dagger factory that creates a WithdrawListPresenter from an Activity provider and an HttpApi
 * provider, then runs field injection on it.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawListPresenter_Factory implements Factory<WithdrawListPresenter> {
  private final MembersInjector<WithdrawListPresenter> withdrawListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public WithdrawListPresenter_Factory(
      MembersInjector<WithdrawListPresenter> withdrawListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.withdrawListPresenterMembersInjector = withdrawListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public WithdrawListPresenter get() {
    // Each get() builds a new presenter and takes fresh values from both providers; any scoping is
    // done by those providers, not here. The members injector runs after construction, so injected
    // fields are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        withdrawListPresenterMembersInjector,
        new WithdrawListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor with the same three
   * arguments.
   */
  public static Factory<WithdrawListPresenter> create(
      MembersInjector<WithdrawListPresenter> withdrawListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new WithdrawListPresenter_Factory(
        withdrawListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
