/*
 * Hosts two PropertyOrderFragment pages in a ViewPager, the first with type 1 and the second with
 * type 2, and keeps two tab text views in step with the current page. Tapping a tab moves the
 * pager, and page changes update which tab is selected. The activity also serves its fragments as
 * a component holder, building a fresh ActivityComponent on each getComponent call. It listens on
 * EventBus for PropertyOrderRefreshValue and refreshes only the visible page.
 */
package com.ll.zshm.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.adapter.PageAdapter;
import com.ll.zshm.base.BaseActivity;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.HasComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.fragment.PropertyOrderFragment;
import com.ll.zshm.value.event.PropertyOrderRefreshValue;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertyOrderListActivity extends BaseActivity implements HasComponent<ActivityComponent>{

    @BindView(R.id.tv_not_write_off)
    TextView noPayTv;
    @BindView(R.id.tv_write_off)
    TextView payTv;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Filled once by createFragment. Its order matches the pager positions, which refreshProperty
     * relies on when it casts by index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pro_order_list;
    }

    @Override
    protected void initialize() {
        EventBus.getDefault().register(this);
        setTitleText("我的物业费");
        // The fragments must exist before the adapter is created, because the adapter is given
        // this list.
        createFragment();
        // The initial selection matches page 0; onPageSelected would not set it until the page
        // changes.
        noPayTv.setSelected(true);
        payTv.setSelected(false);
        // 设置Adapter
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so exactly one tab is selected at a time.
                noPayTv.setSelected(position == 0);
                payTv.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void createFragment() {
        // Example: i = 0 gives type 1 on page 0 (the noPayTv tab), and i = 1 gives type 2 on page
        // 1 (the payTv tab).
        for (int i = 0; i < 2; i++) {
            PropertyOrderFragment fragment = new PropertyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", i + 1);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @Override
    public ActivityComponent getComponent() {
        // Each call builds a new component, so callers do not share one instance.
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(PropertyOrderListActivity.this))
                .appComponent(getAppComponent())
                .build();
    }

    @OnClick({R.id.tv_write_off, R.id.tv_not_write_off})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_write_off:
                // tv_write_off maps to page 1 and tv_not_write_off to page 0, mirroring the
                // selection set in onPageSelected.
                mViewPager.setCurrentItem(1);
                break;
            case R.id.tv_not_write_off:
                mViewPager.setCurrentItem(0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProperty(PropertyOrderRefreshValue refreshValue) {
        // Only the fragment on screen is refreshed; this event does not refresh the other page.
        PropertyOrderFragment fragment = (PropertyOrderFragment) fragmentList.get(mViewPager.getCurrentItem());
        fragment.refreshPage();
    }
}
