/*
 * Fills the presenter field of a RechargeRecordFragment from a provider. The provider is stored
 * once at construction. injectMembers throws NullPointerException for a null fragment, then
 * delegates the assignment to the base MVP fragment's injector, so mPresenter is set before
 * requestData uses it.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.RechargeRecordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeRecordFragment_MembersInjector implements
    MembersInjector<RechargeRecordFragment> {
  private final Provider<RechargeRecordPresenter> mPresenterProvider;

  public RechargeRecordFragment_MembersInjector(
      Provider<RechargeRecordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RechargeRecordFragment> create(
      Provider<RechargeRecordPresenter> mPresenterProvider) {
    return new RechargeRecordFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RechargeRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
