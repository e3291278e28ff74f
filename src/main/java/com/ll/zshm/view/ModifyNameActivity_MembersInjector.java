/*
 * Dagger members injector for ModifyNameActivity that holds a Provider for the presenter. On
 * injectMembers it passes the instance and that provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.ModifyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyNameActivity_MembersInjector implements MembersInjector<ModifyNameActivity> {
  private final Provider<ModifyPresenter> mPresenterProvider;

  public ModifyNameActivity_MembersInjector(Provider<ModifyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyNameActivity> create(
      Provider<ModifyPresenter> mPresenterProvider) {
    return new ModifyNameActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyNameActivity instance) {
    // A null instance fails at once with NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
