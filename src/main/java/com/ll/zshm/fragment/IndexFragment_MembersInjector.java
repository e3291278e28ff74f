/*
 * Fills IndexFragment's presenter field from a Provider when the fragment is injected, leaving the
 * field assignment to the base fragment's injector so the presenter slot declared in
 * BaseMvpFragment is set in one place.
 */
package com.ll.zshm.fragment;

import com.ll.zshm.base.BaseMvpFragment_MembersInjector;
import com.ll.zshm.presenter.IndexPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndexFragment_MembersInjector implements MembersInjector<IndexFragment> {
  private final Provider<IndexPresenter> mPresenterProvider;

  public IndexFragment_MembersInjector(Provider<IndexPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<IndexFragment> create(
      Provider<IndexPresenter> mPresenterProvider) {
    return new IndexFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(IndexFragment instance) {
    // A null fragment fails here with a NullPointerException instead of failing inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPresenter lives in BaseMvpFragment, so the base fragment's injector assigns it from the
    // provider.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
