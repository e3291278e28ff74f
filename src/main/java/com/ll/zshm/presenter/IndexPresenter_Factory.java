/*
 * Supplies IndexPresenter to the injector. It keeps a members injector plus providers for the
 * Activity and the HttpApi, and each get() pulls both dependencies, constructs a new presenter and
 * injects its members.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  private final MembersInjector<IndexPresenter> indexPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public IndexPresenter_Factory(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.indexPresenterMembersInjector = indexPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public IndexPresenter get() {
    // Both providers are read on every call, so each presenter receives whatever they return at
    // that moment; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        indexPresenterMembersInjector,
        new IndexPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static entry point, equal to calling the constructor with the same three arguments.
   */
  public static Factory<IndexPresenter> create(
      MembersInjector<IndexPresenter> indexPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new IndexPresenter_Factory(
        indexPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
