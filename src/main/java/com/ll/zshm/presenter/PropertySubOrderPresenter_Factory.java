/*
 * Supplies PropertySubOrderPresenter instances to Dagger. get asks each provider for its value,
 * passes both to the presenter's constructor and then hands the new object to the members
 * injector, which returns it. The static create method only forwards its three arguments to the
 * constructor. Nothing is cached, so each get call builds a separate presenter.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PropertySubOrderPresenter_Factory implements Factory<PropertySubOrderPresenter> {
  /**
   * Runs on the presenter after the constructor, so it can only set members that the constructor
   * does not need.
   */
  private final MembersInjector<PropertySubOrderPresenter> propertySubOrderPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public PropertySubOrderPresenter_Factory(
      MembersInjector<PropertySubOrderPresenter> propertySubOrderPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.propertySubOrderPresenterMembersInjector = propertySubOrderPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public PropertySubOrderPresenter get() {
    // Construction and member injection happen in this order for every call, so the returned
    // presenter is fully injected.
    return MembersInjectors.injectMembers(
        propertySubOrderPresenterMembersInjector,
        new PropertySubOrderPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<PropertySubOrderPresenter> create(
      MembersInjector<PropertySubOrderPresenter> propertySubOrderPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new PropertySubOrderPresenter_Factory(
        propertySubOrderPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
