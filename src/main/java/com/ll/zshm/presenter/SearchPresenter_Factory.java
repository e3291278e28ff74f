/*
 * Builds SearchPresenter instances for Dagger. get asks both providers for values, constructs the
 * presenter with them, and returns it after the members injector has run. create only wraps the
 * constructor. Each get call produces a new presenter.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  /**
   * Runs on every presenter that get builds, after the constructor.
   */
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public SearchPresenter get() {
    // Both provider values are fetched again on each call, so nothing is held from an earlier
    // presenter.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
