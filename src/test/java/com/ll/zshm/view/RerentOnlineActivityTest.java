/*
 * Robolectric tests that drive the online rerent screens against a StandInServer started before
 * each test. One test clicks Next on RerentOnlineActivity again and again, filling one field at a
 * time and checking the toast that names the next missing field. The other builds
 * RerentOnlineThreeActivity and ReplaceSignActivity straight from extras and checks the photo and
 * signature prompts. It then feeds picked images back through pick, draws one stroke and expects
 * the server's refusal, with no upload and no renewal recorded. The helpers next and pick each end
 * with a TestBackend wait before the following click.
 */
package com.ll.zshm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 在线续签各步的检查：必填信息、身份证照片、代签人照片；后台替身拒绝不能续签的商铺
 */
@RunWith(RobolectricTestRunner.class)
public class RerentOnlineActivityTest {

    /**
     * Assigned in setUp before each test; the tests read its store to see what reached the
     * backend.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Clicks Next and asserts that the latest toast equals the expected text. The toast is read
     * before any wait, so the click itself must raise it. The trailing wait has an always-true
     * condition, so only the waiting step matters before the next click.
     */
    private static void next(RerentOnlineActivity activity, String toast) {
        activity.findViewById(R.id.tv_next).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        TestBackend.waitUntil(() -> true);
    }

    @Test
    public void asksForEachFieldBeforeTheNextStep() {
        RerentOnlineActivity activity = Robolectric.buildActivity(RerentOnlineActivity.class,
                new Intent().putExtra("stall_id", 1)).setup().get();
        // Nothing is filled yet, so the name check is the first to fail.
        next(activity, "请输入姓名");
        ((EditText) activity.findViewById(R.id.et_name)).setText("张伟");
        next(activity, "请输入身份证号");
        ((EditText) activity.findViewById(R.id.et_card_id)).setText("330102199001011234");
        next(activity, "请输入手机号");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_years)).setText("0");
        // Years is filled with 0, and the activity still treats it as missing, so the years prompt
        // appears although the field is not empty.
        next(activity, "请输入续租年限");
        // No step passed validation, so no next screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** 没选身份证照片、代签人照片、没签名时提示；商铺不能续签时显示后台替身的拒绝，不记续签 */
    @Test
    public void needsTheCardPhotosAndShowsTheRefusal() throws Exception {
        // Logs in as the user whose phone matches the phone extra passed below.
        TestBackend.logIn("13800000001", "123456");
        // The third step is built directly from extras, skipping the earlier screens; stall_id 2
        // is the stall whose submission ends in the refusal toast below.
        RerentOnlineThreeActivity three = Robolectric.buildActivity(RerentOnlineThreeActivity.class, new Intent()
                .putExtra("stall_id", 2).putExtra("name", "张伟").putExtra("card_id", "330102199001011234")
                .putExtra("phone", "13800000001").putExtra("years", 1)).setup().get();
        // No card photos are picked yet, so the first prompt asks for them.
        three.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传身份证正反面照片", ShadowToast.getTextOfLatestToast());
        TestBackend.waitUntil(() -> true);

        // ReplaceSignActivity is built on its own with no extras; submitting without the proxy
        // signer's photos shows its prompt, and the screen stays open.
        ReplaceSignActivity replace = Robolectric.buildActivity(ReplaceSignActivity.class).setup().get();
        replace.findViewById(R.id.tv_submit).performClick();
        assertEquals("请上传代签人身份证正反面照片", ShadowToast.getTextOfLatestToast());
        assertFalse(replace.isFinishing());
        TestBackend.waitUntil(() -> true);

        // Each image click starts a picker, and pick answers it with a file path, once for each
        // side of the card.
        three.findViewById(R.id.img_card1).performClick();
        pick(three);
        three.findViewById(R.id.img_card2).performClick();
        pick(three);
        three.findViewById(R.id.tv_submit).performClick();
        // With both photos set, the missing signature is the next check.
        assertEquals("请先签名", ShadowToast.getTextOfLatestToast());
        TestBackend.waitUntil(() -> true);
        // The signature check runs before any upload, so nothing has reached the server yet.
        assertEquals(0, server.store().uploads.size());

        View signature = three.findViewById(R.id.signature_view);
        long now = SystemClock.uptimeMillis();
        // A down at (20,20) and an up at (120,60) give the signature view one stroke, which is
        // enough for submit to get past the signature check.
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signature.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 120, 60, 0));
        three.findViewById(R.id.tv_submit).performClick();
        // The refusal comes back from the server asynchronously, so this waits for its toast
        // instead of reading the toast at once.
        TestBackend.waitUntil(() -> "该商铺暂不能续签".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the screen stays open and no renewal is stored.
        assertFalse(three.isFinishing());
        assertEquals(0, server.store().renewals.size());
    }

    /**
     * Answers the most recently started activity (the picker) with RESULT_OK and a one-element
     * list under the result extra. The file is created in the cache dir and filled with Store's
     * blank.png resource, so the path points at real image bytes.
     */
    private static void pick(Activity activity) throws Exception {
        Intent request = shadowOf(activity).getNextStartedActivity();
        File file = File.createTempFile("card", ".png", activity.getCacheDir());
        Files.write(file.toPath(), Store.resource("blank.png"));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("result", new ArrayList<>(Arrays.asList(file.getAbsolutePath()))));
        TestBackend.waitUntil(() -> true);
    }
}
