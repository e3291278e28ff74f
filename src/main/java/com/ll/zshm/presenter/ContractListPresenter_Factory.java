/*
 * Builds ContractListPresenter instances for Dagger. Each get call takes an Activity and an
 * HttpApi from their providers, constructs the presenter, and applies the stored members injector
 * before returning it. The static create method wraps the three dependencies in a new factory.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContractListPresenter_Factory implements Factory<ContractListPresenter> {
  /**
   * Invoked on every new presenter once its constructor has finished, filling in any remaining
   * injected members.
   */
  private final MembersInjector<ContractListPresenter> contractListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public ContractListPresenter_Factory(
      MembersInjector<ContractListPresenter> contractListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.contractListPresenterMembersInjector = contractListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public ContractListPresenter get() {
    // Nothing is cached, so repeated calls return distinct presenter objects.
    return MembersInjectors.injectMembers(
        contractListPresenterMembersInjector,
        new ContractListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Simply constructs the factory; no dependency is read until get is called.
   */
  public static Factory<ContractListPresenter> create(
      MembersInjector<ContractListPresenter> contractListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new ContractListPresenter_Factory(
        contractListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
