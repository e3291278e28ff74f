/*
 * Supplies StallRelatedActivity with its presenter. The stored provider is passed on each
 * injectMembers call to the base activity's injector, which assigns the mPresenter field that the
 * activity uses for its send-code and link requests.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.StallRelatedPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StallRelatedActivity_MembersInjector implements MembersInjector<StallRelatedActivity> {
  private final Provider<StallRelatedPresenter> mPresenterProvider;

  public StallRelatedActivity_MembersInjector(
      Provider<StallRelatedPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StallRelatedActivity> create(
      Provider<StallRelatedPresenter> mPresenterProvider) {
    return new StallRelatedActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StallRelatedActivity instance) {
    // A null target fails here with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
