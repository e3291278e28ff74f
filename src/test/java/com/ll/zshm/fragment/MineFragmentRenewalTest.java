/*
 * Drives the online renewal flow from the Mine tab of MainActivity against the backend started
 * before each test, then checks what that backend's Store recorded. Each test logs in, builds
 * MainActivity, clears the queued activity starts and taps the online renewal row. Later screens
 * are built by hand from the intents the previous screen started, and their results are passed
 * back with receiveResult. The image picker is answered by writing a small PNG into the cache
 * directory and returning its path.
 */
package com.ll.zshm.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.view.MainActivity;
import com.ll.zshm.view.ReplaceSignActivity;
import com.ll.zshm.view.RerentOnlineActivity;
import com.ll.zshm.view.RerentOnlineThreeActivity;
import com.ll.zshm.widget.RenewalSelectDialog;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 → 在线续签：可续签商铺（没有 / 一个 / 多个），续签各步（签名、身份证照片、代签）上传图片并提交续签申请
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentRenewalTest {

    /**
     * Kept from setUp so tests can read and add rows through server.store() directly.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** 登录后打开主页，点“在线续签” */
    private void logInAndOpenMine(String phone, String password) {
        TestBackend.logIn(phone, password);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the login to reach UserUtils, since the user id stays at 0 or below until
        // then.
        TestBackend.waitUntil(() -> UserUtils.getUserId() > 0);
        // Drains every recorded activity start, so later getNextStartedActivity calls only return
        // intents started by the test's own clicks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 登录页打开的主页
        }
    }

    private void clickOnlineRenewal() {
        // Clicks the row in every attached MineFragment; if none is attached, nothing is clicked
        // and the caller's following wait is what fails.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragment) {
                fragment.getView().findViewById(R.id.layout_online_contract).performClick();
            }
        }
    }

    /** 图片选择（替身）返回 cache 目录里写好的一张小图 */
    private static String pick(Activity activity, String name) throws Exception {
        // Consumes the start that the caller's click produced; it must be the picker, or the
        // assert fails before any file is written.
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(ISListActivity.class.getName(), request.getComponent().getClassName());
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), Store.resource("blank.png"));
        // The chosen path goes back under the "result" extra as a string list holding one path,
        // which is how the screen receives the picked image.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(file.getAbsolutePath()))));
        TestBackend.waitUntil(() -> true);
        // The path is returned so the caller can compare the file's bytes with what was uploaded.
        return file.getAbsolutePath();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now and meta state is 0; a DOWN, MOVE, UP sequence of
        // these draws one stroke on the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void renewOneStallWithSignatureCardsAndReplaceSigner() throws Exception {
        logInAndOpenMine("13800000001", "123456");
        clickOnlineRenewal();
        // peek waits without consuming, so the intent is still there for the next line.
        TestBackend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent first = shadowOf(main).getNextStartedActivity();
        assertEquals(RerentOnlineActivity.class.getName(), first.getComponent().getClassName());
        // User 1 has one renewable stall, so the renewal screen opens directly with stall_id 1
        // rather than through the selection dialog.
        assertEquals(1, first.getIntExtra("stall_id", 0));

        RerentOnlineActivity rerent = Robolectric.buildActivity(RerentOnlineActivity.class, first).setup().get();
        ((EditText) rerent.findViewById(R.id.et_name)).setText("张伟");
        ((EditText) rerent.findViewById(R.id.et_card_id)).setText("330102199001011234");
        ((EditText) rerent.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) rerent.findViewById(R.id.et_years)).setText("3");
        rerent.findViewById(R.id.tv_next).performClick();
        // Taking this intent before any other start keeps it matched to tv_next's click; it is the
        // intent later answered with three's result code.
        Intent second = shadowOf(rerent).getNextStartedActivity();
        TestBackend.waitUntil(() -> true);

        RerentOnlineThreeActivity three = Robolectric.buildActivity(RerentOnlineThreeActivity.class, second).setup().get();
        View signature = three.findViewById(R.id.signature_view);
        // The three events draw a stroke from (20,20) through (120,80) to (200,60), so the
        // signature view has content to upload.
        touch(signature, MotionEvent.ACTION_DOWN, 20, 20);
        touch(signature, MotionEvent.ACTION_MOVE, 120, 80);
        touch(signature, MotionEvent.ACTION_UP, 200, 60);
        three.findViewById(R.id.img_card1).performClick();
        String card1 = pick(three, "card1.png");
        three.findViewById(R.id.img_card2).performClick();
        String card2 = pick(three, "card2.png");

        // 代签：代签人身份证正反面
        three.findViewById(R.id.tv_replace_sign).performClick();
        Intent replaceIntent = shadowOf(three).getNextStartedActivity();
        TestBackend.waitUntil(() -> true);
        ReplaceSignActivity replace = Robolectric.buildActivity(ReplaceSignActivity.class, replaceIntent).setup().get();
        replace.findViewById(R.id.img_card1).performClick();
        pick(replace, "sig1.png");
        replace.findViewById(R.id.img_card2).performClick();
        pick(replace, "sig2.png");
        replace.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitUntil(() -> true);
        assertTrue(replace.isFinishing());
        // Gives three the replacement screen's result intent with RESULT_OK, as if that screen had
        // returned normally.
        shadowOf(three).receiveResult(replaceIntent, Activity.RESULT_OK, shadowOf(replace).getResultIntent());

        three.findViewById(R.id.tv_submit).performClick();
        TestBackend.waitUntil(three::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Passing three's result code to rerent is what lets rerent finish, as asserted next; the
        // data is null.
        shadowOf(rerent).receiveResult(second, shadowOf(three).getResultCode(), null);
        assertTrue(rerent.isFinishing());

        Store store = server.store();
        assertEquals(1, store.renewals.size());
        Map<String, Object> params = store.renewals.get(0).params;
        assertEquals(1, store.renewals.get(0).stall_id);
        assertEquals("张伟", params.get("name"));
        assertEquals("330102199001011234", params.get("card_id"));
        // The years typed as "3" reach the params as the Double 3.0, so comparing with the int 3
        // would fail.
        assertEquals(3.0, params.get("years"));
        assertEquals(5, store.uploads.size());
        // Uploads are stored in the order they were made: the signature first with type 3, then
        // the four card photos with type 2, so i == 0 picks 3. Each param holds "/uploads/" plus
        // the stored upload name.
        String[] keys = {"sign_pic", "card_id_pic1", "card_id_pic2", "sig_card_id_pic1", "sig_card_id_pic2"};
        for (int i = 0; i < keys.length; i++) {
            assertEquals(i == 0 ? 3 : 2, store.uploads.get(i).type);
            assertEquals("/uploads/" + store.uploads.get(i).name, params.get(keys[i]));
        }
        // Bytes 1 to 3 of a PNG file spell PNG, so this shows the signature was sent as a PNG
        // image.
        assertEquals("PNG", new String(store.uploads.get(0).bytes, 1, 3));
        // The card photos arrive byte for byte as pick wrote them.
        assertArrayEquals(Files.readAllBytes(new File(card1).toPath()), store.uploads.get(1).bytes);
        assertArrayEquals(Files.readAllBytes(new File(card2).toPath()), store.uploads.get(2).bytes);

        // 已提交续签的商铺不再可续签
        clickOnlineRenewal();
        TestBackend.waitUntil(() -> "暂无续签合同".equals(ShadowToast.getTextOfLatestToast()));
        // No renewal screen is started after the toast.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    /** 没有可续签的：提示；多个：弹窗选择其中一个 */
    @Test
    public void noneSaysSoAndSeveralAreChosenInADialog() {
        // User 2 starts with no renewable stall.
        logInAndOpenMine("13800000002", "123456");
        clickOnlineRenewal();
        TestBackend.waitUntil(() -> "暂无续签合同".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // 再关联两个已签约、有生效合同的商铺
        for (int stall : new int[]{3, 5}) {
            // For stalls 3 and 5, adds a link to user 2 and a contract with status 3 for the same
            // user and stall; after this the click offers both.
            Store.Link link = new Store.Link();
            link.user_id = 2;
            link.stall_id = stall;
            server.store().links.add(link);
            Store.Contract contract = new Store.Contract();
            contract.user_id = 2;
            contract.stall_id = stall;
            contract.status = 3;
            server.store().contracts.add(contract);
        }
        TestBackend.waitUntil(() -> true);
        clickOnlineRenewal();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RenewalSelectDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        // Measuring and laying out the list creates its item views; without it getChildAt returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child 1 is the second stall added, 5, shown as B-202.
        assertEquals("B-202", ((TextView) list.getChildAt(1).findViewById(R.id.tv_stall)).getText().toString());
        // Tapping it starts the renewal screen for stall 5 and closes the dialog.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RerentOnlineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("stall_id", 0));
        assertTrue(!dialog.isShowing());
    }
}
