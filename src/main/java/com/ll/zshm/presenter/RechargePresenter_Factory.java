/*
 * Makes RechargePresenter instances for Dagger. get takes an Activity and an HttpApi from the
 * providers, constructs the presenter, then runs the members injector on it and returns the
 * result. create only calls the constructor with its three arguments. Every get call builds a
 * fresh presenter.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  /**
   * Runs after construction, so injected members are not yet set while the constructor runs.
   */
  private final MembersInjector<RechargePresenter> rechargePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.rechargePresenterMembersInjector = rechargePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public RechargePresenter get() {
    // The presenter is passed to injectMembers, and the object that call returns is the one given
    // to the caller.
    return MembersInjectors.injectMembers(
        rechargePresenterMembersInjector,
        new RechargePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> rechargePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new RechargePresenter_Factory(
        rechargePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
