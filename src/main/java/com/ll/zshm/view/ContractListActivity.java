/*
 * Contract list screen with four tabs. Each tab is a ContractListFragment whose type argument runs
 * from 1 to 4, shown in a ViewPager bound to a TabLayout, with an offscreen limit of titles.length
 * - 1 so all four pages stay alive once created. HasComponent gives callers an ActivityComponent
 * built on this activity.
 */
package com.ll.zshm.view;

import android.os.Bundle;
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
import com.ll.zshm.fragment.ContractListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合同：按合同状态 1 待签约、2 待付款、3 已生效、4 已拒绝 分页签
 */
public class ContractListActivity extends BaseActivity implements HasComponent<ActivityComponent> {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Order matters: index i maps to type i + 1, so "已生效" at index 2 gets type 3.
     */
    private String[] titles = {"待签约", "待付款", "已生效", "已拒绝"};

    /**
     * Filled in initialize in the same order as titles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_list;
    }

    @Override
    protected void initialize() {
        setTitleText("我的合同");
        for (int i = 0; i < titles.length; i++) {
            ContractListFragment fragment = new ContractListFragment();
            Bundle bundle = new Bundle();
            // The fragment reads its status filter from the "type" argument; for example the first
            // tab gets 1.
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
        // 全部预先创建：非首个页签在切换可见时才加载
        viewpager.setOffscreenPageLimit(titles.length - 1);
        // The adapter is set after every fragment is in the list, so the pager counts four pages.
        viewpager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        tabLayout.setupWithViewPager(viewpager);
        // Tab texts are applied after setupWithViewPager because it recreates the tabs from the
        // adapter; getTabAt(i) exists for each i below the page count.
        for (int i = 0; i < titles.length; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }
    }

    @Override
    public ActivityComponent getComponent() {
        // A fresh component is built on every call.
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(ContractListActivity.this))
                .appComponent(getAppComponent())
                .build();
    }
}
