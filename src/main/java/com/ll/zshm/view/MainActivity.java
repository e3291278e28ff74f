/*
 * Home screen with four fragment pages in a ViewPager tied to a TabLayout, where each tab gets a
 * custom view with its title and icon. initialize builds the fragment list, shows the protocol
 * dialog when the show_protocol preference is true or unset, sets up the tabs and starts a version
 * check. The update callback asks for the install-packages permission, and the EasyPermissions
 * callbacks then install the APK or show a toast. Back must be pressed twice within two seconds to
 * finish, and getComponent gives callers a Dagger activity component.
 */
package com.ll.zshm.view;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ll.zshm.R;
import com.ll.zshm.adapter.PageAdapter;
import com.ll.zshm.base.BaseActivity;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.HasComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.fragment.IndexFragment;
import com.ll.zshm.fragment.MineFragment;
import com.ll.zshm.fragment.MyMapFragment;
import com.ll.zshm.fragment.PropertyFragment;
import com.ll.zshm.utils.AppUpdateUtils;
import com.ll.zshm.utils.PreferenceUtil;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.widget.PopDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements HasComponent<ActivityComponent>, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layout_root)
    View rootLayout;

    private List<Fragment> fragmentList;
    private AppUpdateUtils appUpdateUtils;

    /**
     * Icon selectors in tab order; index i pairs with tabTitleArr[i] and with the fragment added
     * at position i in initialize.
     */
    private int[] iconIdArr = {
            R.drawable.selector_main_index,
            R.drawable.selector_main_property,
            R.drawable.selector_main_map,
            R.drawable.selector_main_mine};

    private String[] tabTitleArr = {"首页", "物业", "地图", "我的"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected void initialize() {
        fragmentList = new ArrayList<>();
        fragmentList.add(new IndexFragment());
        fragmentList.add(new PropertyFragment());
        fragmentList.add(new MyMapFragment());
        fragmentList.add(new MineFragment());
        // With four pages, a limit of 4 keeps all three other pages alive offscreen, so their
        // fragments are not destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), fragmentList));
        // A missing preference counts as true, so the dialog keeps appearing until something
        // stores false.
        if (PreferenceUtil.getInstance().getBool("show_protocol", true)) {
            showProtocol();
        }
        // setupWithViewPager must run before initTab because it creates the tabs that initTab
        // fetches with getTabAt; before this call getTabAt would return null.
        tabLayout.setupWithViewPager(mViewPager);
        initTab();
        checkAppVersion();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initTab() {
        // The loop runs over the titles, so the adapter must supply at least four pages or
        // getTabAt returns null.
        for (int i = 0; i < tabTitleArr.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(makeTabView(i));
        }
    }

    private View makeTabView(int i) {
        // The view is inflated with a null parent, so the root layout params of tab_item_main are
        // not applied here.
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_item_main, null);
        TextView name = tabView.findViewById(R.id.tv_name);
        ImageView img = tabView.findViewById(R.id.img_res);
        name.setText(tabTitleArr[i]);
        img.setImageResource(iconIdArr[i]);
        return tabView;
    }

    private void showProtocol() {
        new PopDialog(this).show();
    }

    @Override
    public ActivityComponent getComponent() {
        // Each call builds a new component, so callers do not share one instance.
        return DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    /**
     * 检查版本更新
     */
    private void checkAppVersion() {
        // The updater and its callback are created once and reused on later calls.
        if (appUpdateUtils == null) {
            appUpdateUtils = new AppUpdateUtils(mContext, new AppUpdateUtils.UpdateCallback() {
                @Override
                public void updateFailed(final String msg) {
                    // The toast is posted through runOnUiThread, so the callback can be invoked
                    // from any thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.toastText(mContext, msg, false);
                        }
                    });
                }

                @Override
                public void requestPermission() {
                    // EasyPermissions passes request code 100 back to onPermissionsGranted or
                    // onPermissionsDenied, and both ignore the code.
                    EasyPermissions.requestPermissions(
                            mContext, "请允许安装软件", 100, Manifest.permission.REQUEST_INSTALL_PACKAGES);
                }

                @Override
                public void startSettingPermission() {
                    ToastUtils.toastText(mContext, "允许应用内安装其他应用", true);
                    appUpdateUtils.startInstallPermissionSettingActivity(mContext);
                }

                @Override
                public void isNewVersion() {

                }
            });
        }
        appUpdateUtils.checkNewVersion();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Relies on appUpdateUtils having been created by checkAppVersion, which initialize always
        // calls.
        appUpdateUtils.installApk();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.toastText(mContext, "无法安装软件，请打开安装权限", false);
    }

    private long mPressedTime = 0;

    @Override
    public void onBackPressedSupport() {
        long mNowTime = System.currentTimeMillis();
        // mPressedTime starts at 0, so the first press always shows the toast. For example,
        // presses at 0 ms and 1500 ms finish the activity, while a press 2500 ms after the first
        // only shows the toast again and restarts the two-second window.
        if ((mNowTime - mPressedTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mPressedTime = mNowTime;
        } else {
            finish();
        }
    }
}
