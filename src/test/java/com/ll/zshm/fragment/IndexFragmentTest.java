/*
 * Robolectric tests for MainActivity's first fragment, run against the backend's seed data. They
 * cover the notice date, banner paging with its indicator and click targets, the article type grid
 * opening either a list or a fixed web page, and the article feed's page-by-page loading and
 * pull-to-refresh. setUp resets the server, writes the agreement flag, and waits until both the
 * article list and the type list have items. Web pages are checked by fetching the URL the WebView
 * was given.
 */
package com.ll.zshm.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.PreferenceUtil;
import com.ll.zshm.view.ArticleDetailsActivity;
import com.ll.zshm.view.ArticleListActivity;
import com.ll.zshm.view.MainActivity;
import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页（IndexFragment）：横幅翻页与点击（活动网页）、文章分类（市场商城网页）、文章分页加载与下拉刷新
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {

    private StandInServer server;
    private MainActivity activity;
    private View home;
    private RecyclerView articles;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Writes the same show_protocol key that PopDialog's Agree button writes, before the
        // activity is created.
        PreferenceUtil.getInstance().putBool("show_protocol", false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is taken to be the home page; its root view holds every view the tests look
        // up.
        home = activity.getSupportFragmentManager().getFragments().get(0).getView();
        articles = home.findViewById(R.id.rc_article);
        // Both lists fill asynchronously, so the tests start only once each one has at least one
        // item.
        TestBackend.waitUntil(() -> articles.getAdapter().getItemCount() > 0
                && ((RecyclerView) home.findViewById(R.id.rc_type)).getAdapter().getItemCount() > 0);
    }

    /** 点击第 position 个条目（先排版，取得条目的 ViewHolder） */
    private void clickItem(RecyclerView rc, int position) {
        // Without a measure and layout pass the RecyclerView has no bound holders and
        // findViewHolderForAdapterPosition returns null. This lays the window out at 1080 × 1920
        // px.
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        rc.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** 让下拉 / 上拉的动画走完、请求返回（推进主线程时钟） */
    private static void settle(SmartRefreshLayout refresh) {
        // First advances the main clock by one second. It then steps in 100 ms slices until the
        // layout is back in the None state, meaning the animation and the request have finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestBackend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
    }

    private String title(int position) {
        // Creates and binds a fresh holder of view type 0, so the title at any position can be
        // read without scrolling or layout.
        RecyclerView.ViewHolder holder = articles.getAdapter().createViewHolder(articles, 0);
        articles.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void bannerPagesWithIndicatorAndOpensItsUrl() throws Exception {
        // The expected date is formatted from the seed timestamp with the same pattern and the
        // JVM's default time zone, so the check holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1743469200000L)),
                ((TextView) home.findViewById(R.id.tv_notice_time)).getText().toString());

        Banner banner = home.findViewById(R.id.banner);
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        ViewGroup indicator = home.findViewById(R.id.indicator);
        // Jumps to page 1 without animation: indicator dot 0 then shows the disabled image and dot
        // 1 the enabled one.
        pager.setCurrentItem(1, false);
        assertEquals(R.mipmap.banner_point_disabled, shadowOf(((ImageView) indicator.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.banner_point_enabled, shadowOf(((ImageView) indicator.getChildAt(1)).getDrawable()).getCreatedFromResId());

        // 第二张横幅没有链接：点击不打开页面
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Every page view is clicked, but exactly one start is expected, and the next
            // assertions check which one.
            pager.getChildAt(i).performClick();
        }
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("春季惠民促销活动", opened.getStringExtra("title"));
        assertEquals("http://127.0.0.1:" + server.port() + "/activity/spring", opened.getStringExtra("url"));
        // No second start was recorded, so the other banner opened nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class, opened).setup().get();
        assertEquals("春季惠民促销活动", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // The shadow WebView only records the URL. The page is fetched directly and must begin
        // with status 200 and contain the banner title.
        String page = TestBackend.fetch(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page, page.startsWith("200 ") && page.contains("<h3>春季惠民促销活动</h3>"));
    }

    @Test
    public void articleTypesOpenTheirListOrTheFixedPage() throws Exception {
        RecyclerView types = home.findViewById(R.id.rc_type);
        // Four types: the item at position 3 opens the fixed web page, and the item at position 1
        // opens a filtered list.
        assertEquals(4, types.getAdapter().getItemCount());

        clickItem(types, 3);
        Intent fixed = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), fixed.getComponent().getClassName());
        assertEquals("市场商城", fixed.getStringExtra("title"));
        assertEquals("http://127.0.0.1:" + server.port() + "/api/index/businessInt", fixed.getStringExtra("url"));
        ArticleDetailsActivity shop = Robolectric.buildActivity(ArticleDetailsActivity.class, fixed).setup().get();
        String page = TestBackend.fetch(shadowOf((WebView) shop.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page, page.startsWith("200 ") && page.contains("蔬菜区A-101（陈建国）") && page.contains("干货区C-301（吴芳）"));

        clickItem(types, 1);
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("政策法规", list.getStringExtra("title"));
        // Read with a default of 0, so a missing type_id extra also fails the check.
        assertEquals(2, list.getIntExtra("type_id", 0));
    }

    @Test
    public void feedLoadsPagesUntilAnEmptyOneAndRefreshReloadsTheFirst() {
        SmartRefreshLayout refresh = home.findViewById(R.id.refresh);
        // Item counts expected after each load-more: 20, then 25, then 25 again, because the third
        // request adds nothing.
        int[] counts = {20, 25, 25};
        for (int count : counts) {
            refresh.autoLoadMore();
            settle(refresh);
            assertEquals(count, articles.getAdapter().getItemCount());
        }
        // Position 24 is the last of the 25 items loaded.
        assertEquals("春节期间市场营业时间调整通知", title(24));

        // Adds article 26 and a new notice straight into the server's store. A refresh must then
        // show both.
        Store.Article article = new Store.Article();
        article.id = 26;
        article.type_id = 1;
        article.title = "新到文章";
        article.content = "新到文章内容";
        article.addtime = 1750000000L;
        server.store().articles.add(article);
        Store.Notice notice = new Store.Notice();
        notice.content = "新公告";
        notice.addtime = 1750000000L;
        server.store().notices.add(notice);
        refresh.autoRefresh();
        settle(refresh);
        // After refresh only one page is left: 10 items, with the new article on top.
        assertEquals(10, articles.getAdapter().getItemCount());
        assertEquals("新到文章", title(0));
        // The notice text is polled because it updates apart from the article list.
        TestBackend.waitUntil(() -> "新公告".equals(((TextView) home.findViewById(R.id.tv_notice_content)).getText().toString()));

        clickItem(articles, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Clicking the top row passes the new article's id, 26, and its title.
        assertEquals(26, opened.getIntExtra("id", 0));
        assertEquals("新到文章", opened.getStringExtra("title"));
    }
}
