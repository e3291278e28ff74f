/*
 * Fills BalanceListFragment's presenter field from a provider. That field is declared in the MVP
 * base fragment, so the actual assignment is handed to BaseMvpFragment_MembersInjector.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.BalanceListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BalanceListFragment_MembersInjector implements MembersInjector<BalanceListFragment> {
  /**
   * Held as a provider, so each injectMembers call takes whatever the presenter binding yields at
   * that time.
   */
  private final Provider<BalanceListPresenter> mPresenterProvider;

  public BalanceListFragment_MembersInjector(Provider<BalanceListPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BalanceListFragment> create(
      Provider<BalanceListPresenter> mPresenterProvider) {  
    return new BalanceListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BalanceListFragment instance) {  
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
