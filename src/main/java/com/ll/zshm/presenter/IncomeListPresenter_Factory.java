/*
 * Builds IncomeListPresenter instances for the dependency graph. Each get() asks the two providers
 * for an Activity and an HttpApi, constructs a new presenter, then runs the members injector on it
 * before returning it. Nothing is cached, so every get() yields a fresh presenter.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IncomeListPresenter_Factory implements Factory<IncomeListPresenter> {
  private final MembersInjector<IncomeListPresenter> incomeListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public IncomeListPresenter_Factory(
      MembersInjector<IncomeListPresenter> incomeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.incomeListPresenterMembersInjector = incomeListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public IncomeListPresenter get() {
    // Construction comes first and member injection second, so injected members are set only after
    // the constructor has run; injectMembers returns the same presenter it was given.
    return MembersInjectors.injectMembers(
        incomeListPresenterMembersInjector,
        new IncomeListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<IncomeListPresenter> create(
      MembersInjector<IncomeListPresenter> incomeListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new IncomeListPresenter_Factory(
        incomeListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
