/*
 * Robolectric tests of linking a stall to its owner, starting from the Mine tab of MainActivity.
 * openAndChooseStall opens StallRelatedActivity from that tab and picks a stall through
 * StallListActivity's search and confirm, then hands the list's result back by hand. Both tests
 * then send a code and submit. One expects success, a stored store().link(2, 5), and the Property
 * tab switching from its tip to the recharge layout. The other walks through the refusals for an
 * empty name, a wrong owner and a wrong code, and expects no link.
 */
package com.ll.zshm.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.fragment.MineFragment;
import com.ll.zshm.fragment.PropertyFragment;
import com.ll.zshm.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 关联商铺（我的 → StallRelatedActivity，门牌号从 StallListActivity 选）：验证码（type 3）发到业主手机，
 * 业主姓名、手机号与验证码都对才关联（user/relationOwner），之后物业页重新加载
 */
@RunWith(RobolectricTestRunner.class)
public class StallRelatedActivityTest {

    /**
     * Started per test in setUp; its store and its sent codes are read to check what reached the
     * backend.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        PreferenceUtil.getInstance().putBool("show_protocol", false);
        // Logs in and turns show_protocol off before any test builds MainActivity.
        TestBackend.logIn("13800000002", "123456");
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** 点击后等 toast 出现（ButterKnife 的点击防抖也在这里放开） */
    private static String click(Activity activity, int id) {
        // Reset first, so the wait below ends only on a toast raised by this click, not on one
        // left from an earlier step.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Binds every adapter position into a fresh holder, so names are read for all items regardless
     * of what the RecyclerView has laid out.
     */
    private static List<String> booths(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(item(list, i).<TextView>findViewById(R.id.tv_area_name).getText().toString());
        }
        return names;
    }

    /**
     * Creates a view-type-0 holder and binds it to the position, returning a detached view; the
     * row selection in openAndChooseStall relies on the listener bound here.
     */
    private static View item(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Typing filters the list asynchronously; the wait ends only when the item count equals the
     * expected count.
     */
    private static void search(StallListActivity activity, String keyword, int count) {
        RecyclerView list = activity.findViewById(R.id.rv_list);
        type(activity, R.id.et_search, keyword);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == count);
    }

    /** 从我的页打开关联页，选定门牌号（拼音搜索 ganhuo 找到 干货区C-301，b-2 找到 B 区两个，选 B-202） */
    private StallRelatedActivity openAndChooseStall(MainActivity main) {
        // Finds the Mine fragment by its type among MainActivity's fragments rather than by index.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        mine.getView().findViewById(R.id.layout_related_info).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StallRelatedActivity.class.getName(), intent.getComponent().getClassName());
        StallRelatedActivity related = Robolectric.buildActivity(StallRelatedActivity.class, intent).setup().get();

        related.findViewById(R.id.layout_stall).performClick();
        Intent choose = shadowOf(related).getNextStartedActivity();
        StallListActivity stalls = Robolectric.buildActivity(StallListActivity.class, choose).setup().get();
        RecyclerView list = stalls.findViewById(R.id.rv_list);
        // Six stalls are listed before any search.
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() == 6);
        search(stalls, "ganhuo", 1);
        assertEquals(Arrays.asList("干货区C-301"), booths(list));
        // Part of the Chinese area name also matches the same single stall.
        search(stalls, "货区", 1);
        // The match ignores case: lower-case b-2 finds both B entries.
        search(stalls, "b-2", 2);
        assertEquals(Arrays.asList("B-201", "B-202"), booths(list));
        // Confirming with nothing selected is refused with a toast.
        assertEquals("请选择摊位号", click(stalls, R.id.btn_confirm));
        // Selects the second row, B-202, through the listener bound on the detached view.
        item(list, 1).findViewById(R.id.layout_item).performClick();
        stalls.findViewById(R.id.btn_confirm).performClick();
        // Confirm sets the list's result and finishes it; the code and Intent are then passed back
        // to the link screen by hand.
        TestBackend.waitUntil(stalls::isFinishing);
        shadowOf(related).receiveResult(choose, shadowOf(stalls).getResultCode(), shadowOf(stalls).getResultIntent());
        assertEquals("B-202", ((TextView) related.findViewById(R.id.tv_stall_name)).getText().toString());
        return related;
    }

    @Test
    public void linksTheChosenStallWithTheOwnersCodeAndThePropertyTabReloads() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View property = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PropertyFragment).findFirst().get().getView();
        // Before any link, the Property tab shows its no-stall tip; the wait is needed because the
        // tab loads from the server.
        TestBackend.waitUntil(() -> "您还没关联商铺".equals(((TextView) property.findViewById(R.id.tv_tip_msg)).getText().toString()));
        // Clears the starts from setup, so the next started activity in openAndChooseStall is the
        // one from the Mine tab click.
        shadowOf(main).clearNextStartedActivities();
        StallRelatedActivity related = openAndChooseStall(main);

        type(related, R.id.et_phone, "13900000202");
        related.findViewById(R.id.tv_send_code).performClick();
        // Waits until the server holds a type 3 code for the phone and the send button shows a
        // seconds countdown, so the send has both reached the server and been shown on screen.
        TestBackend.waitUntil(() -> server.code("13900000202", 3) != null
                && ((TextView) related.findViewById(R.id.tv_send_code)).getText().toString().endsWith("s"));
        type(related, R.id.et_name, "周杰");
        // The code is read straight from the server, so the entered code always matches.
        type(related, R.id.et_code, server.code("13900000202", 3));
        assertEquals("关联成功", click(related, R.id.tv_ok));
        assertTrue(related.isFinishing());
        assertNotNull(server.store().link(2, 5));

        // Linking makes the Property tab reload: the recharge layout turns visible and the tip
        // layout is hidden.
        TestBackend.waitUntil(() -> property.findViewById(R.id.layout_recharge).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, property.findViewById(R.id.layout_tip).getVisibility());
    }

    @Test
    public void refusesAnEmptyNameWrongOwnerOrWrongCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        StallRelatedActivity related = openAndChooseStall(main);
        type(related, R.id.et_phone, "13900000202");
        type(related, R.id.et_code, "000000");
        // Phone and code are filled, so the empty name is the check that fails, before any code
        // has been sent.
        assertEquals("请输入姓名", click(related, R.id.tv_ok));

        related.findViewById(R.id.tv_send_code).performClick();
        TestBackend.waitUntil(() -> server.code("13900000202", 3) != null);
        String code = server.code("13900000202", 3);
        // A different name with the real code is refused as wrong owner info, and so is the right
        // name with another phone.
        type(related, R.id.et_name, "周杰伦");
        type(related, R.id.et_code, code);
        assertEquals("业主信息不正确", click(related, R.id.tv_ok));
        type(related, R.id.et_name, "周杰");
        type(related, R.id.et_phone, "13900000201");
        assertEquals("业主信息不正确", click(related, R.id.tv_ok));
        type(related, R.id.et_phone, "13900000202");
        // Chooses a code that differs from the real one, whatever the real one is.
        type(related, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", click(related, R.id.tv_ok));
        // None of the refusals finished the screen or stored a link.
        assertFalse(related.isFinishing());
        assertNull(server.store().link(2, 5));
    }
}
