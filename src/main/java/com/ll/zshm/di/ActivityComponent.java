/*
 * Declares the activity-scoped Dagger component that fills the injected members of the app's list
 * fragments and screens. It depends on AppComponent, so the bindings AppComponent exposes, HttpApi
 * and Context, reach the objects built here, and ActivityModule adds its own bindings. Each inject
 * overload takes one concrete screen type, and Dagger picks the overload from the static type of
 * the argument. Screens reach it through getComponent(ActivityComponent.class).inject(this) in
 * their initInject, as BalanceListFragment does.
 */
package com.ll.zshm.di;

import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.di.scope.ActivityScope;
import com.ll.zshm.fragment.BalanceListFragment;
import com.ll.zshm.fragment.ContractListFragment;
import com.ll.zshm.fragment.IncomeListFragment;
import com.ll.zshm.fragment.IndexFragment;
import com.ll.zshm.fragment.MineFragment;
import com.ll.zshm.fragment.PropertyFragment;
import com.ll.zshm.fragment.PropertyOrderFragment;
import com.ll.zshm.fragment.RechargeRecordFragment;
import com.ll.zshm.fragment.RegisterFragment;
import com.ll.zshm.view.ArticleListActivity;
import com.ll.zshm.view.ContractDetailActivity;
import com.ll.zshm.view.ContractOrderActivity;
import com.ll.zshm.view.ForgetPasswordActivity;
import com.ll.zshm.view.ForgetPayPasswordActivity;
import com.ll.zshm.view.LoginActivity;
import com.ll.zshm.view.MainActivity;
import com.ll.zshm.view.ModifyNameActivity;
import com.ll.zshm.view.ModifyPhoneActivity;
import com.ll.zshm.view.PropertyOrderDetailActivity;
import com.ll.zshm.view.PropertySubOrderActivity;
import com.ll.zshm.view.RechargeActivity;
import com.ll.zshm.view.RegisterActivity;
import com.ll.zshm.view.ReplaceSignActivity;
import com.ll.zshm.view.RerentOnlineActivity;
import com.ll.zshm.view.RerentOnlineThreeActivity;
import com.ll.zshm.view.SearchActivity;
import com.ll.zshm.view.SelectPayTypeActivity;
import com.ll.zshm.view.StallListActivity;
import com.ll.zshm.view.StallRelatedActivity;
import com.ll.zshm.view.StallRelatedCancelActivity;
import com.ll.zshm.view.UserInfoActivity;
import com.ll.zshm.view.UserStallListActivity;
import com.ll.zshm.view.WalletActivity;
import com.ll.zshm.view.WithdrawActivity;
import com.ll.zshm.view.WithdrawListActivity;
import com.ll.zshm.view.WithdrawTypeListActivity;

import dagger.Component;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Fragment overloads: a new fragment needs its own overload here, or inject(this) will not
     * compile unless an overload for one of its supertypes matches.
     */
    void inject(BalanceListFragment fragment);

    void inject(ContractListFragment fragment);

    void inject(IncomeListFragment fragment);

    void inject(IndexFragment fragment);

    void inject(MineFragment fragment);

    void inject(PropertyFragment fragment);

    void inject(PropertyOrderFragment fragment);

    void inject(RechargeRecordFragment fragment);

    void inject(RegisterFragment fragment);

    /**
     * Activity overloads follow the same one-per-class rule as the fragment ones above.
     */
    void inject(ArticleListActivity activity);

    void inject(ContractDetailActivity activity);

    void inject(ContractOrderActivity activity);

    void inject(ForgetPasswordActivity activity);

    void inject(ForgetPayPasswordActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);

    void inject(ModifyNameActivity activity);

    void inject(ModifyPhoneActivity activity);

    void inject(PropertyOrderDetailActivity activity);

    void inject(PropertySubOrderActivity activity);

    void inject(RechargeActivity activity);

    void inject(RegisterActivity activity);

    void inject(ReplaceSignActivity activity);

    void inject(RerentOnlineActivity activity);

    void inject(RerentOnlineThreeActivity activity);

    void inject(SearchActivity activity);

    void inject(SelectPayTypeActivity activity);

    void inject(StallListActivity activity);

    void inject(StallRelatedActivity activity);

    void inject(StallRelatedCancelActivity activity);

    void inject(UserInfoActivity activity);

    void inject(UserStallListActivity activity);

    void inject(WalletActivity activity);

    void inject(WithdrawActivity activity);

    void inject(WithdrawListActivity activity);

    void inject(WithdrawTypeListActivity activity);
}
