/*
 * Supplies UserInfoPresenter objects to dependency injection. get() builds a new presenter from
 * the activity and HTTP API the providers return, then applies the members injector. Each call
 * yields a separate instance.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userInfoPresenterMembersInjector = userInfoPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // Providers are asked only here, so every presenter gets the values they return at that time.
    return MembersInjectors.injectMembers(
        userInfoPresenterMembersInjector,
        new UserInfoPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory through its Factory interface.
   */
  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> userInfoPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserInfoPresenter_Factory(
        userInfoPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
