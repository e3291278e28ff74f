/*
 * Creates RegisterPresenter instances for Dagger. get pulls an Activity and an HttpApi from the
 * providers, builds the presenter and returns it after the members injector has run on it. create
 * only forwards to the constructor. A new presenter is built on every get call.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * Applied after the constructor, before the presenter leaves get.
   */
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The object returned by injectMembers is the one passed to the caller.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new RegisterPresenter_Factory(
        registerPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
