/*
 * Drives ForgetPasswordActivity under Robolectric against the backend that TestBackend.start()
 * returns. It covers three paths: recovery reached from the login screen, a change reached from
 * UserInfoActivity, and a phone the server has no user for. Each step fills EditTexts, clicks a
 * view, then blocks in TestBackend.waitUntil until a UI condition holds, so assertions run only
 * after the asynchronous reply has been applied. The verification code is never guessed; it is
 * read back with server.code(phone, 2). Results are checked in the latest toast and in the
 * server's store.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 找回密码（type 0，登录页）和修改密码（type 1，个人中心）：验证码 type_id 2，login/resetPassword
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    /**
     * Assigned fresh in setUp before every test; tests read issued codes and stored users from it.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    private static void fill(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The click alone does not wait for the reply; the caller's condition decides when the
     * response counts as handled.
     */
    private static void click(android.app.Activity activity, int id, TestBackend.Condition until) {
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(until);
    }

    /**
     * A countdown label ending in "s" is taken as proof that the send request succeeded and the
     * timer started; only after that is there a stored code to read back.
     */
    private static void sendCode(android.app.Activity activity) {
        final TextView countdown = activity.findViewById(R.id.tv_send_code);
        click(activity, R.id.tv_send_code, () -> countdown.getText().toString().endsWith("s"));
    }

    @Test
    public void forgetThenOnlyTheNewPasswordLogsIn() {
        // Built with no intent extras, so the phone is typed into et_phone rather than prefilled.
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        fill(activity, R.id.et_phone, "13800000002");
        sendCode(activity);
        fill(activity, R.id.et_code, server.code("13800000002", 2));
        fill(activity, R.id.et_password, "newpw1");
        click(activity, R.id.tv_ok, activity::isFinishing);
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());

        // The old password 123456 must now be refused and leave no user logged in; the new one is
        // then used through TestBackend.logIn.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, R.id.et_phone, "13800000002");
        fill(login, R.id.et_password, "123456");
        click(login, R.id.tv_login, () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtils.isLogin());
        TestBackend.logIn("13800000002", "newpw1");
    }

    @Test
    public void changeFromUserInfo() {
        TestBackend.logIn("13800000001", "123456");
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The click only starts an activity, so no reply needs to be awaited; the captured intent
        // carries the extras the change path needs.
        click(info, R.id.tv_modify_password, () -> true);
        Intent intent = shadowOf(info).getNextStartedActivity();
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
        // In this path the phone is shown read-only, taken from the logged-in user.
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tv_phone)).getText().toString());

        sendCode(activity);
        fill(activity, R.id.et_code, "000000");
        fill(activity, R.id.et_password, "newpw1");
        click(activity, R.id.tv_ok, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave the stored password untouched.
        assertEquals("123456", server.store().userByPhone("13800000001").password);

        // Only the code is corrected; the new password typed earlier is reused.
        fill(activity, R.id.et_code, server.code("13800000001", 2));
        click(activity, R.id.tv_ok, activity::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpw1", server.store().userByPhone("13800000001").password);
    }

    @Test
    public void unregisteredPhoneGetsNoCode() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        fill(activity, R.id.et_phone, "13999999999");
        click(activity, R.id.tv_send_code, () -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // No SMS is recorded, so the unknown phone was refused before any code was issued.
        assertTrue(server.store().sms.isEmpty());
    }
}
