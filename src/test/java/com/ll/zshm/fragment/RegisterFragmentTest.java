/*
 * Adds a RegisterFragment to MainActivity's content view and asks for a code for a new phone
 * number. It waits for the send button to turn into a countdown, then registers with the code the
 * server issued and checks the stored password.
 */
package com.ll.zshm.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * 注册页签（RegisterFragment，放在 MainActivity 里）：发送验证码后注册
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    @Test
    public void registerWithTheSentCode() {
        StandInServer server = TestBackend.start();
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        RegisterFragment fragment = new RegisterFragment();
        // commitNow attaches the fragment at once, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();

        ((EditText) view.findViewById(R.id.et_phone)).setText("13911113333");
        final TextView countdown = view.findViewById(R.id.tv_send_code);
        countdown.performClick();
        // Waits until the button text has become the countdown label.
        TestBackend.waitUntil(() -> countdown.getText().toString().endsWith("s后重新发送"));

        ((EditText) view.findViewById(R.id.et_code)).setText(server.code("13911113333", 1));
        ((EditText) view.findViewById(R.id.et_password)).setText("abc123");
        view.findViewById(R.id.layout_register).performClick();
        TestBackend.waitUntil(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("abc123", server.store().userByPhone("13911113333").password);
    }
}
