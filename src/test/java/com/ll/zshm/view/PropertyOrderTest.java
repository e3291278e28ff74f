/*
 * Follows the property-fee flow end to end, from the unpaid and paid tabs of
 * PropertyOrderListActivity to the detail screen, the sub-order screen, and payment of one
 * sub-order. Each screen is built from the intent the previous click started, which next() reads
 * from the application shadow. After a payment, assertions check the shown rows and the server's
 * store, so both the UI refresh and the server-side state change are verified.
 */
package com.ll.zshm.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的物业费：未缴 / 已缴列表 → 详情 → 子订单逐笔缴费（余额 + 支付密码）→ 详情与列表刷新
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyOrderTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * RecyclerView creates no child views until it has been measured and laid out, so getChildAt
     * would return null. Laying it out in a 1000x2000 box binds the visible rows. Calling this
     * again after a data change rebinds them.
     */
    private static RecyclerView list(View root) {
        RecyclerView rc = root.findViewById(R.id.recyclerview);
        rc.measure(0, 0);
        rc.layout(0, 0, 1000, 2000);
        return rc;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Read from the application shadow, so starts from any activity are seen; each call removes
     * one intent from the queue.
     */
    private static Intent next() {
        return shadowOf(BaseApplication.getInstance()).getNextStartedActivity();
    }

    /**
     * progress_img turning GONE is used as the signal that the tab's list has finished loading.
     */
    private static View tab(PropertyOrderListActivity activity, int i) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        View view = fragments.get(i).getView();
        TestBackend.waitUntil(() -> view.findViewById(R.id.progress_img).getVisibility() == View.GONE);
        return view;
    }

    /** 子订单的 去支付 → 选支付方式（rb 为 -1 时用默认的余额） */
    private static void payItem(RecyclerView items, int position, int rb) {
        items.getChildAt(position).findViewById(R.id.tv_pay).performClick();
        TestBackend.waitUntil(() -> true);
        Dialog select = ShadowDialog.getLatestDialog();
        if (rb != -1) ((RadioGroup) select.findViewById(R.id.rg_pay_type)).check(rb);
        select.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitUntil(() -> true);
    }

    /**
     * Waiting for the dialog to close means the reply has arrived, so the toast checked afterwards
     * belongs to this attempt.
     */
    private static void enterPayPassword(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText(password);
        dialog.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitUntil(() -> !dialog.isShowing());
    }

    @Test
    public void payTheUnpaidPartOfAnOrderWithTheBalance() {
        TestBackend.logIn("13800000001", "123456");
        // A value of 2 here makes paying ask for the existing pay password rather than for a new
        // one to be set.
        UserUtils.setIsPayPassword(2); // 我的页从 user/getUserOne 记下的
        // Drops the intent that the login opened, so the next call returns the detail screen's
        // intent.
        next();
        PropertyOrderListActivity listActivity = Robolectric.buildActivity(PropertyOrderListActivity.class).setup().get();
        RecyclerView unpaid = list(tab(listActivity, 0)), paid = list(tab(listActivity, 1));
        assertEquals(2, unpaid.getAdapter().getItemCount());
        assertEquals("WY202504003", text(unpaid.getChildAt(0), R.id.tv_order));
        assertEquals(View.VISIBLE, unpaid.getChildAt(1).findViewById(R.id.tv_pay).getVisibility());
        assertEquals(1, paid.getAdapter().getItemCount());
        assertEquals("WY202501001", text(paid.getChildAt(0), R.id.tv_order));
        assertEquals(View.GONE, paid.getChildAt(0).findViewById(R.id.tv_pay).getVisibility());

        // The second unpaid row is order WY202503002, whose detail is checked below.
        unpaid.getChildAt(1).performClick();
        PropertyOrderDetailActivity detail = Robolectric.buildActivity(PropertyOrderDetailActivity.class, next()).setup().get();
        View shown = detail.getWindow().getDecorView();
        TestBackend.waitUntil(() -> text(shown, R.id.tv_order).length() > 0);
        assertEquals("陈建国", text(shown, R.id.tv_name));
        assertEquals("A-101", text(shown, R.id.tv_stall_name));
        assertEquals("WY202503002", text(shown, R.id.tv_order));
        assertEquals("600.00元", text(shown, R.id.tv_money));
        assertEquals("去支付", text(shown, R.id.tv_pay));

        shown.findViewById(R.id.tv_pay).performClick();
        PropertySubOrderActivity sub = Robolectric.buildActivity(PropertySubOrderActivity.class, next()).setup().get();
        RecyclerView items = list(sub.getWindow().getDecorView());
        assertEquals("已支付", text(items.getChildAt(0), R.id.tv_order_status));
        assertEquals("余额支付", text(items.getChildAt(0), R.id.tv_pay_type));
        assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.tv_pay).getVisibility());
        assertEquals("未支付", text(items.getChildAt(1), R.id.tv_order_status));

        // The first attempt uses a wrong password, and the same sub-order is then paid again from
        // scratch with the right one.
        payItem(items, 1, -1);
        enterPayPassword("111111");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        payItem(items, 1, -1);
        enterPayPassword("123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Rows are laid out again so they show the refreshed sub-order data.
        list(sub.getWindow().getDecorView());
        assertEquals("已支付", text(items.getChildAt(1), R.id.tv_order_status));
        assertEquals(View.GONE, items.getChildAt(1).findViewById(R.id.tv_pay).getVisibility());

        // Index 1 in propertyOrders is the order opened above; with its last unpaid sub-order
        // paid, the order's status is checked as 2.
        Store.PropertyOrder order = server.store().propertyOrders.get(1);
        assertEquals(1, order.orderList.get(1).status);
        assertEquals("余额支付", order.orderList.get(1).payment_name);
        assertEquals(2, order.status);
        assertEquals(14980.50, server.store().userByPhone("13800000001").balance, 0.001);
        // PropertyOrderRefreshValue：详情重新加载，未缴列表少了这一单
        TestBackend.waitUntil(() -> "查看订单".equals(text(shown, R.id.tv_pay)));
        TestBackend.waitUntil(() -> unpaid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void setThePayPasswordFirstThenRefusalsLeaveTheFeeUnpaid() {
        // Setting is_set_pay to 1 with no stored password makes the first payment attempt open the
        // set-password dialog.
        Store.User user = server.store().userByPhone("13800000003"); // 余额 56 元，物业费 280 元
        user.is_set_pay = 1;
        user.pay_password = null;
        TestBackend.logIn("13800000003", "654321");
        // Drops the main-screen intent started by the login.
        next();
        // An order id the server does not know makes the detail screen toast and finish.
        PropertyOrderDetailActivity missing = Robolectric.buildActivity(PropertyOrderDetailActivity.class,
                new Intent().putExtra("order_id", "WY000")).setup().get();
        TestBackend.waitUntil(missing::isFinishing);
        assertEquals("没有找到物业费信息", ShadowToast.getTextOfLatestToast());

        PropertyOrderDetailActivity detail = Robolectric.buildActivity(PropertyOrderDetailActivity.class,
                new Intent().putExtra("order_id", "WY202504004")).setup().get();
        View shown = detail.getWindow().getDecorView();
        TestBackend.waitUntil(() -> "去支付".equals(text(shown, R.id.tv_pay)));
        shown.findViewById(R.id.tv_pay).performClick();
        PropertySubOrderActivity sub = Robolectric.buildActivity(PropertySubOrderActivity.class, next()).setup().get();
        RecyclerView items = list(sub.getWindow().getDecorView());

        // This first attempt shows the set-password dialog, because no pay password exists yet.
        payItem(items, 0, -1);
        Dialog set = ShadowDialog.getLatestDialog();
        ((EditText) set.findViewById(R.id.et_password)).setText("135790");
        ((EditText) set.findViewById(R.id.et_password_again)).setText("135790");
        set.findViewById(R.id.tv_ok).performClick();
        TestBackend.waitUntil(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("135790", user.pay_password);

        // The balance of 56 is below the 280 fee, so the balance payment is refused after the
        // password is accepted.
        payItem(items, 0, -1);
        enterPayPassword("135790");
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        payItem(items, 0, R.id.rb_alipay);
        TestBackend.waitUntil(() -> "支付宝支付失败: 支付宝不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The WeChat toast is checked straight away, without waiting for a reply.
        payItem(items, 0, R.id.rb_wechat);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // None of the three attempts changed the sub-order's status or the user's balance.
        assertEquals("未支付", text(items.getChildAt(0), R.id.tv_order_status));
        assertEquals(0, server.store().propertyOrders.get(3).orderList.get(0).status);
        assertEquals(56, user.balance, 0.001);
    }
}
