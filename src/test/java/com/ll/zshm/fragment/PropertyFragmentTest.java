/*
 * Tests the property tab, fragment 1 of MainActivity, in three states: logged out, logged in
 * without stalls, and logged in as user 1 with two stalls. The recharge path taps a stall, picks a
 * water and an electric card in CardSelectDialog, picks amounts and taps recharge; the expected
 * totals follow from the unit prices 3.50 and 1.20. It ends by matching the order handed to
 * RechargeActivity against the new row in the Store.
 */
package com.ll.zshm.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.value.RechargeOrderValue;
import com.ll.zshm.view.LoginActivity;
import com.ll.zshm.view.MainActivity;
import com.ll.zshm.view.RechargeActivity;
import com.ll.zshm.view.StallRelatedActivity;
import com.ll.zshm.widget.CardSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 物业页：未登录 / 未关联的提示；选摊位 → 选水卡/电卡 → 选数量 → 下充值单，进入支付页
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyFragmentTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Reads a TextView's text under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Measuring with 0,0 (unspecified) and laying out at 1000 by 1000 makes a RecyclerView create
     * its item views, so getChildAt has something to return.
     */
    private static void layout(View v) {
        v.measure(0, 0);
        v.layout(0, 0, 1000, 1000);
    }

    /**
     * Pairs each tap with a waitUntil call whose condition is already true, the same pairing the
     * other tests use after a click.
     */
    private static void click(View v) {
        v.performClick();
        TestBackend.waitUntil(() -> true);
    }

    /** 主页的 物业 页签 */
    private static View propertyTab(MainActivity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) ; // 登录后打开的主页
        // Fragment 1 is taken as the property tab; the loop before it empties the recorded
        // activity starts.
        return activity.getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void tipWhenLoggedOutOrWithoutStalls() {
        // No logIn call comes before this build, so the tab shows the logged-out tip.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = propertyTab(activity);
        assertEquals(View.VISIBLE, root.findViewById(R.id.layout_tip).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.layout_recharge).getVisibility());
        assertEquals("您还没有登录", text(root, R.id.tv_tip_msg));
        click(root.findViewById(R.id.tv_tip_btn));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestBackend.logIn("13800000002", "123456");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = propertyTab(again);
        // The tip text changes after the build, so the test waits for the no-stall message.
        TestBackend.waitUntil(() -> "您还没关联商铺".equals(text(tab, R.id.tv_tip_msg)));
        assertEquals("去关联", text(tab, R.id.tv_tip_btn));
        click(tab.findViewById(R.id.tv_tip_btn));
        assertEquals(StallRelatedActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chooseCardsAndAmountsThenCreateTheOrder() {
        TestBackend.logIn("13800000001", "123456");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = propertyTab(activity);
        RecyclerView stalls = root.findViewById(R.id.rc_stall);
        // Waits until both the two stalls and the visible notice are in place.
        TestBackend.waitUntil(() -> stalls.getAdapter().getItemCount() == 2
                && root.findViewById(R.id.layout_notice).getVisibility() == View.VISIBLE);
        assertEquals("关于2025年清明节期间市场营业时间的通知：4月4日至6日正常营业。", text(root, R.id.tv_notice_content));

        click(root.findViewById(R.id.tv_recharge));
        // Recharge with no stall chosen only toasts.
        assertEquals("请选择摊位号", ShadowToast.getTextOfLatestToast());

        // Layout is redone inside the wait, since children only appear once the adapter has its 2
        // items and the list is laid out again.
        TestBackend.waitUntil(() -> {
            layout(stalls);
            return stalls.getChildCount() == 2;
        });
        click(stalls.getChildAt(1)); // A-102 未签约
        assertEquals("该摊位还未签订合同，请先签订合同", ShadowToast.getTextOfLatestToast());
        click(stalls.getChildAt(0));
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CardSelectDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK with no card chosen toasts instead of closing the dialog.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("请选择充值卡号", ShadowToast.getTextOfLatestToast());
        RecyclerView water = dialog.findViewById(R.id.rc_water_card), electric = dialog.findViewById(R.id.rc_electricity_card);
        TestBackend.waitUntil(() -> {
            layout(water);
            layout(electric);
            return water.getChildCount() > 0 && electric.getChildCount() > 0;
        });
        click(water.getChildAt(0));
        click(electric.getChildAt(0));
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("水费单价：3.50元/方", text(root, R.id.tv_water_fee));
        assertEquals("电费单价：1.20元/度", text(root, R.id.tv_electricity_fee));
        assertEquals("商业用水 W1001", text(root, R.id.tv_water_card_number));
        // The default of 50 for each gives 50 × 3.50 + 50 × 1.20 = 175 + 60 = 235.
        assertEquals("充值合计：235.00元", text(root, R.id.tv_money)); // 默认各 50

        // 水 其他（先不填），电 100 度
        RecyclerView waterAmounts = root.findViewById(R.id.rc_water), electricAmounts = root.findViewById(R.id.rc_electricity_fee);
        layout(waterAmounts);
        layout(electricAmounts);
        // Water child 3 is the item with its own EditText, left empty here; electric child 1 is
        // the 100 option.
        click(waterAmounts.getChildAt(3));
        click(electricAmounts.getChildAt(1));
        click(root.findViewById(R.id.tv_recharge));
        // An empty custom amount blocks the order with this toast.
        assertEquals("请输入正确立方数", ShadowToast.getTextOfLatestToast());
        // Laid out again before reaching child 3's EditText.
        layout(waterAmounts);
        ((EditText) waterAmounts.getChildAt(3).findViewById(R.id.et)).setText("20");
        assertEquals("充值合计：190.00元", text(root, R.id.tv_money)); // 20 × 3.5 + 100 × 1.2

        // The count before the order is the index the new order gets.
        int before = server.store().rechargeOrders.size();
        click(root.findViewById(R.id.tv_recharge));
        TestBackend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
        RechargeOrderValue order = (RechargeOrderValue) next.getSerializableExtra("order");
        assertEquals(before + 1, server.store().rechargeOrders.size());
        Store.RechargeOrder stored = server.store().rechargeOrders.get(before);
        assertEquals(stored.order_id, order.getOrder_id());
        assertEquals(190f, order.getMoney(), 0.001);
        assertEquals("A-101", order.getBooth_name());
        // Items are stored water first: item 0 carries 20, and item 1 is the electric card E1001
        // with 100.
        assertEquals(20, stored.items.get(0).number, 0.001);
        assertEquals("E1001", stored.items.get(1).card_no);
        assertEquals(100, stored.items.get(1).number, 0.001);
    }
}
