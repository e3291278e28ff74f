/*
 * Creates LoginPresenter objects on demand. get() fetches an Activity and an HttpApi from its
 * providers, passes them to the constructor, then applies the members injector to the new object
 * and returns it. Each call builds a separate presenter.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // The presenter must be fully constructed before injectMembers runs, because member injection
    // works on an existing instance.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static form of the constructor, taking the same injector and providers.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
