/*
 * Supplies SelectPayTypePresenter objects to dependency injection. The factory keeps a members
 * injector and two providers. Each get() builds a new presenter from the activity and HTTP API the
 * providers return at that moment, then lets the members injector fill any injected fields before
 * handing it out.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectPayTypePresenter_Factory implements Factory<SelectPayTypePresenter> {
  private final MembersInjector<SelectPayTypePresenter> selectPayTypePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public SelectPayTypePresenter_Factory(
      MembersInjector<SelectPayTypePresenter> selectPayTypePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.selectPayTypePresenterMembersInjector = selectPayTypePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  /**
   * Every call gives a fresh presenter rather than a cached one. The providers are asked here, not
   * when the factory is built, and field injection runs only after the constructor has finished.
   */
  @Override
  public SelectPayTypePresenter get() {
    return MembersInjectors.injectMembers(
        selectPayTypePresenterMembersInjector,
        new SelectPayTypePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory through its Factory interface.
   */
  public static Factory<SelectPayTypePresenter> create(
      MembersInjector<SelectPayTypePresenter> selectPayTypePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new SelectPayTypePresenter_Factory(
        selectPayTypePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
