/*
 * Shows recharge records for one stall on two pager pages, one for each record status, with
 * tv_not_write_off and tv_write_off acting as tabs. initialize reads "type" and "stall_list" from
 * the intent, picks the title from type and starts on the first stall. It then builds the two
 * RechargeRecordFragment pages and keeps the tab highlight in step with the pager. stallValue is
 * shared by initialize, createFragment and the stall dialog callback. Picking another stall in the
 * dialog updates the name label and makes every page refresh with the new stall id.
 */
package com.ll.zshm.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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
import com.ll.zshm.fragment.RechargeRecordFragment;
import com.ll.zshm.value.UserStallValue;
import com.ll.zshm.widget.UserStallSelectDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * +------------------------------
 * 我的充值
 * +------------------------------
 */
public class RechargeRecordActivity extends BaseActivity implements HasComponent<ActivityComponent> {

    @BindView(R.id.tv_not_write_off)
    TextView notWriteOffTv;
    @BindView(R.id.tv_write_off)
    TextView writeOffTv;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.layout_stall)
    View stallLayout;
    @BindView(R.id.tv_stall_name)
    TextView stallNameTv;

    /**
     * Pages in pager order. Index 0 holds status 1 and index 1 holds status 2.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Comes from the intent and must hold at least one stall, because initialize calls size() and
     * get(0) on it without checks.
     */
    private List<UserStallValue> stallList;
    private UserStallValue stallValue;
    /**
     * "water" selects the water title; any other value, including null, gets the electricity
     * title.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_record;
    }

    @Override
    protected void initialize() {
        type = getIntent().getStringExtra("type");
        stallList = (List<UserStallValue>) getIntent().getSerializableExtra("stall_list");

        // TextUtils.equals accepts null, so a missing extra falls through to the electricity title
        // ("My electricity bill") rather than throwing.
        if (TextUtils.equals(type, "water")) {
            setTitleText("我的水费");
        } else {
            setTitleText("我的电费");
        }

        if (stallList.size() == 1) {
            stallLayout.setVisibility(View.GONE); //只有一个档口，不显示切换按钮
        }

        // The first stall is the default until the user picks another one.
        stallValue = stallList.get(0);

        stallNameTv.setText(stallValue.getBooth_name());

        // Marks the first tab selected to match the pager, which opens on page 0.
        notWriteOffTv.setSelected(true);
        writeOffTv.setSelected(false);

        // initialize fragments
        createFragment();
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, so exactly one tab is selected after each page
                // change.
                notWriteOffTv.setSelected(position == 0);
                writeOffTv.setSelected(position == 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Builds both pages. For example, i=0 gives status 1 for the left tab and i=1 gives status 2
     * for the right tab, and each page also carries type and the current stall id. Later stall
     * changes reach the pages through refreshPage, not through these arguments.
     */
    private void createFragment() {
        for (int i = 0; i < 2; i++) {
            RechargeRecordFragment fragment = new RechargeRecordFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putInt("status", i+1);
            bundle.putInt("stall_id", stallValue.getStallId());
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }
    }

    @Override
    public ActivityComponent getComponent() {
        // Builds a new component on every call; no instance is cached here.
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(this.getAppComponent())
                .build();
    }

    @OnClick({R.id.tv_not_write_off, R.id.tv_write_off, R.id.layout_stall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_not_write_off:
                mViewPager.setCurrentItem(0);
                break;

            case R.id.tv_write_off:
                mViewPager.setCurrentItem(1);
                break;

            case R.id.layout_stall:
                // Without stalls there is nothing to choose, so no dialog is shown.
                if (stallList == null || stallList.size() == 0) return;

                UserStallSelectDialog dialog = new UserStallSelectDialog(mContext, stallList, new UserStallSelectDialog.Delegate() {
                    @Override
                    public void selectStall(UserStallValue value) {
                        // Fragment arguments still hold the stall id from creation; refreshPage is
                        // how each page learns the new id.
                        stallValue = value;
                        stallNameTv.setText(stallValue.getBooth_name());
                        // The cast holds because createFragment only ever adds
                        // RechargeRecordFragment instances.
                        for (Fragment fragment : fragmentList) {
                            ((RechargeRecordFragment) fragment).refreshPage(stallValue.getStallId());
                        }
                    }
                });
                dialog.show();
                break;
        }
    }


}
