/*
 * Runs ContractListActivity, whose ViewPager holds one list fragment per contract status, looked
 * up by index in the fragment manager; each loads its status from the backend in pages of ten. The
 * first test reads a row of the first tab after a manual measure and layout, switches to index 2,
 * then clicks the first row to check the extras passed to ContractDetailActivity. The second test
 * seeds eleven contracts of status 4 before building the activity, so the tab at index 3 needs two
 * pages, while index 1 has none and shows its empty layout.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import backend.Store;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的合同：按状态分页签的合同列表，点一条打开合同详情
 */
@RunWith(RobolectricTestRunner.class)
public class ContractListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.logIn("13800000001", "123456");
    }

    private static RecyclerView list(ContractListActivity activity, int tab) {
        // In these tests a tab's list is read only after the pager has been moved to that tab.
        return activity.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void tabsListContractsByStatusAndOpenTheDetail() {
        ContractListActivity activity = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        RecyclerView pending = list(activity, 0);
        TestBackend.waitUntil(() -> pending.getAdapter().getItemCount() == 1);
        // Without a measure and layout the RecyclerView has no child views, and getChildAt(0)
        // would return null.
        pending.measure(0, 0);
        pending.layout(0, 0, 1000, 2000);
        View item = pending.getChildAt(0);
        assertEquals("HT202503002", ((TextView) item.findViewById(R.id.tv_order)).getText().toString());
        assertEquals("A-102", ((TextView) item.findViewById(R.id.tv_stall_name)).getText().toString());
        assertEquals("30000.00元", ((TextView) item.findViewById(R.id.tv_money)).getText().toString());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Moving to index 2 makes that fragment load; it holds the one active contract.
        pager.setCurrentItem(2);
        RecyclerView active = list(activity, 2);
        TestBackend.waitUntil(() -> active.getAdapter().getItemCount() == 1);

        // The row from tab 0 is clicked after the switch, and its extras must still name contract
        // HT202503002 on stall 2.
        item.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HT202503002", next.getStringExtra("order_id"));
        assertEquals(2, next.getIntExtra("stall_id", 0));
    }

    /** 10 条一页，上拉加载下一页，没有了提示“没有更多数据”；没有合同的页签显示空布局 */
    @Test
    public void pagesTenAtATimeAndShowsEmptyTabs() {
        Store store = server.store();
        // With 11 added, the tab ends at 12 rows, so the store already held one contract of this
        // status for user 1.
        for (int i = 0; i < 11; i++) {
            Store.Contract c = new Store.Contract();
            c.order_id = "HT-R" + i;
            c.user_id = 1;
            c.stall_id = 2;
            c.status = 4;
            c.addtime = 1700000000 + i;
            store.contracts.add(c);
        }
        ContractListActivity activity = Robolectric.buildActivity(ContractListActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // User 1 has no contract in the status behind index 1, so only the empty layout becomes
        // visible.
        pager.setCurrentItem(1);
        View unpaid = activity.getSupportFragmentManager().getFragments().get(1).getView();
        TestBackend.waitUntil(() -> unpaid.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, list(activity, 1).getAdapter().getItemCount());

        pager.setCurrentItem(3);
        RecyclerView refused = list(activity, 3);
        // The first page stops at 10 of the 12 rows.
        TestBackend.waitUntil(() -> refused.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = activity.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        TestBackend.waitUntil(() -> refused.getAdapter().getItemCount() == 12);
        // 收起加载动画后才能再次上拉
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        // A third page request adds no rows, since all 12 are already shown, so only the toast
        // appears.
        refresh.autoLoadMore();
        TestBackend.waitUntil(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, refused.getAdapter().getItemCount());
    }
}
