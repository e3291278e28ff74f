/*
 * Supplies StallListPresenter objects to dependency injection. get() calls both providers,
 * constructs a new presenter with the activity and HTTP API they return, then runs the members
 * injector on it. No instance is reused between calls.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StallListPresenter_Factory implements Factory<StallListPresenter> {
  private final MembersInjector<StallListPresenter> stallListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public StallListPresenter_Factory(
      MembersInjector<StallListPresenter> stallListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.stallListPresenterMembersInjector = stallListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public StallListPresenter get() {
    // Field injection happens after construction, so injected fields are not yet set inside the
    // constructor.
    return MembersInjectors.injectMembers(
        stallListPresenterMembersInjector,
        new StallListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory through its Factory interface.
   */
  public static Factory<StallListPresenter> create(
      MembersInjector<StallListPresenter> stallListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new StallListPresenter_Factory(
        stallListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
