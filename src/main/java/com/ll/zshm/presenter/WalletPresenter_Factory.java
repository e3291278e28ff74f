/*
 * Supplies WalletPresenter objects to dependency injection. get() constructs a new presenter from
 * the activity and HTTP API the providers return, runs the members injector on it, and returns it.
 * Nothing is cached between calls.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.walletPresenterMembersInjector = walletPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public WalletPresenter get() {
    // Because providers are asked on each call, every presenter gets the values they return at
    // that moment.
    return MembersInjectors.injectMembers(
        walletPresenterMembersInjector,
        new WalletPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory through its Factory interface.
   */
  public static Factory<WalletPresenter> create(
      MembersInjector<WalletPresenter> walletPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new WalletPresenter_Factory(
        walletPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
