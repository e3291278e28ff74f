/*
 * Drives ArticleListActivity against the backend that TestBackend starts before each test,
 * covering both ways the list is opened: by type id with a title, and by keyword. The helpers open
 * an activity and wait for its first page, pull up to load the next page and wait for the refresh
 * layout to settle, and bind a single row by hand so its views can be read without layout. The
 * type test follows a row click into ArticleDetailsActivity and fetches the URL its WebView
 * loaded. The keyword test pages to the end and then reads the keywords recorded in the server's
 * store.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 文章列表（ArticleListActivity → article/search）：按分类或关键字分页；点击打开文章详情（ArticleDetailsActivity）
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {

    /**
     * Kept so a test can read the server's store after the activity has talked to it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Returns only once the adapter holds at least one row, so callers can assert on the first
     * page straight away.
     */
    private static ArticleListActivity open(Intent intent) {
        ArticleListActivity activity = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** 上拉加载下一页，等动画走完、请求返回 */
    private static void loadMore(ArticleListActivity activity) {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // autoLoadMore starts an animation first; idling the main looper for a second lets it
        // reach the point where the next-page request goes out.
        refresh.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Each poll advances the main looper 100 ms so the response and the closing animation can
        // run; the state back at None means the load finished, whether or not it added rows.
        TestBackend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return refresh.getState() == RefreshState.None;
        });
    }

    /** 第 position 条显示的视图 */
    private static View item(ArticleListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Creates a fresh holder of view type 0 and binds it directly, so this works for positions
        // the RecyclerView has never laid out, such as 24 in the keyword test.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void typeListEndsAtAnEmptyPageAndOpensTheArticle() throws Exception {
        ArticleListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                .putExtra("title", "市场公告").putExtra("type_id", 1));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        assertEquals("市场公告", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Type 1 yields 9 rows, so the next load adds nothing and the activity shows the
        // no-more-data toast instead.
        assertEquals(9, list.getAdapter().getItemCount());

        loadMore(activity);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        View first = item(activity, 0);
        assertEquals("优秀商户评选结果公示", ((TextView) first.findViewById(R.id.tv_article_title)).getText().toString());
        first.findViewById(R.id.layout_root).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailsActivity.class.getName(), opened.getComponent().getClassName());

        ArticleDetailsActivity details = Robolectric.buildActivity(ArticleDetailsActivity.class, opened).setup().get();
        assertEquals("优秀商户评选结果公示", ((TextView) details.findViewById(R.id.tv_title)).getText().toString());
        // The fetched result is expected to begin with the status code, so "200 " plus the article
        // text shows the detail URL points at a live page on the server.
        String page = TestBackend.fetch(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page, page.startsWith("200 ") && page.contains("优秀商户评选结果公示。详细内容请咨询市场管理处"));
    }

    @Test
    public void keywordListPagesThroughAllMatchesAndIsRecordedOnce() {
        ArticleListActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), ArticleListActivity.class)
                .putExtra("title", "市场").putExtra("keyword", "市场"));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Pages hold 10 rows, so the 25 matches take three requests: 10, then 20, then 25.
        assertEquals(10, list.getAdapter().getItemCount());
        loadMore(activity);
        assertEquals(20, list.getAdapter().getItemCount());
        loadMore(activity);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("春节期间市场营业时间调整通知",
                ((TextView) item(activity, 24).findViewById(R.id.tv_article_title)).getText().toString());
        // Three page requests carried the keyword, yet the store must hold only one entry named
        // "市场".
        assertEquals(1, server.store().keywords.stream().filter(k -> k.name.equals("市场")).count());
    }
}
