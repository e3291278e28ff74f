/*
 * Dagger members injector for ContractOrderActivity. It keeps a PropertySubOrderPresenter
 * provider. On injectMembers it rejects a null target, then passes the provider to the base
 * activity's injector, which sets the presenter field.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.PropertySubOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContractOrderActivity_MembersInjector implements MembersInjector<ContractOrderActivity> {
  private final Provider<PropertySubOrderPresenter> mPresenterProvider;

  public ContractOrderActivity_MembersInjector(Provider<PropertySubOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContractOrderActivity> create(Provider<PropertySubOrderPresenter> mPresenterProvider) {
    return new ContractOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContractOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
