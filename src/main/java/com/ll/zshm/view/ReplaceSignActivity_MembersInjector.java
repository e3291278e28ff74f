/*
 * Injects a ReplaceSignActivity by passing its AddrenewalPresenter provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The constructor and create just keep the
 * provider, and injectMembers throws on a null instance.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.AddrenewalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplaceSignActivity_MembersInjector implements MembersInjector<ReplaceSignActivity> {
  private final Provider<AddrenewalPresenter> mPresenterProvider;

  public ReplaceSignActivity_MembersInjector(Provider<AddrenewalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReplaceSignActivity> create(Provider<AddrenewalPresenter> mPresenterProvider) {
    return new ReplaceSignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReplaceSignActivity instance) {
    // Fails before touching the base injector when the instance is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is passed through as is, and the presenter is obtained inside injectMPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
