/*
 * Supplies StallRelatedCancelPresenter objects to dependency injection. On each get(), the two
 * providers give the activity and HTTP API, and a new presenter is built from them. The members
 * injector then fills its injected fields before the presenter is returned.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StallRelatedCancelPresenter_Factory implements Factory<StallRelatedCancelPresenter> {
  private final MembersInjector<StallRelatedCancelPresenter> stallRelatedCancelPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public StallRelatedCancelPresenter_Factory(
      MembersInjector<StallRelatedCancelPresenter> stallRelatedCancelPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.stallRelatedCancelPresenterMembersInjector = stallRelatedCancelPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public StallRelatedCancelPresenter get() {
    // A new instance is built on every call, so callers that need one shared presenter must keep
    // the one they get.
    return MembersInjectors.injectMembers(
        stallRelatedCancelPresenterMembersInjector,
        new StallRelatedCancelPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory through its Factory interface.
   */
  public static Factory<StallRelatedCancelPresenter> create(
      MembersInjector<StallRelatedCancelPresenter> stallRelatedCancelPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new StallRelatedCancelPresenter_Factory(
        stallRelatedCancelPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
