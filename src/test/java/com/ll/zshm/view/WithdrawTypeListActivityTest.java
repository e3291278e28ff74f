/*
 * Robolectric tests of WithdrawTypeListActivity and its add, edit and unbind dialogs, checked on
 * screen and in the withdrawWays of the server's store. open logs in, builds the activity and
 * waits until the row count and the add button's state match what is expected. clickForDialog and
 * clickForToast click a view and wait for a new dialog or toast. Bank-name lookup runs when the
 * card number is typed. The WeChat tests feed authorization results through WXEntryActivity using
 * WXPayEntryActivityTest.wechatAnswers while the list activity is alive.
 */
package com.ll.zshm.view;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.widget.AddWithdrawType2Dialog;
import com.ll.zshm.widget.AddWithdrawTypeDialog;
import com.ll.zshm.wxapi.WXEntryActivity;
import com.ll.zshm.wxapi.WXPayEntryActivityTest;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 提现方式：列表、绑定银行卡（按卡号查开户行）、修改银行卡、确认后解绑支付宝、三种都绑定后隐藏添加，
 * 微信授权（WXEntryActivity 带回 code）后绑定微信，微信/支付宝授权在这里不可用时的提示
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTypeListActivityTest {

    private StandInServer server;
    /**
     * Kept so tearDown can destroy the activity; every test calls open, which sets it.
     */
    private ActivityController<WithdrawTypeListActivity> controller;
    private WithdrawTypeListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** 结束时销毁（注销 EventBus，不再收微信授权结果） */
    @After
    public void tearDown() {
        controller.destroy();
    }

    /**
     * count is the number of ways the logged-in user has bound; it must match before tests read
     * rows or the add button.
     */
    private void open(String phone, String password, final int count) {
        TestBackend.logIn(phone, password);
        controller = Robolectric.buildActivity(WithdrawTypeListActivity.class).setup();
        activity = controller.get();
        list = activity.findViewById(R.id.recyclerview);
        // 列表返回后：三种都绑定时隐藏“添加”，否则显示
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == count
                && activity.findViewById(R.id.tv_add_type).getVisibility() == (count == 3 ? View.GONE : View.VISIBLE));
    }

    private String item(int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.tv_withdraw_type)).getText().toString();
    }

    private Store.WithdrawWay way(int user, int type) {
        // Returns the first way of this user and type, or null when none is bound. Types are 1
        // WeChat, 2 Alipay and 3 bank card, as the rows and labels in these tests show.
        for (Store.WithdrawWay w : server.store().withdrawWays) if (w.user_id == user && w.type == type) return w;
        return null;
    }

    /** 点击后等到出现新的提示 */
    private static void clickForToast(View view) {
        final CharSequence before = ShadowToast.getTextOfLatestToast();
        view.performClick();
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != before);
    }

    private static Dialog clickForDialog(View view) {
        // Uses the same wait as clickForToast, by identity of the latest dialog, and returns the
        // dialog that appeared.
        final Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void bindsABankCardWithTheBankLookedUpFromItsNumber() {
        // The 13800000003 account starts with no way bound.
        open("13800000003", "654321", 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_type).getVisibility());
        final Dialog dialog = clickForDialog(activity.findViewById(R.id.tv_add_type));
        assertTrue(dialog instanceof AddWithdrawTypeDialog);
        // Picks the bank-card option; without it the dialog targets WeChat while WeChat is
        // unbound, as the authorization tests show.
        dialog.findViewById(R.id.layout_unionpay).performClick();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("李四");
        final EditText bank = dialog.findViewById(R.id.et_back_name);

        // 前缀不在替身的数据里：查不到开户行，提交时界面要求填写
        ((EditText) dialog.findViewById(R.id.et_zhangaho)).setText("9999999999999999");
        // The lookup starts from the text change alone; no button is clicked.
        TestBackend.waitUntil(() -> "无法识别该银行卡".equals(ShadowToast.getTextOfLatestToast()));
        // With no bank name filled in, confirming is refused with a toast.
        clickForToast(dialog.findViewById(R.id.tv_ok));
        assertEquals("请填写开户行", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.et_zhangaho)).setText("6222020000000000001");
        TestBackend.waitUntil(() -> "中国工商银行".equals(bank.getText().toString()));
        dialog.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isShowing());
        // The label keeps the first three and last four digits: 6222020000000000001 gives
        // 622****0001.
        assertEquals("银行卡(622****0001)", item(0));
        Store.WithdrawWay w = way(3, 3);
        assertEquals("李四", w.realName);
        assertEquals("6222020000000000001", w.account);
        assertEquals("中国工商银行", w.bank_name);
    }

    /** 微信、支付宝都已绑定：添加时只剩银行卡，填好卡号和开户行即可绑定 */
    @Test
    public void bindsABankCardWhenItIsTheOnlyTypeLeft() {
        for (int type = 1; type <= 2; type++) {
            Store.WithdrawWay w = new Store.WithdrawWay();
            w.user_id = 3;
            w.type = type;
            w.realName = "李四";
            w.account = "oAbCdEfGhIjKlMnOp";
            w.bank_name = "";
            server.store().withdrawWays.add(w);
        }
        open("13800000003", "654321", 2);
        final Dialog dialog = clickForDialog(activity.findViewById(R.id.tv_add_type));
        // The bank-card option is never clicked here, so the name and number go into the dialog as
        // it opens with only that type left.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_unionpay).getVisibility());
        ((EditText) dialog.findViewById(R.id.et_name)).setText("李四");
        ((EditText) dialog.findViewById(R.id.et_zhangaho)).setText("6222020000000000001");
        TestBackend.waitUntil(() -> "中国工商银行".equals(((EditText) dialog.findViewById(R.id.et_back_name)).getText().toString()));
        dialog.findViewById(R.id.tv_ok).performClick();
        // A third row means all three types are now bound.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("6222020000000000001", way(3, 3).account);
    }

    @Test
    public void editsTheBoundBankCard() {
        open("13800000001", "123456", 2);
        // Row 1 is the bank card. Its button opens AddWithdrawType2Dialog to edit the card, while
        // the Alipay row's button opens a MaterialDialog to confirm unbinding.
        Dialog dialog = clickForDialog(list.getChildAt(1).findViewById(R.id.tv_unbind));
        assertTrue(dialog instanceof AddWithdrawType2Dialog);
        final EditText bank = dialog.findViewById(R.id.et_back_name);
        // The dialog opens filled with the bound card's bank name.
        assertEquals("中国农业银行", bank.getText().toString());

        ((EditText) dialog.findViewById(R.id.et_zhangaho)).setText("6217000000000000000");
        TestBackend.waitUntil(() -> "中国建设银行".equals(bank.getText().toString()));
        dialog.findViewById(R.id.tv_ok).performClick();
        // 6217000000000000000 shows as 621****0000.
        TestBackend.waitUntil(() -> "银行卡(621****0000)".equals(item(1)));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6217000000000000000", way(1, 3).account);
        assertEquals("中国建设银行", way(1, 3).bank_name);
    }

    @Test
    public void unbindsAlipayAfterTheConfirmAndHidesAddWhenAllAreBound() {
        // Adding WeChat gives user 1 all three types, so open expects three rows and a hidden add
        // button. WeChat's row comes first, leaving Alipay at row 1.
        Store.WithdrawWay wechat = new Store.WithdrawWay();
        wechat.user_id = 1;
        wechat.type = 1;
        wechat.realName = "张伟";
        wechat.account = "oAbCdEfGhIjKlMnOp";
        wechat.bank_name = "";
        server.store().withdrawWays.add(wechat);
        open("13800000001", "123456", 3);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_add_type).getVisibility());
        assertEquals("支付宝(zha****.com)", item(1));

        final MaterialDialog cancel = (MaterialDialog) clickForDialog(list.getChildAt(1).findViewById(R.id.tv_unbind));
        cancel.getActionButton(DialogAction.NEGATIVE).performClick();
        TestBackend.waitUntil(() -> !cancel.isShowing());
        // Cancelling keeps all three ways in the store.
        assertEquals(3, server.store().withdrawWays.size());

        MaterialDialog confirm = (MaterialDialog) clickForDialog(list.getChildAt(1).findViewById(R.id.tv_unbind));
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        assertNull(way(1, 2));
        // With Alipay gone, the bank card moves up to row 1 and adding is possible again.
        assertEquals("银行卡(622****8901)", item(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_type).getVisibility());

        // 只剩支付宝可添加
        Dialog add = clickForDialog(activity.findViewById(R.id.tv_add_type));
        assertEquals(View.GONE, add.findViewById(R.id.layout_wechat).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.layout_ali).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.layout_unionpay).getVisibility());
    }

    /** 微信把授权结果交给 WXEntryActivity：取消时提示；成功时用 code 换来 openId，确定后绑定微信 */
    @Test
    public void wechatAuthorizationFillsTheOpenIdAndBindsIt() {
        // No option is selected, so authorization targets WeChat, the default while it is unbound.
        open("13800000003", "654321", 0);
        Dialog dialog = clickForDialog(activity.findViewById(R.id.tv_add_type));
        ((EditText) dialog.findViewById(R.id.et_name)).setText("李四");
        final TextView account = dialog.findViewById(R.id.tv_account);

        SendAuth.Resp cancel = new SendAuth.Resp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // wechatAnswers builds the Intent that WeChat would send; WXEntryActivity handles it
        // during setup and finishes.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class,
                WXPayEntryActivityTest.wechatAnswers(cancel, WXEntryActivity.class)).setup().get();
        assertTrue(entry.isFinishing());
        TestBackend.waitUntil(() -> "已取消微信授权".equals(ShadowToast.getTextOfLatestToast()));
        // A cancelled authorization leaves the account field empty.
        assertEquals("", account.getText().toString());

        SendAuth.Resp ok = new SendAuth.Resp();
        ok.code = "wxcode0001";
        ok.state = "zshm_withdraw";
        // The activity need not be kept: the result reaches the open dialog, which fills
        // tv_account with the openId the server issued for this code.
        Robolectric.buildActivity(WXEntryActivity.class, WXPayEntryActivityTest.wechatAnswers(ok, WXEntryActivity.class)).setup();
        TestBackend.waitUntil(() -> account.getText().length() > 0);
        String openId = account.getText().toString();
        // Only the openId's leading "o" is checked, because its value comes from the server.
        assertTrue(openId, openId.startsWith("o"));

        dialog.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitUntil(() -> list.getChildCount() == 1);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(openId, way(3, 1).account);
        assertEquals("李四", way(3, 1).realName);
        // The same masking rule applies: the first three characters, four stars, then the last
        // four.
        assertEquals("微信(" + openId.substring(0, 3) + "****" + openId.substring(openId.length() - 4) + ")", item(0));
    }

    @Test
    public void showsWhyWechatAndAlipayCannotAuthorize() {
        open("13800000003", "654321", 0);
        Dialog dialog = clickForDialog(activity.findViewById(R.id.tv_add_type));
        ((EditText) dialog.findViewById(R.id.et_name)).setText("李四");
        // Robolectric's package manager has no WeChat app installed, so authorizing stops at this
        // toast.
        clickForToast(dialog.findViewById(R.id.tv_authorize));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Confirming without an authorized account is refused.
        clickForToast(dialog.findViewById(R.id.tv_ok));
        assertEquals("请先授权", ShadowToast.getTextOfLatestToast());

        dialog.findViewById(R.id.layout_ali).performClick();
        clickForToast(dialog.findViewById(R.id.tv_authorize));
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());

        // 装了支付宝：替身 SDK 拒绝授权
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "com.alipay.mobile.quinox.SchemeLauncherActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        clickForToast(dialog.findViewById(R.id.tv_authorize));
        assertEquals("支付宝授权失败: 支付宝不可用", ShadowToast.getTextOfLatestToast());
        // The failed authorization binds nothing for type 2.
        assertNull(way(3, 2));
    }
}
