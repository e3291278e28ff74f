/*
 * Supplies the presenter to `RerentOnlineThreeActivity`. `injectMembers` rejects a null activity
 * and then passes the stored presenter provider to
 * `BaseMvpActivity_MembersInjector.injectMPresenter`, which sets the presenter on the activity.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.AddrenewalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RerentOnlineThreeActivity_MembersInjector implements MembersInjector<RerentOnlineThreeActivity> {
  private final Provider<AddrenewalPresenter> mPresenterProvider;

  public RerentOnlineThreeActivity_MembersInjector(Provider<AddrenewalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RerentOnlineThreeActivity> create(Provider<AddrenewalPresenter> mPresenterProvider) {
    return new RerentOnlineThreeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RerentOnlineThreeActivity instance) {
    // A null target fails with `NullPointerException` before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
