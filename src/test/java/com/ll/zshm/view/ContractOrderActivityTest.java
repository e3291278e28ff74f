/*
 * Pays contract instalments in ContractOrderActivity, reached the way a user would: log in, open
 * MainActivity so the user id and pay-password flag are known, open ContractDetailActivity, click
 * its pay button and build the started activity from its intent. Each payment clicks a row's pay
 * button, picks a way in SelectPayDialog and confirms. The balance way then asks for the pay
 * password in InputPayPasswordDialog, or first asks for one to be set. Results are checked three
 * ways: toasts and row views, the instalment and user records in the server store, and the
 * ContractRefreshValue events this test object receives as an EventBus subscriber.
 */
package com.ll.zshm.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.value.event.ContractRefreshValue;
import com.ll.zshm.widget.InputPayPasswordDialog;
import com.ll.zshm.widget.SelectPayDialog;
import com.ll.zshm.widget.SetPayPasswordDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 合同分期支付：选择支付方式，余额要支付密码（没有时先设置），支付宝 / 微信替身不付款；付款后发 ContractRefreshValue
 */
@RunWith(RobolectricTestRunner.class)
public class ContractOrderActivityTest {

    private StandInServer server;
    /**
     * Raised by onRefresh; the first test expects it to move only on a balance payment that
     * succeeds.
     */
    private int refreshes;
    /**
     * Every controller built here, including each MainActivity, so tearDown can destroy them all.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestBackend.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus would otherwise keep this test object registered and deliver later
        // tests' events to it.
        EventBus.getDefault().unregister(this);
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
    }

    @Subscribe
    public void onRefresh(ContractRefreshValue value) {
        refreshes++;
    }

    /** 登录后到“我的”（它记下是否设置了支付密码），打开合同详情 */
    private ContractDetailActivity logInAndOpen(String phone, String password, String orderId) {
        TestBackend.logIn(phone, password);
        opened.add(Robolectric.buildActivity(MainActivity.class).setup());
        // A user id above 0 means MainActivity's user request has come back.
        TestBackend.waitUntil(() -> UserUtils.getUserId() > 0);
        ActivityController<ContractDetailActivity> detail = Robolectric.buildActivity(ContractDetailActivity.class,
                new Intent().putExtra("order_id", orderId)).setup();
        opened.add(detail);
        // The pay button is shown only once the contract has loaded and its status offers payment
        // or the order list.
        TestBackend.waitUntil(() -> detail.get().findViewById(R.id.tv_pay).isShown());
        return detail.get();
    }

