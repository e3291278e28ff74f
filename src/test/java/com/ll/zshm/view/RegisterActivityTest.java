package com.ll.zshm.view;

import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 注册：发送验证码（type_id 1）开始倒计时，用手机号、验证码、密码注册，之后能登录
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /**
     * Each test starts with fresh server state, so SMS, users and codes from one test never reach
     * another.
     */
    private StandInServer server;
    private RegisterActivity activity;

    @Before
    public void setUp() {
        // The backend is started before the activity is built, so any request made while setup()
        // runs reaches this server.
        server = TestBackend.start();
        activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns only once `until` holds, so the asserts after a click see its result rather than a
     * pending request.
     */
    private void click(int id, TestBackend.Condition until) {
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(until);
    }

    @Test
    public void registerWithTheSentCode() {
        final TextView countdown = activity.findViewById(R.id.tv_send_code);
        fill(R.id.et_phone, "13911112222");
        // Countdown text ending in "s" is taken as proof that the send succeeded and the timer
        // started.
        click(R.id.tv_send_code, () -> countdown.getText().toString().endsWith("s"));
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());

        // The code is read back from the server for this phone and type 1, so no code is
        // hard-coded.
        fill(R.id.et_code, server.code("13911112222", 1));
        fill(R.id.et_password, "abc123");
        click(R.id.tv_register, activity::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Store.User user = server.store().userByPhone("13911112222");
        assertEquals("abc123", user.password);
        TestBackend.logIn("13911112222", "abc123");
    }

    @Test
    public void refusals() {
        // 未填手机号：不发送
        click(R.id.tv_send_code, () -> true);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Nothing may reach the server when the phone field is empty.
        assertTrue(server.store().sms.isEmpty());

        // 已注册的手机号
        fill(R.id.et_phone, "13800000001");
        // This number is an existing account; the same number logs in elsewhere in these tests.
        click(R.id.tv_send_code, () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // 验证码错误
        fill(R.id.et_phone, "13911112222");
        // No code was sent to 13911112222 in this test, so "000000" cannot match.
        fill(R.id.et_code, "000000");
        fill(R.id.et_password, "abc123");
        click(R.id.tv_register, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused registration must not create the user.
        assertEquals(null, server.store().userByPhone("13911112222"));
    }
}
