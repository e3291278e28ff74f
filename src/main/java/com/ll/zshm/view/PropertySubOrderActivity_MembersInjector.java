/*
 * Injects a PropertySubOrderActivity by passing its presenter provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The constructor and create only store the
 * provider, and injectMembers refuses a null instance with a NullPointerException.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.PropertySubOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertySubOrderActivity_MembersInjector implements MembersInjector<PropertySubOrderActivity> {
  private final Provider<PropertySubOrderPresenter> mPresenterProvider;

  public PropertySubOrderActivity_MembersInjector(Provider<PropertySubOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertySubOrderActivity> create(Provider<PropertySubOrderPresenter> mPresenterProvider) {
    return new PropertySubOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertySubOrderActivity instance) {
    // Checked first, so nothing is passed on for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider, not a presenter, is handed over; the presenter is obtained inside
    // injectMPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
