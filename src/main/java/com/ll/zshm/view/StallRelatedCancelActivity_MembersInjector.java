/*
 * Supplies StallRelatedCancelActivity with its presenter. The stored provider is handed on each
 * injectMembers call to the base activity's injector, which sets the mPresenter field that the
 * activity uses for its send-code and cancel requests.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.StallRelatedCancelPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StallRelatedCancelActivity_MembersInjector implements MembersInjector<StallRelatedCancelActivity> {
  private final Provider<StallRelatedCancelPresenter> mPresenterProvider;

  public StallRelatedCancelActivity_MembersInjector(
      Provider<StallRelatedCancelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StallRelatedCancelActivity> create(
      Provider<StallRelatedCancelPresenter> mPresenterProvider) {
    return new StallRelatedCancelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StallRelatedCancelActivity instance) {
    // A null target fails here with a clear message instead of reaching the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
