/*
 * Sets ContractListFragment's presenter from the given provider, delegating to
 * BaseMvpFragment_MembersInjector because the presenter field belongs to the MVP base fragment.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.ContractListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractListFragment_MembersInjector implements MembersInjector<ContractListFragment> {
  /**
   * A provider rather than a presenter, so the binding is resolved on each injectMembers call, not
   * when this injector is built.
   */
  private final Provider<ContractListPresenter> mPresenterProvider;

  public ContractListFragment_MembersInjector(
      Provider<ContractListPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractListFragment> create(
      Provider<ContractListPresenter> mPresenterProvider) {  
    return new ContractListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractListFragment instance) {  
    // Rejects a null fragment with NullPointerException before any presenter is obtained.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
