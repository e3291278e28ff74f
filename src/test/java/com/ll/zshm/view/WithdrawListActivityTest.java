/*
 * Robolectric tests of WithdrawListActivity's rows and paging, using user 1's withdrawals from the
 * store of the server TestBackend starts. setUp logs in as that user for both tests.
 */
package com.ll.zshm.view;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * 提现记录：当前用户的提现，新的在前，分页
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.logIn("13800000001", "123456");
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheUsersWithdrawals() {
        WithdrawListActivity activity = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The list loads asynchronously; its two rows are the withdrawals user 1 has before the
        // test.
        TestBackend.waitUntil(() -> list.getChildCount() == 2);

        View first = list.getChildAt(0);
        assertEquals("银行卡(622****8901)", text(first, R.id.tv_withdraw_type));
        assertEquals("100.00元", text(first, R.id.tv_money));
        assertEquals("审核中", text(first, R.id.tv_status));
        assertEquals("已到账", text(list.getChildAt(1), R.id.tv_status));
    }

    @Test
    public void loadsTheNextPage() {
        // Ten rows go to user 1 and two to user 3, so user 1 owns 10 + 2 existing = 12. The user-3
        // rows check that the list is filtered by user.
        for (int i = 0; i < 12; i++) {
            Store.Withdrawal w = new Store.Withdrawal();
            w.user_id = i < 10 ? 1 : 3;
            w.type = 2;
            w.account = "zhangwei@example.com";
            w.amount = 1;
            w.addtime = 1740000000L + i;
            server.store().withdrawals.add(w);
        }
        WithdrawListActivity activity = Robolectric.buildActivity(WithdrawListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The first page stops at 10 of the 12, so the next page must bring the last 2.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 10);

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        TestBackend.waitUntil(() -> {
            // Each check advances the main looper by 100 ms so that delayed main-thread work
            // started by autoLoadMore gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return list.getAdapter().getItemCount() == 12;
        });
    }
}
