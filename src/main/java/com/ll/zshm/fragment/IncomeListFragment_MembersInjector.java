/*
 * Assigns IncomeListFragment's presenter from a provider through BaseMvpFragment_MembersInjector,
 * since the presenter field is declared in the MVP base fragment.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.IncomeListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeListFragment_MembersInjector implements MembersInjector<IncomeListFragment> {
  /**
   * Kept as a provider, so each injection takes whatever the presenter binding supplies at the
   * moment of the call.
   */
  private final Provider<IncomeListPresenter> mPresenterProvider;

  public IncomeListFragment_MembersInjector(
      Provider<IncomeListPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IncomeListFragment> create(
      Provider<IncomeListPresenter> mPresenterProvider) {  
    return new IncomeListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IncomeListFragment instance) {  
    // A null fragment throws NullPointerException before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
