/*
 * Tests RechargeActivity payments of a water recharge order. open() logs in, creates the order
 * through HttpApi.recharge, waits for the reply, then builds the activity with that order and
 * waits for it to show the balance. Each test chooses a payment method and drives the dialogs. It
 * then checks the next started activity, the order's status and the user's balance in the server's
 * store, which together show whether the payment went through.
 */
package com.ll.zshm.view;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.value.RechargeOrderValue;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 支付水电充值订单：余额（支付密码，未设置时先设置）、支付宝、微信
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Assigned fresh in setUp; lastOrder and the balance checks read its store.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** 像物业页那样下一个充值单（水卡 number 方），返回支付页 */
    private RechargeActivity open(String phone, String password, int number) {
        // Drains every queued start, not just one, so the first start after this comes from the
        // payment screen.
        TestBackend.logIn(phone, password);
        while (shadowOf(BaseApplication.getInstance()).getNextStartedActivity() != null) ; // 登录后打开的主页
        // A one-element array lets the anonymous subscriber hand the result back out to this
        // method.
        final RechargeOrderValue[] order = new RechargeOrderValue[1];
        // The request asks for a water card recharge for house 1, card W1001, with number units
        // and type 1.
        BaseApplication.getInstance().getAppComponent().getHttpApi().recharge(ParamsMap.create().putParams("house_id", 1)
                .putParams("water", ParamsMap.create().putParams("card_no", "W1001").putParams("number", number).putParams("type", 1).build())
                .build()).subscribeWith(new BaseSubscriber<BaseValue<RechargeOrderValue>>() {
            @Override
            public void onSuccess(BaseValue<RechargeOrderValue> value) {
                order[0] = value.getData();
            }

            // A failure leaves order[0] null, so the wait below is never satisfied by it.
            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
            }
        });
        TestBackend.waitUntil(() -> order[0] != null);
        // The order is passed under the key "order", where RechargeActivity reads it.
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("order", order[0])).setup().get();
        TextView balance = activity.findViewById(R.id.tv_balance);
        TestBackend.waitUntil(() -> balance.getText().toString().startsWith("余额：")); // 布局里先写着“余额”
        return activity;
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(() -> true);
    }

    private static String text(RechargeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 输入支付密码并确认，等弹窗关闭 */
    private static void enterPayPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitUntil(() -> !dialog.isShowing());
    }

    /**
     * Takes the last stored order, which is the one open() has just created.
     */
    private Store.RechargeOrder lastOrder() {
        return server.store().rechargeOrders.get(server.store().rechargeOrders.size() - 1);
    }

    @Test
    public void payWithTheBalanceAndThePayPassword() {
        UserUtils.setIsPayPassword(2); // 我的页从 user/getUserOne 记下的
        // 10 units show as 35.00元, and 20 units in the last test cost 70 元, so each unit costs
        // 3.50 元.
        RechargeActivity activity = open("13800000001", "123456", 10);
        Store.RechargeOrder order = lastOrder();
        assertEquals("陈建国", text(activity, R.id.tv_owner_name));
        assertEquals("A-101", text(activity, R.id.tv_stall_name));
        assertEquals(order.order_id, text(activity, R.id.tv_order));
        assertEquals("35.00元", text(activity, R.id.tv_money));
        assertEquals("余额：15280.50元", text(activity, R.id.tv_balance));

        click(activity, R.id.layout_balance);
        assertTrue(activity.findViewById(R.id.img_pay_balance).isSelected());
        // With the balance method selected, tapping recharge opens the pay-password dialog.
        click(activity, R.id.tv_recharge);
        enterPayPassword("111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        // After the wrong password, the order's status stays at 1.
        assertEquals(1, order.status);

        click(activity, R.id.tv_recharge);
        enterPayPassword("123456");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("支付方式：余额支付\n支付金额：35.00元", next.getStringExtra("pay_info"));
        assertTrue(activity.isFinishing());
        assertEquals(2, order.status);
        // 15280.50 minus the 35.00 charge leaves 15245.50.
        assertEquals(15245.50, server.store().userByPhone("13800000001").balance, 0.001);
        // The newest recharge record must match this order, with type water and an amount of 35.0.
        Store.RechargeRecord record = server.store().rechargeRecords.get(server.store().rechargeRecords.size() - 1);
        assertEquals(order.order_id, record.order_id);
        assertEquals("water", record.type);
        assertEquals(35.0, record.money, 0.001);
    }

    @Test
    public void setThePayPasswordFirstWhenNoneIsSet() {
        // is_set_pay 1 with a null password makes paying ask for a new pay password first.
        Store.User user = server.store().userByPhone("13800000001");
        user.is_set_pay = 1;
        user.pay_password = null;
        RechargeActivity activity = open("13800000001", "123456", 10);
        click(activity, R.id.layout_balance);
        click(activity, R.id.tv_recharge);

        Dialog set = ShadowDialog.getLatestDialog();
        ((EditText) set.findViewById(R.id.et_password)).setText("246810");
        ((EditText) set.findViewById(R.id.et_password_again)).setText("246811");
        set.findViewById(R.id.tv_ok).performClick();
        // The mismatch is caught on the device, so the toast is there without waiting.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.et_password_again)).setText("246810");
        set.findViewById(R.id.tv_ok).performClick();
        // 先等到答复（等待中显示的“加载中”也是新弹窗），再等输入支付密码的弹窗
        TestBackend.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast())
                && ShadowDialog.getLatestDialog() != set && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("246810", user.pay_password);
        // Once the password is set, the local flag becomes 2, which is the value the first test
        // sets by hand.
        assertEquals(2, UserUtils.getIsPayPassword());

        enterPayPassword("246810");
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, lastOrder().status);
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidAndTooLittleBalanceIsRefused() {
        RechargeActivity activity = open("13800000003", "654321", 20); // 70 元，余额 56 元
        // The 70 元 order exceeds the 56 元 balance, so the balance tip is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_balance_tip).getVisibility());
        // Choosing the balance is refused with a toast, and alipay stays selected.
        click(activity, R.id.layout_balance);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.img_pay_alipay).isSelected());

        click(activity, R.id.tv_recharge);
        TestBackend.waitUntil(() -> "支付宝支付失败: 支付宝不可用".equals(ShadowToast.getTextOfLatestToast()));
        click(activity, R.id.layout_wx);
        click(activity, R.id.tv_recharge);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // No activity was started, so nothing reached PaySuccessActivity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, lastOrder().status);
        assertEquals(56, server.store().userByPhone("13800000003").balance, 0.001);
    }
}
