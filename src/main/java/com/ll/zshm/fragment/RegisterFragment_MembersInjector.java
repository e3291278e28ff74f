/*
 * Fills the presenter field of a RegisterFragment from a provider. The provider is stored once at
 * construction. injectMembers throws NullPointerException for a null fragment, then delegates to
 * the base MVP fragment's injector, so mPresenter is set before onClick calls it.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterFragment_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(
      Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
