/*
 * Robolectric test of the search screen, reached the way a user gets there: home, first article
 * category, then the title bar's search button. searchFromHome captures the Intent that opens
 * SearchActivity, and open builds the activity from it and waits for the hot words. words reads a
 * word row's labels in order. The test checks the history and hot rows and that a blank query
 * starts nothing. It also checks that a padded query opens ArticleListActivity with the trimmed
 * keyword and is stored on the server, and that reopening puts the new word first in history and
 * reorders the hot words.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 搜索（首页 → 文章分类 → 标题栏“搜索” → SearchActivity → article/keyword）：历史与热门词，搜索打开该关键字的文章列表。
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /** 首页 → 第一个文章分类 → 标题栏“搜索”，返回打开搜索页的 Intent */
    private static Intent searchFromHome() {
        // Stores show_protocol as false before MainActivity is built, so the setting is already in
        // place when it starts.
        PreferenceUtil.getInstance().putBool("show_protocol", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView types = main.findViewById(R.id.rc_type);
        // Categories load asynchronously, and the first item must exist before it can be clicked.
        TestBackend.waitUntil(() -> types.getAdapter().getItemCount() > 0);
        View root = main.getWindow().getDecorView();
        // Measures and lays out the window at 1080x1920 so the RecyclerView attaches view holders;
        // without a layout pass findViewHolderForAdapterPosition(0) would return null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Drops the activities started during MainActivity setup, so the next started activity is
        // the one from the category click.
        shadowOf(main).clearNextStartedActivities();
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Builds the article list from the category click's Intent; its title bar's right-hand
        // text is the search entry.
        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView search = list.findViewById(R.id.tv_title_right);
        assertEquals("搜索", search.getText().toString());
        search.performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The hot words come from the server, so this waits until the hot row has children. It then
     * clears the started-activity queue so later assertions see only activities started by the
     * test's own clicks.
     */
    private static SearchActivity open(Intent intent) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        LinearLayout hot = activity.findViewById(R.id.layout_hot);
        TestBackend.waitUntil(() -> hot.getChildCount() > 0);
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Casts every child of the row to TextView and returns their texts in child order, which is
     * the display order the test asserts.
     */
    private static List<String> words(SearchActivity activity, int layoutId) {
        LinearLayout layout = activity.findViewById(layoutId);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            words.add(((TextView) layout.getChildAt(i)).getText().toString());
        }
        return words;
    }

    @Test
    public void searchOpensTheListOfTheKeywordAndBecomesHistory() {
        // The server is started inside the test, because this class has no setUp.
        StandInServer server = TestBackend.start();
        TestBackend.logIn("13800000001", "123456");
        Intent fromHome = searchFromHome();
        SearchActivity activity = open(fromHome);
        // History and hot words come from the server's data for the logged-in user, each row in
        // its own order.
        assertEquals(Arrays.asList("物业费", "水电"), words(activity, R.id.layout_history));
        assertEquals(Arrays.asList("物业费", "水电", "营业时间", "消防"), words(activity, R.id.layout_hot));

        // 空关键字不搜索
        activity.findViewById(R.id.tv_search).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) activity.findViewById(R.id.et_search)).setText(" 消防 ");
        TestBackend.waitUntil(() -> true);
        activity.findViewById(R.id.tv_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleListActivity.class.getName(), search.getComponent().getClassName());
        // The spaces around the typed text are gone from both extras, so the query is trimmed
        // before the list is opened.
        assertEquals("消防", search.getStringExtra("keyword"));
        assertEquals("消防", search.getStringExtra("title"));

        ArticleListActivity list = Robolectric.buildActivity(ArticleListActivity.class, search).setup().get();
        RecyclerView articles = list.findViewById(R.id.recyclerview);
        // The list loads the keyword's articles asynchronously; two articles match here.
        TestBackend.waitUntil(() -> articles.getAdapter().getItemCount() > 0);
        assertEquals(2, articles.getAdapter().getItemCount());
        // Opening the list records the search: the newest keyword row on the server holds the word
        // and user_id 1.
        Store.Keyword last = server.store().keywords.get(server.store().keywords.size() - 1);
        assertEquals("消防", last.name);
        assertEquals(1, last.user_id);

        // Reuses the same Intent from home, so the second screen loads both rows from the server
        // again.
        SearchActivity again = open(fromHome);
        // The new word now leads the history, and its rank among the hot words has risen to
        // second.
        assertEquals(Arrays.asList("消防", "物业费", "水电"), words(again, R.id.layout_history));
        assertEquals(Arrays.asList("物业费", "消防", "水电", "营业时间"), words(again, R.id.layout_hot));
        ((LinearLayout) again.findViewById(R.id.layout_hot)).getChildAt(3).performClick();
        assertEquals("营业时间", shadowOf(again).getNextStartedActivity().getStringExtra("keyword"));
    }
}
