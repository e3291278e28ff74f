/*
 * Tests RechargeRecordActivity opened as the water screen with the user's stalls, fetched by
 * stalls() through HttpApi.userStallList. The first stall is shown at first, and its records are
 * split between two tabs, not written off and written off. Picking the second stall in the dialog
 * reloads both tabs. Tapping a record starts PaymentRecordDetailActivity, which is built from that
 * intent and checked field by field.
 */
package com.ll.zshm.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.value.UserStallValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的水费 / 电费：所选摊位的充值记录，分未核销 / 已核销，可切换摊位，点开看详情
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeRecordActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    /** 我的页传来的关联摊位（user/getUseHouseRelation） */
    private static List<UserStallValue> stalls() {
        // An Object array holds the result because a generic array cannot be created; the cast
        // below is unchecked.
        final Object[] list = new Object[1];
        BaseApplication.getInstance().getAppComponent().getHttpApi().userStallList()
                .subscribeWith(new BaseSubscriber<BaseValue<List<UserStallValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<UserStallValue>> value) {
                        list[0] = value.getData();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                    }
                });
        TestBackend.waitUntil(() -> list[0] != null);
        return (List<UserStallValue>) list[0];
    }

    /** 等两个页签都加载完，返回 [未核销, 已核销] 的列表 */
    private static View[] tabs(RechargeRecordActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        View[] views = {fragments.get(0).getView(), fragments.get(1).getView()};
        // Both tabs load on their own, so the wait lasts until both progress images are GONE.
        TestBackend.waitUntil(() -> views[0].findViewById(R.id.progress_img).getVisibility() == View.GONE
                && views[1].findViewById(R.id.progress_img).getVisibility() == View.GONE);
        return views;
    }

    /**
     * The RecyclerView is measured and laid out on each call so that rows exist, and are current,
     * before getChildAt is used.
     */
    private static RecyclerView list(View tab) {
        RecyclerView rc = tab.findViewById(R.id.recyclerview);
        rc.measure(0, 0);
        rc.layout(0, 0, 1000, 1000);
        return rc;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsOfTheChosenStallSplitByWriteOffThenSwitchStallAndOpenOne() {
        TestBackend.logIn("13800000001", "123456");
        // The stall list is passed as Serializable, and type "water" makes the title read 我的水费.
        RechargeRecordActivity activity = Robolectric.buildActivity(RechargeRecordActivity.class, new Intent()
                .putExtra("type", "water").putExtra("stall_list", (Serializable) stalls())).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("我的水费", text(root, R.id.tv_title));
        // With no stall chosen yet, the first stall, A-101, is shown.
        assertEquals("A-101", text(root, R.id.tv_stall_name));
        View[] tabs = tabs(activity);
        assertEquals(1, list(tabs[0]).getAdapter().getItemCount());
        assertEquals("CZ202504010002", text(list(tabs[0]).getChildAt(0), R.id.tv_order));
        assertEquals("350.00元", text(list(tabs[0]).getChildAt(0), R.id.tv_money));
        assertEquals(1, list(tabs[1]).getAdapter().getItemCount());
        assertEquals("CZ202503050001", text(list(tabs[1]).getChildAt(0), R.id.tv_order));

        root.findViewById(R.id.layout_stall).performClick();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView choices = list(dialog.getWindow().getDecorView());
        // Tapping the second choice switches to stall A-102 and reloads both tabs.
        choices.getChildAt(1).performClick();
        assertEquals("A-102", text(root, R.id.tv_stall_name));
        // Waits again for both tabs; the views from the first call are the same ones, so tabs
        // stays valid.
        tabs(activity);
        assertEquals(1, list(tabs[0]).getAdapter().getItemCount());
        // For A-102, the written-off tab shows its empty-state layout.
        assertEquals(View.VISIBLE, tabs[1].findViewById(R.id.layout_no_data).getVisibility());

        list(tabs[0]).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is built from the started intent and must show the A-102 record
        // CZ202504120003.
        View shown = Robolectric.buildActivity(PaymentRecordDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        assertEquals("刘秀英", text(shown, R.id.tv_name));
        assertEquals("A-102", text(shown, R.id.tv_house_number));
        assertEquals("CZ202504120003", text(shown, R.id.tv_order));
        assertEquals("W1002", text(shown, R.id.tv_card_no));
        assertEquals("175.00元", text(shown, R.id.tv_money));
        assertEquals("余额支付", text(shown, R.id.tv_pay_type));
    }
}
