/*
 * Test helper that starts one StandInServer per process, on the port taken from the zshm.host
 * property, and resets its data on every start call. start also switches ButterKnife's click
 * debouncing back on. waitUntil pumps the main looper while polling a condition, and both the
 * network callbacks and logIn depend on it. fetch reads a URL over HTTP and returns the status
 * code, a space and the body.
 */
package com.ll.zshm;

import android.os.Looper;
import android.widget.EditText;

import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.view.LoginActivity;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import butterknife.internal.DebouncingOnClickListener;

import backend.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试用：在本进程启动后台替身（stubs/backend），端口取自 zshm.host（pom 里 surefire 设置），
 * 并在等待网络回调时运行主线程消息
 */
public final class TestBackend {

    /**
     * Shared by every test in the process; start and stop are synchronized on the class.
     */
    private static StandInServer server;

    private TestBackend() {
    }

    /** 启动（或复用）后台替身，并恢复种子数据 */
    public static synchronized StandInServer start() {
        enableClicks();
        if (server == null) {
            String host = System.getProperty("zshm.host");
            // The port is the text after the last colon of zshm.host, so a value ending in ":8080"
            // gives 8080.
            server = StandInServer.start(Integer.parseInt(host.substring(host.lastIndexOf(':') + 1)));
        }
        // Runs even when the server is reused, so each test begins from the seed data.
        server.reset();
        return server;
    }

    /** ButterKnife 的点击防抖：上个测试结束时没跑完的“重新启用”消息已被清掉，这里重新打开 */
    private static void enableClicks() {
        try {
            // The field is not public, hence the reflection. setBoolean(null, …) only works
            // because enabled is static.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** 停掉后台替身（下次 start 重新启动） */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            // Clearing the field makes the next start create a new server.
            server = null;
        }
    }

    /** 从登录页登录（LoginActivity 保存 token 等），返回时已登录 */
    public static void logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        // Returns only once UserUtils.isLogin reports true; otherwise waitUntil fails after about
        // ten seconds.
        waitUntil(UserUtils::isLogin);
    }

    /** 像 WebView 那样取网页：状态码、空格、正文 */
    public static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        int code = connection.getResponseCode();
        // HttpURLConnection throws from getInputStream for status 400 and above, so those
        // responses are read from the error stream.
        try (Scanner in = new Scanner(code < 400 ? connection.getInputStream() : connection.getErrorStream(), "UTF-8")) {
            // With the \A delimiter, next() returns the whole body, e.g. "200 " followed by the
            // page. An empty body makes next() throw NoSuchElementException.
            return code + " " + in.useDelimiter("\\A").next();
        }
    }

    public interface Condition {
        boolean met();
    }

    /** 运行主线程消息直到条件成立，最多10秒 */
    public static void waitUntil(Condition condition) {
        // Each round idles the main looper before checking the condition. The check at i == 1001
        // is the last one; after it the test fails, having slept about 1001 × 10 ms ≈ 10 s.
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.met()) {
                return;
            }
            if (i > 1000) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
