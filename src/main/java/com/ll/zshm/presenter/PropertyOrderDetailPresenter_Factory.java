/*
 * Builds PropertyOrderDetailPresenter objects for the dependency graph. get() takes an Activity
 * and an HttpApi from the stored providers, constructs a new presenter and runs the members
 * injector on it before returning. Every call returns a distinct instance, since nothing is stored
 * between calls.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PropertyOrderDetailPresenter_Factory implements Factory<PropertyOrderDetailPresenter> {
  /**
   * Fills the injected members of a presenter that has already been constructed.
   */
  private final MembersInjector<PropertyOrderDetailPresenter> propertyOrderDetailPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public PropertyOrderDetailPresenter_Factory(
      MembersInjector<PropertyOrderDetailPresenter> propertyOrderDetailPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.propertyOrderDetailPresenterMembersInjector = propertyOrderDetailPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public PropertyOrderDetailPresenter get() {
    // The Activity comes from the provider named mContextProvider; both providers are resolved
    // fresh on each get().
    return MembersInjectors.injectMembers(
        propertyOrderDetailPresenterMembersInjector,
        new PropertyOrderDetailPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Static shortcut over the constructor, with identical arguments.
   */
  public static Factory<PropertyOrderDetailPresenter> create(
      MembersInjector<PropertyOrderDetailPresenter> propertyOrderDetailPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new PropertyOrderDetailPresenter_Factory(
        propertyOrderDetailPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
