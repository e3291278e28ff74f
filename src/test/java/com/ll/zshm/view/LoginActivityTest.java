/*
 * Exercises LoginActivity and the logged-out behaviour of MainActivity against the backend that
 * TestBackend.start() returns. A successful login is confirmed three ways: by the toast, by
 * UserUtils holding the saved user and token, and by the server's tokens map linking that token to
 * user id 1. Refused logins must leave no tokens on the server. The last test clicks protected
 * entries inside MainActivity's fragments and checks that each one opens LoginActivity.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 登录：对的密码保存用户并打开 MainActivity；错的密码、空密码给出提示；未登录时“我的”“物业”打开登录页
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /**
     * Types the credentials, taps login, then waits on the caller's condition; an empty-password
     * case can pass () -> true because no request is sent.
     */
    private static void logIn(LoginActivity activity, String phone, String password, TestBackend.Condition until) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        TestBackend.waitUntil(until);
    }

    @Test
    public void rightPasswordSavesTheUserAndOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(activity, "13800000001", "123456", activity::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The token kept on the device must be a key in the server's token map, and it must point
        // to user id 1.
        assertEquals(Integer.valueOf(1), server.store().tokens.get(UserUtils.getToken()));
        assertEquals("张伟", UserUtils.getUserName());
        assertEquals("13800000001", UserUtils.getPhoneNumber());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongOrEmptyPasswordStaysLoggedOut() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(activity, "13800000001", "", () -> true);
        // The empty password is rejected on the device with a toast, before any request is sent.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        logIn(activity, "13800000001", "wrong", () -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserUtils.isLogin());
        // An empty tokens map shows the server never issued a token for either attempt.
        assertTrue(server.store().tokens.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loggedOutMineAndPropertyOpenLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // Each row pairs an index into the fragment manager's fragment list with a view id inside
        // that fragment's view.
        int[][] clicks = {{1, R.id.tv_tip_btn}, {3, R.id.layout_wallet}, {3, R.id.layout_user_info}};
        for (int[] click : clicks) {
            fragments.get(click[0]).getView().findViewById(click[1]).performClick();
            TestBackend.waitUntil(() -> true);
            // Each call takes one started intent from the queue, so every click is checked against
            // its own intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
