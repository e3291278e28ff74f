/*
 * Robolectric tests that reach the wallet from MainActivity and check its balance against the
 * store behind the server that TestBackend starts. Each test logs in, builds MainActivity, clicks
 * the wallet entry and inspects what Robolectric recorded, because started activities are only
 * captured, not launched. The first test then builds WalletActivity from the captured Intent,
 * changes the store and posts a refresh event. The second test expects a dialog instead of
 * navigation.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.value.event.BalanceRefreshValue;
import com.ll.zshm.widget.SetPayPasswordDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 钱包：我的 → 钱包（已设支付密码）显示余额，BalanceRefreshValue 重新加载，标题右侧进余额明细
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @Test
    public void opensFromMineAndShowsAndReloadsTheBalance() {
        TestBackend.logIn("13800000001", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking before the pay-password flag reaches 2 (the is_set_pay value that
        // addPayPassword stores) would take the second test's dialog path instead.
        TestBackend.waitUntil(() -> UserUtils.getIsPayPassword() == 2);
        main.findViewById(R.id.layout_wallet).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), next.getComponent().getClassName());

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, next).setup().get();
        final TextView balance = wallet.findViewById(R.id.tv_balance);
        TestBackend.waitUntil(() -> "15280.50".equals(balance.getText().toString()));

        // The store is changed directly, so only a reload triggered by the event can change the
        // text; 15000 then shows as "15000.00".
        server.store().user(1).balance = 15000;
        EventBus.getDefault().post(new BalanceRefreshValue());
        TestBackend.waitUntil(() -> "15000.00".equals(balance.getText().toString()));

        wallet.findViewById(R.id.tv_title_right).performClick();
        assertEquals(BalanceDetailActivity.class.getName(),
                shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void asksToSetAPayPasswordFirst() {
        TestBackend.logIn("13800000002", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops anything queued during setup, so the null check below covers only the wallet
        // click.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.layout_wallet).performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SetPayPasswordDialog);
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
