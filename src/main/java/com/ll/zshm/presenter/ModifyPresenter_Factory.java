/*
 * Supplies ModifyPresenter to the injector. Each get() reads an Activity and an HttpApi from the
 * providers, constructs a new presenter, then applies member injection and returns it.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPresenter_Factory implements Factory<ModifyPresenter> {
  /**
   * Applies member injection after the constructor has run.
   */
  private final MembersInjector<ModifyPresenter> modifyPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public ModifyPresenter_Factory(
      MembersInjector<ModifyPresenter> modifyPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.modifyPresenterMembersInjector = modifyPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public ModifyPresenter get() {
    // injectMembers returns the instance it receives, so the caller gets the newly built presenter
    // with its injected members set.
    return MembersInjectors.injectMembers(
        modifyPresenterMembersInjector,
        new ModifyPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut that takes the same injector and providers as the constructor.
   */
  public static Factory<ModifyPresenter> create(
      MembersInjector<ModifyPresenter> modifyPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new ModifyPresenter_Factory(
        modifyPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
