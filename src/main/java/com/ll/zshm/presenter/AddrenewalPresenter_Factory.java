/*
 * Builds AddrenewalPresenter instances for Dagger. Each get call pulls an Activity and an HttpApi
 * from the stored providers, constructs the presenter with them, and then runs the members
 * injector on it before returning it. The static create method wires the three dependencies into a
 * new factory.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddrenewalPresenter_Factory implements Factory<AddrenewalPresenter> {
  /**
   * Applied to each new presenter only after its constructor has run, so any injected members are
   * set after construction.
   */
  private final MembersInjector<AddrenewalPresenter> addrenewalPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public AddrenewalPresenter_Factory(
      MembersInjector<AddrenewalPresenter> addrenewalPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.addrenewalPresenterMembersInjector = addrenewalPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public AddrenewalPresenter get() {
    // Nothing is cached, so each call yields a separate presenter built from whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        addrenewalPresenterMembersInjector,
        new AddrenewalPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Equivalent to calling the constructor; it only returns the result typed as Factory.
   */
  public static Factory<AddrenewalPresenter> create(
      MembersInjector<AddrenewalPresenter> addrenewalPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new AddrenewalPresenter_Factory(
        addrenewalPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
