/*
 * Provides ContractDetailPresenter instances for Dagger. The factory stores a members injector and
 * providers for the Activity and HttpApi. Every get call builds a fresh presenter from the
 * providers' current values, injects its members, and returns it. The static create method
 * assembles the factory from those three dependencies.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ContractDetailPresenter_Factory implements Factory<ContractDetailPresenter> {
  /**
   * Used on each presenter after construction, so member injection happens after the constructor
   * arguments are already set.
   */
  private final MembersInjector<ContractDetailPresenter> contractDetailPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public ContractDetailPresenter_Factory(
      MembersInjector<ContractDetailPresenter> contractDetailPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.contractDetailPresenterMembersInjector = contractDetailPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public ContractDetailPresenter get() {
    // The providers are queried on every call, so each presenter is built from whatever they
    // supply at that moment.
    return MembersInjectors.injectMembers(
        contractDetailPresenterMembersInjector,
        new ContractDetailPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Equivalent to the public constructor, returned under the Factory type.
   */
  public static Factory<ContractDetailPresenter> create(
      MembersInjector<ContractDetailPresenter> contractDetailPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new ContractDetailPresenter_Factory(
        contractDetailPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
