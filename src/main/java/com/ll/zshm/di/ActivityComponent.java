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

    void inject(BalanceListFragment mainActivity);

    void inject(ContractListFragment mainActivity);

    void inject(IncomeListFragment mainActivity);

    void inject(IndexFragment mainActivity);

    void inject(MineFragment mainActivity);

    void inject(PropertyFragment mainActivity);

    void inject(PropertyOrderFragment mainActivity);

    void inject(RechargeRecordFragment mainActivity);

    void inject(RegisterFragment mainActivity);

    void inject(ArticleListActivity mainActivity);

    void inject(ContractDetailActivity mainActivity);

    void inject(ContractOrderActivity mainActivity);

    void inject(ForgetPasswordActivity mainActivity);

    void inject(ForgetPayPasswordActivity mainActivity);

    void inject(LoginActivity mainActivity);

    void inject(MainActivity mainActivity);

    void inject(ModifyNameActivity mainActivity);

    void inject(ModifyPhoneActivity mainActivity);

    void inject(PropertyOrderDetailActivity mainActivity);

    void inject(PropertySubOrderActivity mainActivity);

    void inject(RechargeActivity mainActivity);

    void inject(RegisterActivity mainActivity);

    void inject(ReplaceSignActivity mainActivity);

    void inject(RerentOnlineActivity mainActivity);

    void inject(RerentOnlineThreeActivity mainActivity);

    void inject(SearchActivity mainActivity);

    void inject(SelectPayTypeActivity mainActivity);

    void inject(StallListActivity mainActivity);

    void inject(StallRelatedActivity mainActivity);

    void inject(StallRelatedCancelActivity mainActivity);

    void inject(UserInfoActivity mainActivity);

    void inject(UserStallListActivity mainActivity);

    void inject(WalletActivity mainActivity);

    void inject(WithdrawActivity mainActivity);

    void inject(WithdrawListActivity mainActivity);

    void inject(WithdrawTypeListActivity mainActivity);
}
