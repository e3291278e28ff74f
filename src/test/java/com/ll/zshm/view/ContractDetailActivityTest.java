/*
 * Checks ContractDetailActivity for contracts in several statuses, opening each with an order id
 * and stall id and waiting until the order number is filled in or the activity is finishing.
 * Depending on the status, the screen shows the document entry with a "查看订单" button, a WebView
 * loading the contract page from the backend, or the refusal reason. Clicks lead to
 * ContractPDFActivity or ContractOrderActivity, with the ContractValue passed as the "contract"
 * extra. Every controller opened is destroyed after the test, because the activity listens for
 * ContractRefreshValue, which one test posts after changing a contract's status in the store.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ContractValue;
import com.ll.zshm.value.event.ContractRefreshValue;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 合同详情：按状态显示合同网页、去支付、合同文档与查看订单或拒绝原因；找不到的合同；ContractRefreshValue 重新加载
 */
@RunWith(RobolectricTestRunner.class)
public class ContractDetailActivityTest {

    private StandInServer server;
    /**
     * Filled by open; emptied only by JUnit creating a new test instance.
     */
    private final List<ActivityController<ContractDetailActivity>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.logIn("13800000001", "123456");
    }

    /** 结束时销毁（注销 EventBus） */
    @After
    public void tearDown() {
        // Includes activities that already finished themselves, as in the unknown-contract test.
        for (ActivityController<ContractDetailActivity> controller : opened) {
            controller.destroy();
        }
    }

    private ContractDetailActivity open(String orderId, int stallId) {
        ActivityController<ContractDetailActivity> controller = Robolectric.buildActivity(ContractDetailActivity.class,
                new Intent().putExtra("order_id", orderId).putExtra("stall_id", stallId)).setup();
        opened.add(controller);
        ContractDetailActivity activity = controller.get();
        // The isFinishing branch covers failures where the activity closes without ever filling in
        // the order number.
        TestBackend.waitUntil(() -> activity.isFinishing() || text(activity, R.id.tv_order).length() > 0);
        return activity;
    }

    private static String text(ContractDetailActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(ContractDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void activeContractOpensItsDocumentAndOrders() {
        ContractDetailActivity activity = open("HT202401001", 1);
        assertEquals("A-101商铺租赁合同", text(activity, R.id.tv_name));
        assertEquals("A-101", text(activity, R.id.tv_stall_name));
        assertEquals("36000.00元", text(activity, R.id.tv_money));
        // The expected time goes through the same Utils.formatTime as the screen, so the check
        // does not depend on the test machine's time zone.
        assertEquals(Utils.formatTime(1703052000), text(activity, R.id.tv_time));
        assertEquals("已生效", text(activity, R.id.tv_order_status));
        assertEquals("查看订单", text(activity, R.id.tv_pay));
        assertEquals(View.VISIBLE, visibility(activity, R.id.layout_contract_content));
        assertEquals(View.GONE, visibility(activity, R.id.webView));
        assertEquals(View.GONE, visibility(activity, R.id.layout_refuse_reason));

        activity.findViewById(R.id.layout_contract_content).performClick();
        Intent pdf = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContractPDFActivity.class.getName(), pdf.getComponent().getClassName());
        ContractValue contract = (ContractValue) pdf.getSerializableExtra("contract");
        // The document path is built from the running server's port, so it is only known after
        // start.
        assertEquals("http://127.0.0.1:" + server.port() + "/files/HT202401001.pdf", contract.getPath());

        TestBackend.waitUntil(() -> true);
        activity.findViewById(R.id.tv_pay).performClick();
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContractOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The active contract carries three instalments, all handed to the order screen.
        assertEquals(3, ((ContractValue) orders.getSerializableExtra("contract")).getOrderList().size());
        TestBackend.waitUntil(() -> true);
    }

    /** 待签约：合同网页（替身给出，另一商铺没有合同时 404）；已拒绝：拒绝原因；再次加载（ContractRefreshValue）显示新的状态 */
    @Test
    public void otherStatesAndReloadOnRefreshEvent() throws Exception {
        // 我的（MineFragment）取用户信息时记下用户 id，合同网页带上它
        Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.waitUntil(() -> UserUtils.getUserId() == 1);
        ContractDetailActivity pending = open("HT202503002", 2);
        assertEquals("待签约", text(pending, R.id.tv_order_status));
        assertEquals(View.VISIBLE, visibility(pending, R.id.webView));
        assertEquals(View.GONE, visibility(pending, R.id.tv_pay));
        String url = shadowOf((WebView) pending.findViewById(R.id.webView)).getLastLoadedUrl();
        // user_id comes from what MainActivity stored and house_id matches the stall_id extra of
        // 2.
        assertEquals("http://127.0.0.1:" + server.port() + "/api/contract/index?user_id=1&house_id=2", url);
        String page = TestBackend.fetch(url);
        for (String line : new String[]{"200 ", "<h3>A-102商铺租赁合同</h3>", "商铺：蔬菜区A-102", "业主：刘秀英", "租金：30000.00元", "状态：待签约"}) {
            assertTrue(page, page.contains(line));
        }
        // Stall 5 has no contract, so the same page asked for it returns 404.
        assertTrue(TestBackend.fetch(url.replace("house_id=2", "house_id=5")).startsWith("404 "));

        ContractDetailActivity refused = open("HT202502003", 2);
        assertEquals("已拒绝", text(refused, R.id.tv_order_status));
        assertEquals(View.VISIBLE, visibility(refused, R.id.layout_refuse_reason));
        assertEquals("身份证照片不清晰，请重新提交", text(refused, R.id.tv_refuse_reason));

        // Editing the store alone leaves the screen unchanged; the post below is what makes the
        // open activities reload.
        for (Store.Contract c : server.store().contracts) {
            if (c.order_id.equals("HT202503002")) {
                c.status = 2;
            }
        }
        EventBus.getDefault().post(new ContractRefreshValue());
        // Status 2 shows as "待付款", adds the "去支付" button and keeps the contract page visible.
        TestBackend.waitUntil(() -> "待付款".equals(text(pending, R.id.tv_order_status)));
        assertEquals(View.VISIBLE, visibility(pending, R.id.tv_pay));
        assertEquals("去支付", text(pending, R.id.tv_pay));
        assertEquals(View.VISIBLE, visibility(pending, R.id.webView));
    }

    /** 找不到的合同、请求失败（未登录）：提示并关闭 */
    @Test
    public void unknownContractOrFailureCloses() {
        // An unknown order id gives a toast and a finish instead of an empty detail screen.
        ContractDetailActivity activity = open("HT000", 1);
        assertTrue(activity.isFinishing());
        assertEquals("没有找到该合同", ShadowToast.getTextOfLatestToast());

        // After logout the same known contract fails, and the activity closes with a login prompt.
        UserUtils.logout();
        ContractDetailActivity loggedOut = open("HT202401001", 1);
        assertTrue(loggedOut.isFinishing());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
