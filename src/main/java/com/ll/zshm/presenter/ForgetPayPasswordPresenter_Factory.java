/*
 * Creates ForgetPayPasswordPresenter instances for Dagger. It stores a members injector and
 * providers for the Activity and HttpApi. On each get it constructs the presenter from the
 * providers' current values, runs the members injector on it, and returns it. The static create
 * method builds the factory from the same three dependencies.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgetPayPasswordPresenter_Factory implements Factory<ForgetPayPasswordPresenter> {
  /**
   * Runs on each new presenter after construction, so any injected members are set once the
   * constructor arguments are already in place.
   */
  private final MembersInjector<ForgetPayPasswordPresenter> forgetPayPasswordPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public ForgetPayPasswordPresenter_Factory(
      MembersInjector<ForgetPayPasswordPresenter> forgetPayPasswordPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.forgetPayPasswordPresenterMembersInjector = forgetPayPasswordPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public ForgetPayPasswordPresenter get() {
    // Providers are read anew on each call, and a distinct presenter is returned every time.
    return MembersInjectors.injectMembers(
        forgetPayPasswordPresenterMembersInjector,
        new ForgetPayPasswordPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Performs no injection itself; it only returns a factory that holds the given dependencies.
   */
  public static Factory<ForgetPayPasswordPresenter> create(
      MembersInjector<ForgetPayPasswordPresenter> forgetPayPasswordPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new ForgetPayPasswordPresenter_Factory(
        forgetPayPasswordPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
