/*
 * Payment-method screen. It supplies the layout, injects its presenter and sets the title. No
 * views are bound and no presenter calls are made here.
 */
package com.ll.zshm.view;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.SelectPayTypeContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.SelectPayTypePresenter;

/**
 * 支付方式：余额、支付宝、微信
 */
public class SelectPayTypeActivity extends BaseMvpActivity<SelectPayTypePresenter> implements SelectPayTypeContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay_type;
    }

    @Override
    protected void initInject() {
        // Injection sets `mPresenter` through `SelectPayTypeActivity_MembersInjector`.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("支付方式");
    }
}
