/*
 * Creates PropretyOderPresenter instances for Dagger. get calls the Activity and HttpApi
 * providers, builds the presenter from their values and returns it after the members injector has
 * run on it. create is a static shortcut around the constructor. No presenter is reused, so each
 * get call returns a new one.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PropretyOderPresenter_Factory implements Factory<PropretyOderPresenter> {
  /**
   * Applied to each newly built presenter before get returns it.
   */
  private final MembersInjector<PropretyOderPresenter> propretyOderPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public PropretyOderPresenter_Factory(
      MembersInjector<PropretyOderPresenter> propretyOderPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.propretyOderPresenterMembersInjector = propretyOderPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public PropretyOderPresenter get() {
    // Each provider is asked for a value on every call, so whatever scope those providers have
    // decides whether presenters share an Activity or HttpApi.
    return MembersInjectors.injectMembers(
        propretyOderPresenterMembersInjector,
        new PropretyOderPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<PropretyOderPresenter> create(
      MembersInjector<PropretyOderPresenter> propretyOderPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new PropretyOderPresenter_Factory(
        propretyOderPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
