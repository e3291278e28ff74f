/*
 * Balance detail screen with two tabs: a BalanceListFragment for spending and an
 * IncomeListFragment for income, shown in a ViewPager linked to a TabLayout. Through HasComponent,
 * callers can get an ActivityComponent built on this activity and the app component.
 */
package com.ll.zshm.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ll.zshm.R;
import com.ll.zshm.adapter.PageAdapter;
import com.ll.zshm.base.BaseActivity;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.HasComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.fragment.BalanceListFragment;
import com.ll.zshm.fragment.IncomeListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 余额明细：支出、收入
 */
public class BalanceDetailActivity extends BaseActivity implements HasComponent<ActivityComponent> {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page order here fixes the tab order: index 0 is spending and index 1 is income.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initialize() {
        setTitleText("余额明细");
        fragmentList.add(new BalanceListFragment());
        fragmentList.add(new IncomeListFragment());
        // Both fragments are added before the adapter is set, so the pager sees two pages from the
        // start.
        viewpager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab texts are set
        // afterwards.
        tabLayout.setupWithViewPager(viewpager);
        // getTabAt(0) and getTabAt(1) exist only because fragmentList holds exactly two pages.
        tabLayout.getTabAt(0).setText("支出");
        tabLayout.getTabAt(1).setText("收入");
    }

    @Override
    public ActivityComponent getComponent() {
        // Every call builds a new component; nothing is cached between calls.
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(BalanceDetailActivity.this))
                .appComponent(getAppComponent())
                .build();
    }
}
