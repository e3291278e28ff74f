/*
 * Creates BalanceListPresenter instances for Dagger. Each get call reads an Activity and an
 * HttpApi from their providers and passes them to the presenter constructor. It then applies the
 * stored members injector and returns the injected presenter. create is a static shortcut that
 * builds the factory from the same three dependencies.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalanceListPresenter_Factory implements Factory<BalanceListPresenter> {
  /**
   * Applied after the constructor on each new presenter, so any member injection sees a fully
   * constructed object.
   */
  private final MembersInjector<BalanceListPresenter> balanceListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public BalanceListPresenter_Factory(
      MembersInjector<BalanceListPresenter> balanceListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.balanceListPresenterMembersInjector = balanceListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public BalanceListPresenter get() {
    // Each call constructs a separate presenter; no instance is shared between calls.
    return MembersInjectors.injectMembers(
        balanceListPresenterMembersInjector,
        new BalanceListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Does no work beyond constructing the factory with the given arguments.
   */
  public static Factory<BalanceListPresenter> create(
      MembersInjector<BalanceListPresenter> balanceListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new BalanceListPresenter_Factory(
        balanceListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
