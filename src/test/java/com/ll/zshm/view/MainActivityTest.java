/*
 * Checks the app's start-up. The application class must be BaseApplication, MainActivity must
 * build four custom-view tabs in a fixed order, and the first fragment, an IndexFragment, must
 * fill its article list, banner, notice and indicator from the backend that TestBackend.start()
 * returns.
 */
package com.ll.zshm.view;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.fragment.IndexFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 启动：BaseApplication → MainActivity（四个页签），首页显示后台替身的横幅、公告和文章
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void startsWithTabsAndTheHomeFromTheBackend() {
        // Robolectric must instantiate BaseApplication as the application class, or nothing that
        // depends on it is set up.
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        String[] titles = {"首页", "物业", "地图", "我的"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            // Tab titles live in each tab's custom view under tv_name, not in the tab's own text.
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tv_name);
            assertEquals(titles[i], name.getText().toString());
        }

        final View home = activity.getSupportFragmentManager().getFragments().get(0).getView();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof IndexFragment);
        final RecyclerView articles = home.findViewById(R.id.rc_article);
        // The articles and the banner are loaded asynchronously, so the test waits until both have
        // appeared before reading any content.
        TestBackend.waitUntil(() -> articles.getAdapter().getItemCount() > 0
                && home.findViewById(R.id.banner).getVisibility() == View.VISIBLE);

        assertEquals(10, articles.getAdapter().getItemCount());
        assertEquals("关于2025年清明节期间市场营业时间的通知：4月4日至6日正常营业。",
                ((TextView) home.findViewById(R.id.tv_notice_content)).getText().toString());
        // The indicator's child count is checked as 2.
        assertEquals(2, ((android.view.ViewGroup) home.findViewById(R.id.indicator)).getChildCount());
    }
}
