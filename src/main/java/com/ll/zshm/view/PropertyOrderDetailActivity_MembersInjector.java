/*
 * Provides presenter injection for PropertyOrderDetailActivity under Dagger's MembersInjector
 * interface. It keeps the presenter Provider given at construction, either directly or through
 * create. Each injectMembers call forwards the activity together with that provider to the base
 * MVP activity's static injector.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.PropertyOrderDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyOrderDetailActivity_MembersInjector implements MembersInjector<PropertyOrderDetailActivity> {
  private final Provider<PropertyOrderDetailPresenter> mPresenterProvider;

  public PropertyOrderDetailActivity_MembersInjector(
      Provider<PropertyOrderDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyOrderDetailActivity> create(
      Provider<PropertyOrderDetailPresenter> mPresenterProvider) {
    return new PropertyOrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyOrderDetailActivity instance) {
    // Null instances are refused with an explicit message before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
