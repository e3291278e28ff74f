/*
 * Supplies ArticleListPresenter instances for Dagger. The factory keeps a members injector plus
 * providers for the Activity and HttpApi. On each get it constructs a presenter from fresh
 * provider values and applies the injector before returning it. The static create method is the
 * way to assemble the factory from those three parts.
 */
package com.ll.zshm.presenter;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ArticleListPresenter_Factory implements Factory<ArticleListPresenter> {
  /**
   * Run on every presenter after construction, completing injection beyond the two constructor
   * arguments.
   */
  private final MembersInjector<ArticleListPresenter> articleListPresenterMembersInjector;

  private final Provider<Activity> mContextProvider;

  private final Provider<HttpApi> mHttpApiProvider;

  public ArticleListPresenter_Factory(
      MembersInjector<ArticleListPresenter> articleListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    this.articleListPresenterMembersInjector = articleListPresenterMembersInjector;
    this.mContextProvider = mContextProvider;
    this.mHttpApiProvider = mHttpApiProvider;
  }

  @Override
  public ArticleListPresenter get() {
    // No instance is reused: every call constructs and injects a new presenter.
    return MembersInjectors.injectMembers(
        articleListPresenterMembersInjector,
        new ArticleListPresenter(mContextProvider.get(), mHttpApiProvider.get()));
  }

  /**
   * Returns a new factory holding the three given dependencies as they are.
   */
  public static Factory<ArticleListPresenter> create(
      MembersInjector<ArticleListPresenter> articleListPresenterMembersInjector,
      Provider<Activity> mContextProvider,
      Provider<HttpApi> mHttpApiProvider) {
    return new ArticleListPresenter_Factory(
        articleListPresenterMembersInjector, mContextProvider, mHttpApiProvider);
  }
}
