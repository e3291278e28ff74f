/*
 * Fills the presenter field of a PropertyOrderFragment from a provider. The provider is stored
 * once at construction. injectMembers throws NullPointerException for a null fragment, then
 * delegates the assignment to the base MVP fragment's injector, so mPresenter is set before
 * requestData uses it.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.PropretyOderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropertyOrderFragment_MembersInjector implements
    MembersInjector<PropertyOrderFragment> {
  private final Provider<PropretyOderPresenter> mPresenterProvider;

  public PropertyOrderFragment_MembersInjector(
      Provider<PropretyOderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PropertyOrderFragment> create(
      Provider<PropretyOderPresenter> mPresenterProvider) {
    return new PropertyOrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PropertyOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
