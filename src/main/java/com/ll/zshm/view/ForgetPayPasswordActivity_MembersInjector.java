/*
 * Injects ForgetPayPasswordActivity's presenter. It keeps a provider for
 * ForgetPayPasswordPresenter, and injectMembers hands the activity and that provider to the base
 * MVP activity's injectMPresenter. A null activity causes a NullPointerException before any
 * injection happens.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.ForgetPayPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPayPasswordActivity_MembersInjector implements MembersInjector<ForgetPayPasswordActivity> {
  private final Provider<ForgetPayPasswordPresenter> mPresenterProvider;

  public ForgetPayPasswordActivity_MembersInjector(Provider<ForgetPayPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that builds the same injector as the public constructor.
   */
  public static MembersInjector<ForgetPayPasswordActivity> create(Provider<ForgetPayPasswordPresenter> mPresenterProvider) {
      return new ForgetPayPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPayPasswordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
