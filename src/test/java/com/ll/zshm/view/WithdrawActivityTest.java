/*
 * Robolectric tests of the withdrawal screen against the server that TestBackend starts, checked
 * both on screen and in its store. The open helper builds WithdrawActivity and waits for the
 * balance, withdrawal way and notice to load. The submit helper types an amount, clicks confirm
 * and, when given a password, fills the pay-password dialog. Tests then read the store: user 1's
 * balance, the last Withdrawal and the last Flow.
 */
package com.ll.zshm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.widget.InputPayPasswordDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 提现：余额、提现须知、默认第一个提现方式（或从提现方式列表选），界面校验，支付密码，替身的拒绝与扣款
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static WithdrawActivity open() {
        final WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // All three fields load asynchronously, and tests assert on them right after open returns,
        // so it waits for every one to be non-empty.
        TestBackend.waitUntil(() -> !text(activity, R.id.tv_balance).isEmpty()
                && !text(activity, R.id.tv_withdraw_type).isEmpty() && !text(activity, R.id.tv_withdraw_notice).isEmpty());
        return activity;
    }

    /** 填金额、点确认提现；password 不为 null 时在支付密码弹窗里输入并确定 */
    private static void submit(WithdrawActivity activity, String amount, String password) {
        ((EditText) activity.findViewById(R.id.et_money)).setText(amount);
        // The latest dialog and toast are kept before the click. The wait below ends on whichever
        // changes first, compared by identity: a pay-password dialog or a validation toast.
        final Dialog before = ShadowDialog.getLatestDialog();
        final CharSequence toast = ShadowToast.getTextOfLatestToast();
        activity.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != before || ShadowToast.getTextOfLatestToast() != toast);
        // A null password means the caller expects a toast rather than a dialog, so there is
        // nothing to fill.
        if (password == null) return;
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputPayPasswordDialog);
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_ok).performClick();
        // Callers check the toast and the store right after this returns.
        TestBackend.waitUntil(() -> !dialog.isShowing());
    }

    /**
     * User 1 is the account logged in as 13800000001 here; its balance, 15280.50, is what the
     * screen shows.
     */
    private double balance() {
        return server.store().user(1).balance;
    }

    @Test
    public void withdrawsToTheFirstWayAndRefreshesTheWallet() {
        TestBackend.logIn("13800000001", "123456");
        // Built first and kept alive so the last wait can see it refresh after the withdrawal
        // without being reopened.
        final WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        WithdrawActivity activity = open();
        assertEquals("15280.50", text(activity, R.id.tv_balance));
        assertEquals("支付宝(zha****.com)", text(activity, R.id.tv_withdraw_type));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_withdraw_notice).getVisibility());
        assertEquals(server.store().withdrawNotice, text(activity, R.id.tv_withdraw_notice));

        submit(activity, "100.5", "123456");
        assertTrue(activity.isFinishing());
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());
        // 15280.50 − 100.5 = 15180.00, which the wallet must also show.
        assertEquals(15180.0, balance(), 0.001);
        Store.Withdrawal w = server.store().withdrawals.get(server.store().withdrawals.size() - 1);
        // Type 2 is the Alipay way shown first; the list test below picks type 3, the bank card.
        assertEquals(2, w.type);
        assertEquals(100.5, w.amount, 0.001);
        Store.Flow flow = server.store().flows.get(server.store().flows.size() - 1);
        assertEquals(2, flow.type);
        assertEquals("提现", flow.typeDes);
        TestBackend.waitUntil(() -> "15180.00".equals(text(wallet, R.id.tv_balance)));
    }

    @Test
    public void withdrawsToTheWayChosenInTheList() {
        TestBackend.logIn("13800000001", "123456");
        WithdrawActivity activity = open();
        activity.findViewById(R.id.layout_withdraw_type).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawTypeListActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<WithdrawTypeListActivity> controller = Robolectric.buildActivity(WithdrawTypeListActivity.class, next).setup();
        WithdrawTypeListActivity types = controller.get();
        final RecyclerView list = types.findViewById(R.id.recyclerview);
        TestBackend.waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertTrue(types.isFinishing());
        // Robolectric does not pass results between activities, so the chosen way is handed back
        // by hand with the original request Intent.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        controller.destroy();
        assertEquals("银行卡(622****8901)", text(activity, R.id.tv_withdraw_type));

        submit(activity, "50", "123456");
        assertTrue(activity.isFinishing());
        Store.Withdrawal w = server.store().withdrawals.get(server.store().withdrawals.size() - 1);
        assertEquals(3, w.type);
        assertEquals("6228480012345678901", w.account);
    }

    @Test
    public void checksTheAmountAndRefusesWrongPasswordOrTooMuch() {
        TestBackend.logIn("13800000001", "123456");
        WithdrawActivity activity = open();

        // Zero is refused with a toast before any dialog appears, so no password is passed.
        submit(activity, "0", null);
        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());

        // One cent over the balance passes the screen's check and is refused only after the
        // password is entered.
        submit(activity, "15280.51", "123456");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        submit(activity, "10", "000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());

        assertFalse(activity.isFinishing());
        assertEquals(15280.50, balance(), 0.001);
        // Two rows are in the store before the test, so this count proves none of the three
        // attempts was recorded.
        assertEquals(2, server.store().withdrawals.size());
    }

    @Test
    public void asksForAWayWhenNoneIsBound() {
        // This account has no withdrawal way bound, as the type-list tests that open it with zero
        // rows show.
        TestBackend.logIn("13800000003", "654321");
        WithdrawActivity activity = open();
        assertEquals("+ 添加提现方式", text(activity, R.id.tv_withdraw_type));

        submit(activity, "10", null);
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
    }
}
