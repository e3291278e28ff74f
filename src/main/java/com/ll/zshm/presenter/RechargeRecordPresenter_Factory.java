/*
 * Provides RechargeRecordPresenter instances to Dagger. On each get call it fetches the Activity
 * and HttpApi from their providers, constructs the presenter with them, and returns it after the
 * members injector has processed it. create is a static wrapper around the constructor. Nothing is
 * stored between calls, so presenters are never shared.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RechargeRecordPresenter_Factory implements Factory<RechargeRecordPresenter> {
  /**
   * Run on each presenter built by get, after the constructor.
   */
  private final MembersInjector<RechargeRecordPresenter> rechargeRecordPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public RechargeRecordPresenter_Factory(
      MembersInjector<RechargeRecordPresenter> rechargeRecordPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.rechargeRecordPresenterMembersInjector = rechargeRecordPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public RechargeRecordPresenter get() {
    // The order matters: constructor arguments come from the providers first, then member
    // injection runs on the finished object.
    return MembersInjectors.injectMembers(
        rechargeRecordPresenterMembersInjector,
        new RechargeRecordPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<RechargeRecordPresenter> create(
      MembersInjector<RechargeRecordPresenter> rechargeRecordPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new RechargeRecordPresenter_Factory(
        rechargeRecordPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
