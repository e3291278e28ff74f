/*
 * Produces MinePresenter for injection. Each get() draws an Activity and an HttpApi from the held
 * providers, constructs a new presenter with them, and then fills its injected members.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public MinePresenter get() {
    // Construction is wrapped in injectMembers so the injected members are set on the new instance
    // before the caller receives it; the returned object is that same presenter.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector, new MinePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    // Static shortcut over the constructor.
    return new MinePresenter_Factory(minePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
