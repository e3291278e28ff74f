/*
 * Exercises BalanceDetailActivity, whose fragment manager holds an expenses fragment at index 0
 * and an income fragment at index 1, each loading pages of balance flows for the logged-in user.
 * Expense rows are one per flow, while income rows are one per day, each with a nested list of
 * that day's flows. Tests wait on both adapters' item counts. To check paging, extra flows go
 * straight into the server store before the activity is built. One test stops the backend first to
 * reach the retry view, then starts it again before clicking retry.
 */
package com.ll.zshm.view;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.fragment.BalanceListFragment;
import com.ll.zshm.fragment.IncomeListFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 余额明细：支出页（type 2，平铺）和收入页（type 1，按天分组），都分页
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceDetailActivityTest {

    /**
     * Used only by addFlow to reach the store.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Every test reads user-specific flows, so each starts from a logged-in session.
        TestBackend.logIn("13800000001", "123456");
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recyclerview);
    }

    /** 上拉加载下一页，等到列表有 count 项 */
    private static void loadMore(Fragment fragment, final int count) {
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        final RecyclerView list = list(fragment);
        // Polls the item count rather than the refresh state; each poll advances the main looper
        // 100 ms so the response callback and the adapter update can run.
        TestBackend.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == count;
        });
    }

    /**
     * Appends one flow of amount 10 for user 1; type 2 is listed by the expenses fragment and type
     * 1 by the income fragment.
     */
    private void addFlow(int type, long addtime) {
        Store.Flow f = new Store.Flow();
        f.user_id = 1;
        f.type = type;
        f.amount = 10;
        f.addtime = addtime;
        f.typeDes = "测试";
        server.store().flows.add(f);
    }

    @Test
    public void showsExpensesAndIncomeByDay() {
        BalanceDetailActivity activity = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        final Fragment expenses = activity.getSupportFragmentManager().getFragments().get(0);
        final Fragment income = activity.getSupportFragmentManager().getFragments().get(1);
        assertTrue(expenses instanceof BalanceListFragment);
        assertTrue(income instanceof IncomeListFragment);
        // With only the seeded data the expenses list has 6 rows and the income list 3 day rows.
        TestBackend.waitUntil(() -> list(expenses).getAdapter().getItemCount() == 6
                && list(income).getAdapter().getItemCount() == 3);

        RecyclerView.ViewHolder first = list(expenses).findViewHolderForAdapterPosition(0);
        assertEquals("提现", ((TextView) first.itemView.findViewById(R.id.tv_withdraw_type)).getText().toString());
        assertEquals("-100.00", ((TextView) first.itemView.findViewById(R.id.tv_money)).getText().toString());

        // 收入按天：04-12 一笔，04-11 两笔
        RecyclerView.ViewHolder day = list(income).findViewHolderForAdapterPosition(1);
        // Position 1 is the second day row, whose nested list holds that day's two flows.
        assertEquals("2025-04-11", ((TextView) day.itemView.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(2, ((RecyclerView) day.itemView.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void loadsFurtherPages() {
        // Expenses are one minute apart; incomes are a day apart so that each forms its own day
        // row.
        for (int i = 0; i < 12; i++) {
            addFlow(2, 1740000000L + i * 60);
            addFlow(1, 1740000000L + i * 86400);
        }
        BalanceDetailActivity activity = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        final Fragment expenses = activity.getSupportFragmentManager().getFragments().get(0);
        final Fragment income = activity.getSupportFragmentManager().getFragments().get(1);
        // Both lists stop at a first page of 10 rows.
        TestBackend.waitUntil(() -> list(expenses).getAdapter().getItemCount() == 10
                && list(income).getAdapter().getItemCount() == 10);

        // 6 seeded plus 12 added gives 18 expense rows; 3 seeded days plus 12 new days gives 15
        // income rows, so no added income may fall on a seeded day.
        loadMore(expenses, 18);
        loadMore(income, 15);
    }

    /** 首页请求失败（后台不在）：显示重试界面，点击重试后显示列表 */
    @Test
    public void retriesTheFirstPageAfterAFailure() {
        // With the backend down, the first page request fails and the fragment shows its error
        // layout instead of the list.
        TestBackend.stop();
        BalanceDetailActivity activity = Robolectric.buildActivity(BalanceDetailActivity.class).setup().get();
        final Fragment expenses = activity.getSupportFragmentManager().getFragments().get(0);
        final View retry = expenses.getView().findViewById(R.id.layout_net_error);
        TestBackend.waitUntil(retry::isShown);

        TestBackend.start();
        // The login is repeated after the restart, before the retry request is sent.
        TestBackend.logIn("13800000001", "123456");
        retry.performClick();
        TestBackend.waitUntil(() -> list(expenses).getAdapter().getItemCount() == 6);
        // A successful retry must swap the error layout back out for the list.
        assertTrue(list(expenses).isShown());
        assertFalse(retry.isShown());
    }
}