    private ContractOrderActivity orders(ContractDetailActivity detail) {
        detail.findViewById(R.id.tv_pay).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        TestBackend.waitUntil(() -> true);
        ActivityController<ContractOrderActivity> controller = Robolectric.buildActivity(ContractOrderActivity.class, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static View item(ContractOrderActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // A 3000 px tall layout makes every instalment row a child, so child index equals adapter
        // position.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list.getChildAt(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** 点“支付”，在 SelectPayDialog 里选一种方式确认 */
    private static void pay(ContractOrderActivity activity, int position, int way) {
        item(activity, position).findViewById(R.id.tv_pay).performClick();
        Dialog select = ShadowDialog.getLatestDialog();
        assertTrue(select instanceof SelectPayDialog);
        // way is the id of a radio button in the dialog: balance, Alipay or WeChat.
        select.findViewById(way).performClick();
        select.findViewById(R.id.tv_ok).performClick();
    }

    private static void enterPayPassword(String password) {
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof InputPayPasswordDialog);
        ((EditText) input.findViewById(R.id.et_password)).setText(password);
        input.findViewById(R.id.tv_ok).performClick();
    }

    /**
     * Searches every contract's instalments in the store by detail id and returns null when none
     * match.
     */
    private Store.SubOrder instalment(String id) {
        for (Store.Contract c : server.store().contracts) {
            for (Store.SubOrder d : c.orderList) {
                if (d.order_detail_id.equals(id)) {
                    return d;
                }
            }
        }
        return null;
    }

    /** 余额：密码错不付，对了扣余额、记已付；支付宝 / 微信（替身）不付款 */
    @Test
    public void payAnInstalmentFromTheBalanceButNotThroughAlipayOrWechat() {
        ContractOrderActivity activity = orders(logInAndOpen("13800000001", "123456", "HT202401001"));
        assertEquals("已支付", text(item(activity, 0), R.id.tv_order_status));
        assertEquals("余额支付", text(item(activity, 0), R.id.tv_pay_type));
        assertEquals("未支付", text(item(activity, 1), R.id.tv_order_status));
        assertEquals(View.GONE, item(activity, 1).findViewById(R.id.layout_pay_time).getVisibility());

        pay(activity, 1, R.id.rb_balance);
        // With a wrong password the instalment stays unpaid at status 0.
        enterPayPassword("111111");
        TestBackend.waitUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, instalment("HT202401001-2").status);

        pay(activity, 1, R.id.rb_balance);
        enterPayPassword("123456");
        TestBackend.waitUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        View paid = item(activity, 1);
        assertEquals("已支付", text(paid, R.id.tv_order_status));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.layout_pay_time).getVisibility());
        assertEquals("余额支付", text(paid, R.id.tv_pay_type));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_pay).getVisibility());
        // Exactly one ContractRefreshValue so far, from the successful balance payment.
        assertEquals(1, refreshes);
        assertEquals(1, instalment("HT202401001-2").status);
        assertEquals("余额支付", instalment("HT202401001-2").payment_name);
        // 3280.5 is what remains of user 1's balance once the instalment is deducted; the Alipay
        // and WeChat tries below must leave it unchanged.
        assertEquals(3280.5, server.store().user(1).balance, 0.001);

        pay(activity, 2, R.id.rb_alipay);
        // Neither Alipay nor WeChat completes, so the store, balance and refresh count stay as
        // they were.
        TestBackend.waitUntil(() -> "支付宝支付失败: 支付宝不可用".equals(ShadowToast.getTextOfLatestToast()));
        pay(activity, 2, R.id.rb_wechat);
        TestBackend.waitUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未支付", text(item(activity, 2), R.id.tv_order_status));
        assertEquals(0, instalment("HT202401001-3").status);
        assertEquals(3280.5, server.store().user(1).balance, 0.001);
        assertEquals(1, refreshes);
    }

    /** 没有支付密码：先设置；余额不足时不付；付清后待付款的合同生效，合同详情重新加载 */
    @Test
    public void setThePayPasswordFirstThenPayOffTheContract() {
        Store.User user = server.store().user(3);
        // User 3 gets is_set_pay 1 with no stored pay password before logging in; the flow below
        // still ends at the set-password prompt.
        user.is_set_pay = 1;
        user.pay_password = null;
        ContractDetailActivity detail = logInAndOpen("13800000003", "654321", "HT202501004");
        assertEquals("去支付", text(detail.getWindow().getDecorView(), R.id.tv_pay));
        ContractOrderActivity activity = orders(detail);

        pay(activity, 0, R.id.rb_balance);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("请先设置支付密码", ask.getContentView().getText().toString());
        // Accepting the prompt opens SetPayPasswordDialog, which needs the password typed twice.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        Dialog set = ShadowDialog.getLatestDialog();
        assertTrue(set instanceof SetPayPasswordDialog);
        ((EditText) set.findViewById(R.id.et_password)).setText("246810");
        ((EditText) set.findViewById(R.id.et_password_again)).setText("246810");
        set.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The password set through the dialog is written into the store's user record.
        assertEquals("246810", user.pay_password);

        pay(activity, 0, R.id.rb_balance);
        enterPayPassword("246810");
        TestBackend.waitUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The payment is refused and the balance of 56 is left untouched.
        assertEquals(56, user.balance, 0.001);

        // Raised to 30000; the 6000 left afterwards shows the payment took 30000 − 6000 = 24000.
        user.balance = 30000;
        pay(activity, 0, R.id.rb_balance);
        enterPayPassword("246810");
        // Paying this instalment off makes the contract effective; the detail activity, still
        // open, reloads on the refresh event and shows "已生效".
        TestBackend.waitUntil(() -> "已生效".equals(text(detail.getWindow().getDecorView(), R.id.tv_order_status)));
        assertEquals("查看订单", text(detail.getWindow().getDecorView(), R.id.tv_pay));
        assertEquals(6000, user.balance, 0.001);
    }
}
