/*
 * Supplies UserStallListPresenter objects to dependency injection. Each get() pulls an activity
 * and an HTTP API from the providers, constructs a new presenter, and lets the members injector
 * set its injected fields. The presenter is then returned without being kept.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserStallListPresenter_Factory implements Factory<UserStallListPresenter> {
  private final MembersInjector<UserStallListPresenter> userStallListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public UserStallListPresenter_Factory(
      MembersInjector<UserStallListPresenter> userStallListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.userStallListPresenterMembersInjector = userStallListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public UserStallListPresenter get() {
    // Member injection runs after the constructor, so the constructor cannot rely on injected
    // fields.
    return MembersInjectors.injectMembers(
        userStallListPresenterMembersInjector,
        new UserStallListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory through its Factory interface.
   */
  public static Factory<UserStallListPresenter> create(
      MembersInjector<UserStallListPresenter> userStallListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new UserStallListPresenter_Factory(
        userStallListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
