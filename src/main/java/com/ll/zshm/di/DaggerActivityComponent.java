/*
 * Builds the activity-level Dagger graph that fills the presenter fields of this app's activities
 * and fragments, implementing ActivityComponent. A Builder collects an ActivityModule and a parent
 * AppComponent, and build() rejects a missing one before the private constructor runs
 * initialize(). initialize() first creates two shared inputs: a caching Activity provider from the
 * module and an HttpApi provider that asks the AppComponent. It then creates one factory per
 * presenter type, each fed those same two providers, and wraps each presenter provider in the
 * members injector of the screen that uses it. Each inject overload only hands its argument to the
 * injector stored for that type, so initialize() must finish before any inject call, which the
 * constructor guarantees.
 */
package com.ll.zshm.di;

import android.app.Activity;

import com.ll.zshm.base.HttpApi;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.di.module.ActivityModule_ProvideActivityFactory;
import com.ll.zshm.fragment.BalanceListFragment;
import com.ll.zshm.fragment.BalanceListFragment_MembersInjector;
import com.ll.zshm.fragment.ContractListFragment;
import com.ll.zshm.fragment.ContractListFragment_MembersInjector;
import com.ll.zshm.fragment.IncomeListFragment;
import com.ll.zshm.fragment.IncomeListFragment_MembersInjector;
import com.ll.zshm.fragment.IndexFragment;
import com.ll.zshm.fragment.IndexFragment_MembersInjector;
import com.ll.zshm.fragment.MineFragment;
import com.ll.zshm.fragment.MineFragment_MembersInjector;
import com.ll.zshm.fragment.PropertyFragment;
import com.ll.zshm.fragment.PropertyFragment_MembersInjector;
import com.ll.zshm.fragment.PropertyOrderFragment;
import com.ll.zshm.fragment.PropertyOrderFragment_MembersInjector;
import com.ll.zshm.fragment.RechargeRecordFragment;
import com.ll.zshm.fragment.RechargeRecordFragment_MembersInjector;
import com.ll.zshm.fragment.RegisterFragment;
import com.ll.zshm.fragment.RegisterFragment_MembersInjector;
import com.ll.zshm.presenter.AddrenewalPresenter;
import com.ll.zshm.presenter.AddrenewalPresenter_Factory;
import com.ll.zshm.presenter.ArticleListPresenter;
import com.ll.zshm.presenter.ArticleListPresenter_Factory;
import com.ll.zshm.presenter.BalanceListPresenter;
import com.ll.zshm.presenter.BalanceListPresenter_Factory;
import com.ll.zshm.presenter.ContractDetailPresenter;
import com.ll.zshm.presenter.ContractDetailPresenter_Factory;
import com.ll.zshm.presenter.ContractListPresenter;
import com.ll.zshm.presenter.ContractListPresenter_Factory;
import com.ll.zshm.presenter.ForgetPasswordPresenter;
import com.ll.zshm.presenter.ForgetPasswordPresenter_Factory;
import com.ll.zshm.presenter.ForgetPayPasswordPresenter;
import com.ll.zshm.presenter.ForgetPayPasswordPresenter_Factory;
import com.ll.zshm.presenter.IncomeListPresenter;
import com.ll.zshm.presenter.IncomeListPresenter_Factory;
import com.ll.zshm.presenter.IndexPresenter;
import com.ll.zshm.presenter.IndexPresenter_Factory;
import com.ll.zshm.presenter.LoginPresenter;
import com.ll.zshm.presenter.LoginPresenter_Factory;
import com.ll.zshm.presenter.MinePresenter;
import com.ll.zshm.presenter.MinePresenter_Factory;
import com.ll.zshm.presenter.ModifyPhonePresenter;
import com.ll.zshm.presenter.ModifyPhonePresenter_Factory;
import com.ll.zshm.presenter.ModifyPresenter;
import com.ll.zshm.presenter.ModifyPresenter_Factory;
import com.ll.zshm.presenter.PropertyOrderDetailPresenter;
import com.ll.zshm.presenter.PropertyOrderDetailPresenter_Factory;
import com.ll.zshm.presenter.PropertyPresenter;
import com.ll.zshm.presenter.PropertyPresenter_Factory;
import com.ll.zshm.presenter.PropertySubOrderPresenter;
import com.ll.zshm.presenter.PropertySubOrderPresenter_Factory;
import com.ll.zshm.presenter.PropretyOderPresenter;
import com.ll.zshm.presenter.PropretyOderPresenter_Factory;
import com.ll.zshm.presenter.RechargePresenter;
import com.ll.zshm.presenter.RechargePresenter_Factory;
import com.ll.zshm.presenter.RechargeRecordPresenter;
import com.ll.zshm.presenter.RechargeRecordPresenter_Factory;
import com.ll.zshm.presenter.RegisterPresenter;
import com.ll.zshm.presenter.RegisterPresenter_Factory;
import com.ll.zshm.presenter.SearchPresenter;
import com.ll.zshm.presenter.SearchPresenter_Factory;
import com.ll.zshm.presenter.SelectPayTypePresenter;
import com.ll.zshm.presenter.SelectPayTypePresenter_Factory;
import com.ll.zshm.presenter.StallListPresenter;
import com.ll.zshm.presenter.StallListPresenter_Factory;
import com.ll.zshm.presenter.StallRelatedCancelPresenter;
import com.ll.zshm.presenter.StallRelatedCancelPresenter_Factory;
import com.ll.zshm.presenter.StallRelatedPresenter;
import com.ll.zshm.presenter.StallRelatedPresenter_Factory;
import com.ll.zshm.presenter.UserInfoPresenter;
import com.ll.zshm.presenter.UserInfoPresenter_Factory;
import com.ll.zshm.presenter.UserStallListPresenter;
import com.ll.zshm.presenter.UserStallListPresenter_Factory;
import com.ll.zshm.presenter.WalletPresenter;
import com.ll.zshm.presenter.WalletPresenter_Factory;
import com.ll.zshm.presenter.WithdrawListPresenter;
import com.ll.zshm.presenter.WithdrawListPresenter_Factory;
import com.ll.zshm.presenter.WithdrawPresenter;
import com.ll.zshm.presenter.WithdrawPresenter_Factory;
import com.ll.zshm.presenter.WithdrawTypeListPresenter;
import com.ll.zshm.presenter.WithdrawTypeListPresenter_Factory;
import com.ll.zshm.view.ArticleListActivity;
import com.ll.zshm.view.ArticleListActivity_MembersInjector;
import com.ll.zshm.view.ContractDetailActivity;
import com.ll.zshm.view.ContractDetailActivity_MembersInjector;
import com.ll.zshm.view.ContractOrderActivity;
import com.ll.zshm.view.ContractOrderActivity_MembersInjector;
import com.ll.zshm.view.ForgetPasswordActivity;
import com.ll.zshm.view.ForgetPasswordActivity_MembersInjector;
import com.ll.zshm.view.ForgetPayPasswordActivity;
import com.ll.zshm.view.ForgetPayPasswordActivity_MembersInjector;
import com.ll.zshm.view.LoginActivity;
import com.ll.zshm.view.LoginActivity_MembersInjector;
import com.ll.zshm.view.MainActivity;
import com.ll.zshm.view.ModifyNameActivity;
import com.ll.zshm.view.ModifyNameActivity_MembersInjector;
import com.ll.zshm.view.ModifyPhoneActivity;
import com.ll.zshm.view.ModifyPhoneActivity_MembersInjector;
import com.ll.zshm.view.PropertyOrderDetailActivity;
import com.ll.zshm.view.PropertyOrderDetailActivity_MembersInjector;
import com.ll.zshm.view.PropertySubOrderActivity;
import com.ll.zshm.view.PropertySubOrderActivity_MembersInjector;
import com.ll.zshm.view.RechargeActivity;
import com.ll.zshm.view.RechargeActivity_MembersInjector;
import com.ll.zshm.view.RegisterActivity;
import com.ll.zshm.view.RegisterActivity_MembersInjector;
import com.ll.zshm.view.ReplaceSignActivity;
import com.ll.zshm.view.ReplaceSignActivity_MembersInjector;
import com.ll.zshm.view.RerentOnlineActivity;
import com.ll.zshm.view.RerentOnlineThreeActivity;
import com.ll.zshm.view.RerentOnlineThreeActivity_MembersInjector;
import com.ll.zshm.view.SearchActivity;
import com.ll.zshm.view.SearchActivity_MembersInjector;
import com.ll.zshm.view.SelectPayTypeActivity;
import com.ll.zshm.view.SelectPayTypeActivity_MembersInjector;
import com.ll.zshm.view.StallListActivity;
import com.ll.zshm.view.StallListActivity_MembersInjector;
import com.ll.zshm.view.StallRelatedActivity;
import com.ll.zshm.view.StallRelatedActivity_MembersInjector;
import com.ll.zshm.view.StallRelatedCancelActivity;
import com.ll.zshm.view.StallRelatedCancelActivity_MembersInjector;
import com.ll.zshm.view.UserInfoActivity;
import com.ll.zshm.view.UserInfoActivity_MembersInjector;
import com.ll.zshm.view.UserStallListActivity;
import com.ll.zshm.view.UserStallListActivity_MembersInjector;
import com.ll.zshm.view.WalletActivity;
import com.ll.zshm.view.WalletActivity_MembersInjector;
import com.ll.zshm.view.WithdrawActivity;
import com.ll.zshm.view.WithdrawActivity_MembersInjector;
import com.ll.zshm.view.WithdrawListActivity;
import com.ll.zshm.view.WithdrawListActivity_MembersInjector;
import com.ll.zshm.view.WithdrawTypeListActivity;
import com.ll.zshm.view.WithdrawTypeListActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck in initialize(), so the first get() asks the ActivityModule factory and
   * later calls from any presenter factory of this component reuse that same Activity. A second
   * component built from the builder gets its own DoubleCheck and so its own cached instance.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not wrapped in DoubleCheck: every get() goes back to AppComponent.getHttpApi(), so any reuse
   * of one HttpApi depends on the parent component, not on this field.
   */
  private Provider<HttpApi> getHttpApiProvider;

  /**
   * Provider and MembersInjector fields come in pairs, one presenter provider followed by the
   * injector that consumes it; all are private and assigned only once, inside initialize(), before
   * any inject method can run.
   */
  private Provider<SelectPayTypePresenter> selectPayTypePresenterProvider;

  private MembersInjector<SelectPayTypeActivity> selectPayTypeActivityMembersInjector;

  private Provider<RechargeRecordPresenter> rechargeRecordPresenterProvider;

  private MembersInjector<RechargeRecordFragment> rechargeRecordFragmentMembersInjector;

  private Provider<ModifyPresenter> modifyPresenterProvider;

  private MembersInjector<ModifyNameActivity> modifyNameActivityMembersInjector;

  private Provider<IndexPresenter> indexPresenterProvider;

  private MembersInjector<IndexFragment> indexFragmentMembersInjector;

  /**
   * Read by two injectors, registerFragmentMembersInjector and registerActivityMembersInjector, so
   * a change to RegisterPresenter's dependencies reaches both register screens.
   */
  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

  private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;

  private Provider<StallRelatedPresenter> stallRelatedPresenterProvider;

  private MembersInjector<StallRelatedActivity> stallRelatedActivityMembersInjector;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<UserInfoPresenter> userInfoPresenterProvider;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  /**
   * Feeds two injectors: RerentOnlineThreeActivity and ReplaceSignActivity both take their
   * presenter from this provider.
   */
  private Provider<AddrenewalPresenter> addrenewalPresenterProvider;

  private MembersInjector<RerentOnlineThreeActivity> rerentOnlineThreeActivityMembersInjector;

  private Provider<ModifyPhonePresenter> modifyPhonePresenterProvider;

  private MembersInjector<ModifyPhoneActivity> modifyPhoneActivityMembersInjector;

  /**
   * The presenter type keeps its own spelling, PropretyOderPresenter, and it is consumed by
   * PropertyOrderFragment, not by an activity.
   */
  private Provider<PropretyOderPresenter> propretyOderPresenterProvider;

  private MembersInjector<PropertyOrderFragment> propertyOrderFragmentMembersInjector;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<RechargeActivity> rechargeActivityMembersInjector;

  /**
   * Has no presenter provider of its own; initialize() builds it from registerPresenterProvider,
   * the same one the register fragment uses.
   */
  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<StallListPresenter> stallListPresenterProvider;

  private MembersInjector<StallListActivity> stallListActivityMembersInjector;

  private Provider<ArticleListPresenter> articleListPresenterProvider;

  private MembersInjector<ArticleListActivity> articleListActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<PropertyPresenter> propertyPresenterProvider;

  private MembersInjector<PropertyFragment> propertyFragmentMembersInjector;

  private Provider<StallRelatedCancelPresenter> stallRelatedCancelPresenterProvider;

  private MembersInjector<StallRelatedCancelActivity> stallRelatedCancelActivityMembersInjector;

  private Provider<UserStallListPresenter> userStallListPresenterProvider;

  private MembersInjector<UserStallListActivity> userStallListActivityMembersInjector;

  private Provider<ContractListPresenter> contractListPresenterProvider;

  private MembersInjector<ContractListFragment> contractListFragmentMembersInjector;

  private Provider<PropertyOrderDetailPresenter> propertyOrderDetailPresenterProvider;

  private MembersInjector<PropertyOrderDetailActivity> propertyOrderDetailActivityMembersInjector;

  private Provider<ContractDetailPresenter> contractDetailPresenterProvider;

  private MembersInjector<ContractDetailActivity> contractDetailActivityMembersInjector;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  private Provider<BalanceListPresenter> balanceListPresenterProvider;

  private MembersInjector<BalanceListFragment> balanceListFragmentMembersInjector;

  private Provider<ForgetPayPasswordPresenter> forgetPayPasswordPresenterProvider;

  private MembersInjector<ForgetPayPasswordActivity> forgetPayPasswordActivityMembersInjector;

  private Provider<WithdrawPresenter> withdrawPresenterProvider;

  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;

  private Provider<WithdrawListPresenter> withdrawListPresenterProvider;

  private MembersInjector<WithdrawListActivity> withdrawListActivityMembersInjector;

  private Provider<WithdrawTypeListPresenter> withdrawTypeListPresenterProvider;

  private MembersInjector<WithdrawTypeListActivity> withdrawTypeListActivityMembersInjector;

  private Provider<IncomeListPresenter> incomeListPresenterProvider;

  private MembersInjector<IncomeListFragment> incomeListFragmentMembersInjector;

  /**
   * Shared by PropertySubOrderActivity and ContractOrderActivity, whose injectors are both created
   * from this one provider.
   */
  private Provider<PropertySubOrderPresenter> propertySubOrderPresenterProvider;

  private MembersInjector<PropertySubOrderActivity> propertySubOrderActivityMembersInjector;

  /**
   * Like the next field, this injector has no paired provider field; it reuses one declared
   * earlier for another screen.
   */
  private MembersInjector<ContractOrderActivity> contractOrderActivityMembersInjector;

  private MembersInjector<ReplaceSignActivity> replaceSignActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both builder
   * fields are non-null before initialize() reads them.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers: the returned Builder needs both activityModule(...) and
   * appComponent(...) before build() succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills every provider and injector field in dependency order: the two shared inputs first, then
   * each presenter provider, then the injector that wraps it. Each factory and injector receives
   * the field's current value when create() is called, so moving a line above the field it reads
   * would hand over null; for example, creating selectPayTypePresenterProvider before
   * getHttpApiProvider would pass null as its HttpApi source. Presenter providers are not wrapped
   * in DoubleCheck here, so no caching is added at this level.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The module instance comes from the builder and has been checked non-null in build().
    // Wrapping the factory in DoubleCheck.provider makes the Activity a single cached value for
    // this component.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // The parent component is not copied into a graph here; the small nested provider keeps a
    // reference and calls it on demand.
    this.getHttpApiProvider = new AppComponentGetHttpApiProvider(builder.appComponent);
    // Every presenter factory in this method takes the same three arguments in the same order: a
    // no-op members injector, so no fields of the presenter itself are injected after
    // construction, then the shared Activity provider, then the shared HttpApi provider.
    this.selectPayTypePresenterProvider =
        SelectPayTypePresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    // Must come after its presenter provider is assigned, since the injector keeps the provider
    // reference it is given and calls it only when injectMembers runs.
    this.selectPayTypeActivityMembersInjector =
        SelectPayTypeActivity_MembersInjector.create(selectPayTypePresenterProvider);
    this.rechargeRecordPresenterProvider =
        RechargeRecordPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.rechargeRecordFragmentMembersInjector =
        RechargeRecordFragment_MembersInjector.create(rechargeRecordPresenterProvider);
    this.modifyPresenterProvider =
        ModifyPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.modifyNameActivityMembersInjector =
        ModifyNameActivity_MembersInjector.create(modifyPresenterProvider);
    this.indexPresenterProvider =
        IndexPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.indexFragmentMembersInjector =
        IndexFragment_MembersInjector.create(indexPresenterProvider);
    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.registerFragmentMembersInjector =
        RegisterFragment_MembersInjector.create(registerPresenterProvider);
    this.forgetPasswordPresenterProvider =
        ForgetPasswordPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(forgetPasswordPresenterProvider);
    this.stallRelatedPresenterProvider =
        StallRelatedPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.stallRelatedActivityMembersInjector =
        StallRelatedActivity_MembersInjector.create(stallRelatedPresenterProvider);
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    // Same pattern written on one line: the login injector wraps loginPresenterProvider, assigned
    // just above.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.userInfoPresenterProvider =
        UserInfoPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(userInfoPresenterProvider);
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    // MineFragment is a fragment, yet its presenter still gets the Activity from the shared
    // provider, the same instance the component's activities see.
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
    this.addrenewalPresenterProvider =
        AddrenewalPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    // The injector class is named for RerentOnlineThreeActivity while its presenter is
    // AddrenewalPresenter; the pairing comes from this line, not from matching names.
    this.rerentOnlineThreeActivityMembersInjector =
        RerentOnlineThreeActivity_MembersInjector.create(addrenewalPresenterProvider);
    this.modifyPhonePresenterProvider =
        ModifyPhonePresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.modifyPhoneActivityMembersInjector =
        ModifyPhoneActivity_MembersInjector.create(modifyPhonePresenterProvider);
    this.propretyOderPresenterProvider =
        PropretyOderPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.propertyOrderFragmentMembersInjector =
        PropertyOrderFragment_MembersInjector.create(propretyOderPresenterProvider);
    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.rechargeActivityMembersInjector =
        RechargeActivity_MembersInjector.create(rechargePresenterProvider);
    // No new presenter factory here: registerPresenterProvider, created earlier for
    // RegisterFragment, is reused, so it must stay assigned before this line.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(registerPresenterProvider);
    this.stallListPresenterProvider =
        StallListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.stallListActivityMembersInjector =
        StallListActivity_MembersInjector.create(stallListPresenterProvider);
    this.articleListPresenterProvider =
        ArticleListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.articleListActivityMembersInjector =
        ArticleListActivity_MembersInjector.create(articleListPresenterProvider);
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(searchPresenterProvider);
    this.propertyPresenterProvider =
        PropertyPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.propertyFragmentMembersInjector =
        PropertyFragment_MembersInjector.create(propertyPresenterProvider);
    this.stallRelatedCancelPresenterProvider =
        StallRelatedCancelPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.stallRelatedCancelActivityMembersInjector =
        StallRelatedCancelActivity_MembersInjector.create(stallRelatedCancelPresenterProvider);
    this.userStallListPresenterProvider =
        UserStallListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.userStallListActivityMembersInjector =
        UserStallListActivity_MembersInjector.create(userStallListPresenterProvider);
    this.contractListPresenterProvider =
        ContractListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.contractListFragmentMembersInjector =
        ContractListFragment_MembersInjector.create(contractListPresenterProvider);
    this.propertyOrderDetailPresenterProvider =
        PropertyOrderDetailPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.propertyOrderDetailActivityMembersInjector =
        PropertyOrderDetailActivity_MembersInjector.create(propertyOrderDetailPresenterProvider);
    this.contractDetailPresenterProvider =
        ContractDetailPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.contractDetailActivityMembersInjector =
        ContractDetailActivity_MembersInjector.create(contractDetailPresenterProvider);
    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    // Wallet, withdraw and balance screens each get their own presenter provider below, even
    // though they share the same Activity and HttpApi sources.
    this.walletActivityMembersInjector = WalletActivity_MembersInjector.create(walletPresenterProvider);
    this.balanceListPresenterProvider =
        BalanceListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.balanceListFragmentMembersInjector =
        BalanceListFragment_MembersInjector.create(balanceListPresenterProvider);
    this.forgetPayPasswordPresenterProvider =
        ForgetPayPasswordPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.forgetPayPasswordActivityMembersInjector =
        ForgetPayPasswordActivity_MembersInjector.create(forgetPayPasswordPresenterProvider);
    this.withdrawPresenterProvider =
        WithdrawPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.withdrawActivityMembersInjector =
        WithdrawActivity_MembersInjector.create(withdrawPresenterProvider);
    this.withdrawListPresenterProvider =
        WithdrawListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.withdrawListActivityMembersInjector =
        WithdrawListActivity_MembersInjector.create(withdrawListPresenterProvider);
    this.withdrawTypeListPresenterProvider =
        WithdrawTypeListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.withdrawTypeListActivityMembersInjector =
        WithdrawTypeListActivity_MembersInjector.create(withdrawTypeListPresenterProvider);
    this.incomeListPresenterProvider =
        IncomeListPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.incomeListFragmentMembersInjector =
        IncomeListFragment_MembersInjector.create(incomeListPresenterProvider);
    this.propertySubOrderPresenterProvider =
        PropertySubOrderPresenter_Factory.create(
            MembersInjectors.noOp(), provideActivityProvider, getHttpApiProvider);
    this.propertySubOrderActivityMembersInjector =
        PropertySubOrderActivity_MembersInjector.create(propertySubOrderPresenterProvider);
    // ContractOrderActivity reuses propertySubOrderPresenterProvider, so this line has to stay
    // after that provider's assignment two lines above.
    this.contractOrderActivityMembersInjector =
        ContractOrderActivity_MembersInjector.create(propertySubOrderPresenterProvider);
    // ReplaceSignActivity reuses addrenewalPresenterProvider from earlier in the method instead of
    // a provider of its own.
    this.replaceSignActivityMembersInjector =
        ReplaceSignActivity_MembersInjector.create(addrenewalPresenterProvider);
  }

  /**
   * Each inject overload delegates to one stored injector; calling it with null is passed straight
   * through to that injector, and overload choice follows the argument's static type.
   */
  @Override
  public void inject(SelectPayTypeActivity selectPayTypeActivity) {
    selectPayTypeActivityMembersInjector.injectMembers(selectPayTypeActivity);
  }

  /**
   * No stored injector exists for MainActivity; the no-op injector does nothing, so the call
   * leaves every field of the activity untouched.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  @Override
  public void inject(RechargeRecordFragment rechargeRecordFragment) {
    rechargeRecordFragmentMembersInjector.injectMembers(rechargeRecordFragment);
  }

  @Override
  public void inject(ModifyNameActivity modifyNameActivity) {
    modifyNameActivityMembersInjector.injectMembers(modifyNameActivity);
  }

  @Override
  public void inject(IndexFragment indexFragment) {
    indexFragmentMembersInjector.injectMembers(indexFragment);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    registerFragmentMembersInjector.injectMembers(registerFragment);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }

  @Override
  public void inject(StallRelatedActivity stallRelatedActivity) {
    stallRelatedActivityMembersInjector.injectMembers(stallRelatedActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * As with MainActivity, the no-op injector sets nothing, while RerentOnlineThreeActivity and
   * ReplaceSignActivity below do get an AddrenewalPresenter.
   */
  @Override
  public void inject(RerentOnlineActivity rerentOnlineActivity) {
    MembersInjectors.<RerentOnlineActivity>noOp().injectMembers(rerentOnlineActivity);
  }

  @Override
  public void inject(UserInfoActivity userInfoActivity) {
    userInfoActivityMembersInjector.injectMembers(userInfoActivity);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  /**
   * Fills the activity from addrenewalPresenterProvider through its own injector.
   */
  @Override
  public void inject(RerentOnlineThreeActivity rerentOnlineThreeActivity) {
    rerentOnlineThreeActivityMembersInjector.injectMembers(rerentOnlineThreeActivity);
  }

  @Override
  public void inject(ModifyPhoneActivity modifyPhoneActivity) {
    modifyPhoneActivityMembersInjector.injectMembers(modifyPhoneActivity);
  }

  @Override
  public void inject(PropertyOrderFragment propertyOrderFragment) {
    propertyOrderFragmentMembersInjector.injectMembers(propertyOrderFragment);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    rechargeActivityMembersInjector.injectMembers(rechargeActivity);
  }

  /**
   * Goes through an injector built on the same presenter provider as inject(RegisterFragment), so
   * both screens ask one factory for their presenter.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(StallListActivity stallListActivity) {
    stallListActivityMembersInjector.injectMembers(stallListActivity);
  }

  @Override
  public void inject(ArticleListActivity articleListActivity) {
    articleListActivityMembersInjector.injectMembers(articleListActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(PropertyFragment propertyFragment) {
    propertyFragmentMembersInjector.injectMembers(propertyFragment);
  }

  @Override
  public void inject(StallRelatedCancelActivity stallRelatedCancelActivity) {
    stallRelatedCancelActivityMembersInjector.injectMembers(stallRelatedCancelActivity);
  }

  @Override
  public void inject(UserStallListActivity userStallListActivity) {
    userStallListActivityMembersInjector.injectMembers(userStallListActivity);
  }

  @Override
  public void inject(ContractListFragment contractListFragment) {
    contractListFragmentMembersInjector.injectMembers(contractListFragment);
  }

  @Override
  public void inject(PropertyOrderDetailActivity propertyOrderDetailActivity) {
    propertyOrderDetailActivityMembersInjector.injectMembers(propertyOrderDetailActivity);
  }

  @Override
  public void inject(ContractDetailActivity contractDetailActivity) {
    contractDetailActivityMembersInjector.injectMembers(contractDetailActivity);
  }

  @Override
  public void inject(WalletActivity walletActivity) {
    walletActivityMembersInjector.injectMembers(walletActivity);
  }

  @Override
  public void inject(BalanceListFragment balanceListFragment) {
    balanceListFragmentMembersInjector.injectMembers(balanceListFragment);
  }

  @Override
  public void inject(ForgetPayPasswordActivity forgetPayPasswordActivity) {
    forgetPayPasswordActivityMembersInjector.injectMembers(forgetPayPasswordActivity);
  }

  @Override
  public void inject(WithdrawActivity withdrawActivity) {
    withdrawActivityMembersInjector.injectMembers(withdrawActivity);
  }

  @Override
  public void inject(WithdrawListActivity withdrawListActivity) {
    withdrawListActivityMembersInjector.injectMembers(withdrawListActivity);
  }

  @Override
  public void inject(WithdrawTypeListActivity withdrawTypeListActivity) {
    withdrawTypeListActivityMembersInjector.injectMembers(withdrawTypeListActivity);
  }

  @Override
  public void inject(IncomeListFragment incomeListFragment) {
    incomeListFragmentMembersInjector.injectMembers(incomeListFragment);
  }

  @Override
  public void inject(PropertySubOrderActivity propertySubOrderActivity) {
    propertySubOrderActivityMembersInjector.injectMembers(propertySubOrderActivity);
  }

  /**
   * Fills ContractOrderActivity through an injector backed by propertySubOrderPresenterProvider,
   * the same source used by inject(PropertySubOrderActivity).
   */
  @Override
  public void inject(ContractOrderActivity contractOrderActivity) {
    contractOrderActivityMembersInjector.injectMembers(contractOrderActivity);
  }

  /**
   * Backed by addrenewalPresenterProvider, shared with inject(RerentOnlineThreeActivity).
   */
  @Override
  public void inject(ReplaceSignActivity replaceSignActivity) {
    replaceSignActivityMembersInjector.injectMembers(replaceSignActivity);
  }

  /**
   * Holds the two inputs the component needs; the private constructor means instances come only
   * from DaggerActivityComponent.builder().
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks activityModule first, then appComponent; for example, a builder given only an
     * ActivityModule throws IllegalStateException naming AppComponent, and one given neither fails
     * on ActivityModule. Each successful call creates a new component with fresh providers.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once through checkNotNull, so a null module fails here rather than in
     * build(); calling it again replaces the earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Same rule as the module setter: null is refused immediately and a second call overwrites the
     * first value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges the parent AppComponent into this graph by exposing its getHttpApi() method as a
   * Provider that the presenter factories can share.
   */
  private static class AppComponentGetHttpApiProvider implements Provider<HttpApi> {
    private final AppComponent appComponent;

    AppComponentGetHttpApiProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Calls the parent on every get() and refuses a null result with a message saying the
     * component method is not nullable, so a missing HttpApi fails when a presenter is created,
     * not later when it is used.
     */
    @Override
    public HttpApi get() {
      return Preconditions.checkNotNull(
          appComponent.getHttpApi(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
