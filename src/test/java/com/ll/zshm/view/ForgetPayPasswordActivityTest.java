/*
 * Walks ForgetPayPasswordActivity through its input checks and then the server's code check,
 * fixing one field per attempt and reading the latest toast after each. The activity field is
 * shared by the helpers, so it must be assigned before fill or click is called.
 */
package com.ll.zshm.view;

import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * 忘记支付密码：验证码 type_id 5，user/editPayPassword
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPayPasswordActivityTest {

    private ForgetPayPasswordActivity activity;

    private void fill(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void click(int id, TestBackend.Condition until) {
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(until);
    }

    @Test
    public void resetWithTheSentCode() {
        // Started inside the test, since this class has no @Before method.
        StandInServer server = TestBackend.start();
        activity = Robolectric.buildActivity(ForgetPayPasswordActivity.class).setup().get();
        final TextView countdown = activity.findViewById(R.id.tv_send_code);
        fill(R.id.et_phone, "13800000003");
        click(R.id.tv_send_code, () -> countdown.getText().toString().endsWith("s"));

        // The checks run in a fixed order: the five-digit 12345 fails the length check first, then
        // 111111 against 12345 fails the match check, and only a matching six-digit pair reaches
        // the server, which rejects the wrong code.
        fill(R.id.et_code, "000000");
        fill(R.id.et_password, "12345");
        fill(R.id.et_password_again, "12345");
        click(R.id.tv_ok, () -> true);
        assertEquals("请输入正确六位数密码", ShadowToast.getTextOfLatestToast());
        fill(R.id.et_password, "111111");
        click(R.id.tv_ok, () -> true);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        fill(R.id.et_password_again, "111111");
        click(R.id.tv_ok, () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Since the code was rejected, user 3 keeps the pay password 888888.
        assertEquals("888888", server.store().user(3).pay_password);

        // Type 5 selects the code issued for the pay-password reset, not the type 2 login-password
        // code.
        fill(R.id.et_code, server.code("13800000003", 5));
        click(R.id.tv_ok, activity::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertEquals("111111", server.store().user(3).pay_password);
    }
}
