/*
 * Checks that tapping the wallet row for user 2, who has no pay password yet, opens
 * SetPayPasswordDialog; that the dialog rejects a short and then a mismatched password with
 * toasts; and that a valid one is saved in the Store, so the next tap opens WalletActivity.
 */
package com.ll.zshm.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.view.MainActivity;
import com.ll.zshm.view.WalletActivity;
import com.ll.zshm.widget.SetPayPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * “我的”→钱包：未设置支付密码时先设置（SetPayPasswordDialog → user/addPayPassword），之后打开钱包
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Fills both password fields and taps OK; the caller reads the toast this causes.
     */
    private static void setPassword(Dialog dialog, String password, String again) {
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.et_password_again)).setText(again);
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void walletAsksForAPayPasswordFirst() {
        StandInServer server = TestBackend.start();
        TestBackend.logIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestBackend.waitUntil(() -> UserUtils.getUserId() == 2);
        // Fragment 3 of MainActivity is taken as the Mine tab that holds the wallet row.
        View wallet = main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.layout_wallet);

        wallet.performClick();
        TestBackend.waitUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SetPayPasswordDialog);
        setPassword(dialog, "1234", "1234");
        // Length is checked first: "1234" has 4 digits, not 6.
        assertEquals("请输入6位支付密码", ShadowToast.getTextOfLatestToast());
        setPassword(dialog, "654321", "654320");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        setPassword(dialog, "654321", "654321");
        TestBackend.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.User user = server.store().user(2);
        assertEquals("654321", user.pay_password);
        // After saving, the user has is_set_pay 2 and the entered password.
        assertEquals(2, user.is_set_pay);

        // The same row now skips the dialog and starts WalletActivity.
        wallet.performClick();
        TestBackend.waitUntil(() -> true);
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
