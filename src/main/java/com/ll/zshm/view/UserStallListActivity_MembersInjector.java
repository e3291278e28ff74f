/*
 * Lets dagger inject a UserStallListActivity by passing a stored Provider of
 * UserStallListPresenter to the base activity's presenter injection. create is a static factory
 * for the same injector. injectMembers throws a NullPointerException on a null instance before it
 * touches the provider.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.UserStallListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserStallListActivity_MembersInjector
    implements MembersInjector<UserStallListActivity> {
  private final Provider<UserStallListPresenter> mPresenterProvider;

  public UserStallListActivity_MembersInjector(Provider<UserStallListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UserStallListActivity> create(
      Provider<UserStallListPresenter> mPresenterProvider) {
    return new UserStallListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UserStallListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
