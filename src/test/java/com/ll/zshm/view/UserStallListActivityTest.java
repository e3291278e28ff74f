/*
 * Robolectric tests of the linked-stall list and of unlinking a stall, each with a fresh
 * StandInServer and a logged-in user. open reaches UserStallListActivity from the Mine tab. row
 * binds one adapter position to a detached view so its texts can be read or clicked, and click
 * resets toasts, clicks and waits for the next toast. One test checks the row contents, the
 * contract period format, and that the info screen lists the same stalls. The other refuses a
 * missing and a wrong code, then unlinks with the real code and sees the list shrink.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.fragment.MineFragment;
import com.ll.zshm.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的关联摊位（我的 → UserStallListActivity，个人中心的摊位行）与取消关联（StallRelatedCancelActivity：
 * 验证码 type 4 发到业主手机 → user/cancelRelationOwner）
 */
@RunWith(RobolectricTestRunner.class)
public class UserStallListActivityTest {

    /**
     * Started per test; links and sent codes are looked up in it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        PreferenceUtil.getInstance().putBool("show_protocol", false);
        TestBackend.logIn("13800000001", "123456");
    }

    /** 从我的页进入（我的页先要取到已关联的摊位，才会打开列表而不是关联页） */
    private static UserStallListActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View related = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView().findViewById(R.id.layout_related_info);
        // A one-element array lets the lambda hand out the Intent it found.
        Intent[] next = new Intent[1];
        // Clicks inside the wait on every pass and takes whatever Intent the click started; the
        // wait stops only once that Intent targets UserStallListActivity.
        TestBackend.waitUntil(() -> {
            related.performClick();
            next[0] = shadowOf(main).getNextStartedActivity();
            return next[0] != null && next[0].getComponent().getClassName().equals(UserStallListActivity.class.getName());
        });
        UserStallListActivity list = Robolectric.buildActivity(UserStallListActivity.class, next[0]).setup().get();
        RecyclerView stalls = list.findViewById(R.id.rc_stall);
        // The stalls load asynchronously after the list opens.
        TestBackend.waitUntil(() -> stalls.getAdapter().getItemCount() > 0);
        return list;
    }

    /**
     * Binds a fresh view-type-0 holder for one position, independent of what the RecyclerView has
     * laid out; click listeners bound there work on the returned view.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reset first, so only a toast raised after this click ends the wait.
     */
    private static String click(StallRelatedCancelActivity activity, int id) {
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheLinkedStallsWithOwnerAndContractPeriod() {
        RecyclerView stalls = open().findViewById(R.id.rc_stall);
        assertEquals(2, stalls.getAdapter().getItemCount());
        View first = row(stalls, 0);
        assertEquals("陈建国", text(first, R.id.tv_owner_name));
        assertEquals("A-101", text(first, R.id.tv_stall_name));
        assertEquals("13900000101", text(first, R.id.tv_phone));
        SimpleDateFormat day = new SimpleDateFormat("yyyy.MM.dd");
        // The expected period is two fixed instants formatted as yyyy.MM.dd in the default time
        // zone and joined with a dash.
        assertEquals(day.format(new Date(1704038400000L)) + "-" + day.format(new Date(1767110400000L)), text(first, R.id.tv_time));
        assertEquals("A-102", text(row(stalls, 1), R.id.tv_stall_name));

        // The info screen's stall list holds the same linked stalls in the same order.
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RecyclerView infoStalls = info.findViewById(R.id.rc_stall);
        TestBackend.waitUntil(() -> infoStalls.getAdapter().getItemCount() == 2);
        assertEquals("A-102", text(row(infoStalls, 1), R.id.tv_stall_name));
    }

    @Test
    public void unlinksWithTheCodeSentToTheOwner() {
        UserStallListActivity list = open();
        RecyclerView stalls = list.findViewById(R.id.rc_stall);
        // Cancel on the first row starts the unlink screen for that stall.
        row(stalls, 0).findViewById(R.id.tv_cancel).performClick();
        StallRelatedCancelActivity cancel = Robolectric.buildActivity(StallRelatedCancelActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The unlink screen carries the owner name, stall and phone of the chosen row.
        assertEquals("陈建国", text(cancel.getWindow().getDecorView(), R.id.tv_owner_name));
        assertEquals("A-101", text(cancel.getWindow().getDecorView(), R.id.tv_stall));
        assertEquals("13900000101", text(cancel.getWindow().getDecorView(), R.id.tv_phone));

        // No code is typed yet, so submitting is refused.
        assertEquals("请输入验证码", click(cancel, R.id.tv_ok));
        cancel.findViewById(R.id.tv_send_code).performClick();
        // The type 4 code goes to the owner's phone shown on the row, not to the logged-in user's
        // phone.
        TestBackend.waitUntil(() -> server.code("13900000101", 4) != null);
        String code = server.code("13900000101", 4);
        ((EditText) cancel.findViewById(R.id.et_code)).setText(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", click(cancel, R.id.tv_ok));
        assertFalse(cancel.isFinishing());
        assertNotNull(server.store().link(1, 1));

        ((EditText) cancel.findViewById(R.id.et_code)).setText(code);
        // The real code unlinks the stall and finishes the screen.
        assertEquals("取消关联成功", click(cancel, R.id.tv_ok));
        assertTrue(cancel.isFinishing());
        assertNull(server.store().link(1, 1));
        // The list that is still open reloads and keeps only the second stall.
        TestBackend.waitUntil(() -> stalls.getAdapter().getItemCount() == 1);
        assertEquals("A-102", text(row(stalls, 0), R.id.tv_stall_name));
    }
}
