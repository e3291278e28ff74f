/*
 * Creates ModifyPhonePresenter instances on request. get() obtains an Activity and an HttpApi from
 * its providers, constructs the presenter, runs the members injector on it and returns the
 * injected object. A new presenter is built on every call.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ModifyPhonePresenter_Factory implements Factory<ModifyPhonePresenter> {
  private final MembersInjector<ModifyPhonePresenter> modifyPhonePresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public ModifyPhonePresenter_Factory(
      MembersInjector<ModifyPhonePresenter> modifyPhonePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.modifyPhonePresenterMembersInjector = modifyPhonePresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public ModifyPhonePresenter get() {
    // Order matters: the constructor needs both provider values resolved first, and injectMembers
    // can only fill members on an object that already exists.
    return MembersInjectors.injectMembers(
        modifyPhonePresenterMembersInjector,
        new ModifyPhonePresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static equivalent of the public constructor, with the same three arguments.
   */
  public static Factory<ModifyPhonePresenter> create(
      MembersInjector<ModifyPhonePresenter> modifyPhonePresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new ModifyPhonePresenter_Factory(
        modifyPhonePresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
