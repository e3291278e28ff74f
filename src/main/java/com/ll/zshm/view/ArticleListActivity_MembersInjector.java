/*
 * Injects an ArticleListActivity by passing the held presenter provider to
 * BaseMvpActivity_MembersInjector.injectMPresenter. The constructor and create only wrap the
 * provider; injectMembers rejects a null instance before touching it.
 */
package com.ll.zshm.view;

import com.ll.zshm.base.BaseMvpActivity_MembersInjector;
import com.ll.zshm.presenter.ArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticleListActivity_MembersInjector implements MembersInjector<ArticleListActivity> {
  private final Provider<ArticleListPresenter> mPresenterProvider;

  public ArticleListActivity_MembersInjector(Provider<ArticleListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ArticleListActivity> create(Provider<ArticleListPresenter> mPresenterProvider) {
    return new ArticleListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ArticleListActivity instance) {
    // A null instance fails fast with a NullPointerException carrying an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed over, so the presenter is obtained inside injectMPresenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
