/*
 * Supplies StallRelatedPresenter objects to dependency injection. get() asks each provider for its
 * current value, constructs a new presenter with them, and runs the members injector on it. The
 * result is returned without being cached.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StallRelatedPresenter_Factory implements Factory<StallRelatedPresenter> {
  private final MembersInjector<StallRelatedPresenter> stallRelatedPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public StallRelatedPresenter_Factory(
      MembersInjector<StallRelatedPresenter> stallRelatedPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.stallRelatedPresenterMembersInjector = stallRelatedPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public StallRelatedPresenter get() {
    // The constructor runs first and member injection second, so injected fields are unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        stallRelatedPresenterMembersInjector,
        new StallRelatedPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory through its Factory interface.
   */
  public static Factory<StallRelatedPresenter> create(
      MembersInjector<StallRelatedPresenter> stallRelatedPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new StallRelatedPresenter_Factory(
        stallRelatedPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
