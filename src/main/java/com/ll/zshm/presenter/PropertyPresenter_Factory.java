/*
 * Builds PropertyPresenter instances for Dagger. Each get call pulls an Activity and an HttpApi
 * from the two providers, constructs the presenter with them, then runs the members injector on it
 * before returning it. create only wraps the constructor, and no instance is kept, so every get
 * call yields a new presenter.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PropertyPresenter_Factory implements Factory<PropertyPresenter> {
  /**
   * Applied after construction, so any injected fields are set only once the constructor has
   * finished.
   */
  private final MembersInjector<PropertyPresenter> propertyPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public PropertyPresenter_Factory(
      MembersInjector<PropertyPresenter> propertyPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.propertyPresenterMembersInjector = propertyPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public PropertyPresenter get() {
    // The provider calls run in argument order, Activity first and HttpApi second, and their
    // results are passed straight into the constructor.
    return MembersInjectors.injectMembers(
        propertyPresenterMembersInjector,
        new PropertyPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  public static Factory<PropertyPresenter> create(
      MembersInjector<PropertyPresenter> propertyPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new PropertyPresenter_Factory(
        propertyPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
