/*
 * Finds MyMapFragment in MainActivity, checks its title bar and that its location client is
 * running, then opens the navigation chooser twice. With no map app installed the first choice
 * only toasts; after an activity is registered for the baidumap scheme, the second choice starts
 * it with the market's coordinates and name. Destroying the activity then stops location.
 */
package com.ll.zshm.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.PreferenceUtil;
import com.ll.zshm.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 地图（MyMapFragment）：定位已启动；导航 → 选择高德 / 百度 / 腾讯，把市场的位置交给该地图应用。
 * 高德地图引擎不能在 JVM 上绘制（onMapLoaded 不会回调，居中与画圈无从验证）。
 */
@RunWith(RobolectricTestRunner.class)
public class MyMapFragmentTest {

    /** 选择导航弹窗里的第 position 项 */
    private static void choose(MyMapFragment map, int position) {
        // Each call opens a fresh chooser from the navigation icon.
        map.getView().findViewById(R.id.img_navi).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择地图", dialog.getTitleView().getText().toString());
        View root = dialog.getWindow().getDecorView();
        // The dialog's decor view is measured at an exact width of 1080 and at most 1920 high,
        // then laid out, so the list binds view holders; without layout
        // findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        RecyclerView items = dialog.getRecyclerView();
        assertEquals(3, items.getAdapter().getItemCount());
        items.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns only once the chosen item has dismissed the dialog.
        TestBackend.waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void locatesAndHandsTheMarketToTheChosenMapApp() {
        TestBackend.start();
        PreferenceUtil.getInstance().putBool("show_protocol", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MyMapFragment map = (MyMapFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyMapFragment).findFirst().get();
        assertEquals("地图", ((TextView) map.getView().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, map.getView().findViewById(R.id.img_title_back).getVisibility());
        assertEquals(View.GONE, map.getView().findViewById(R.id.tv_title_back).getVisibility());
        // mlocationClient is read straight from the fragment.
        assertTrue(map.mlocationClient.isStarted());
        // Clears the starts made during setup, so the Baidu launch is the next one read.
        shadowOf(activity).clearNextStartedActivities();

        // 没有安装高德地图
        choose(map, 0);
        // Position 0, with nothing registered for it, ends in this toast.
        assertEquals("请先安装高德地图", ShadowToast.getTextOfLatestToast());

        // 装了百度地图：打开它并带上市场的坐标和名称
        ComponentName baidu = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Navi");
        // A VIEW filter with the default category and the baidumap scheme, added to the package
        // manager, lets the Baidu choice find an installed app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(baidu);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(baidu, filter);
        choose(map, 1);
        Uri uri = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
        assertEquals("baidumap", uri.getScheme());
        // The destination parameter joins latlng:lat,lng and name: with a vertical bar; latitude
        // 34.994307 comes before longitude 118.370191.
        assertEquals("latlng:34.994307,118.370191|name:中国（临沂）花木博览城", uri.getQueryParameter("destination"));

        // 关闭页面：定位停止
        controller.destroy();
        assertFalse(map.mlocationClient.isStarted());
    }
}
