/*
 * A Dagger members injector for PropertyFragment. It holds a presenter provider, and injectMembers
 * hands the fragment and that provider to the base fragment's injector, which fills the mPresenter
 * field the fragment calls.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.PropertyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyFragment_MembersInjector implements MembersInjector<PropertyFragment> {
  private final Provider<PropertyPresenter> mPresenterProvider;

  public PropertyFragment_MembersInjector(Provider<PropertyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyFragment> create(
      Provider<PropertyPresenter> mPresenterProvider) {
    return new PropertyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyFragment instance) {
    // A null fragment fails fast with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
