/*
 * Supplies the presenter to `SelectPayTypeActivity`. `injectMembers` throws `NullPointerException`
 * for a null activity, then passes the presenter provider to
 * `BaseMvpActivity_MembersInjector.injectMPresenter`, which sets the activity's presenter.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.SelectPayTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPayTypeActivity_MembersInjector implements MembersInjector<SelectPayTypeActivity> {
  private final Provider<SelectPayTypePresenter> mPresenterProvider;

  public SelectPayTypeActivity_MembersInjector(Provider<SelectPayTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SelectPayTypeActivity> create(Provider<SelectPayTypePresenter> mPresenterProvider) {
    return new SelectPayTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectPayTypeActivity instance) {
    // The null check runs before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
