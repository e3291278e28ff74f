/*
 * Supplies StallListActivity with its presenter. The provider given at construction is passed, on
 * each injectMembers call, to the base activity's injector, which sets the mPresenter field used
 * by the activity's calls.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.StallListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StallListActivity_MembersInjector implements MembersInjector<StallListActivity> {
  private final Provider<StallListPresenter> mPresenterProvider;

  public StallListActivity_MembersInjector(Provider<StallListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StallListActivity> create(
      Provider<StallListPresenter> mPresenterProvider) {
    return new StallListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StallListActivity instance) {
    // A null target fails here with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
