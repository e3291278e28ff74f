/*
 * Checks that, with no server running, a login request made through the app's HttpApi ends in
 * BaseSubscriber's onFailure with the message ExceptionHandle produces for a ConnectException. The
 * test stops the server itself, and tearDown starts it again.
 */
package com.ll.zshm.base;

import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.ExceptionHandle;
import com.ll.zshm.utils.ParamsMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import static org.junit.Assert.assertEquals;

/**
 * 网络层：BaseApplication → DaggerAppComponent → HttpModule → HttpApi（注册、登录经过各自页面的测试）
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    @After
    public void tearDown() {
        // Restarts the server stopped by the test, so later tests in the same process find it
        // running.
        TestBackend.start();
    }

    @Test
    public void noServerEndsInExceptionHandlesMessage() {
        TestBackend.stop();
        // An array, so that the anonymous subscriber can write the result. null means no callback
        // has arrived yet, and waitUntil polls for exactly that.
        final String[] message = new String[1];
        BaseApplication.getInstance().getAppComponent().getHttpApi()
                .login(ParamsMap.create().putParams("phone", "13800000001").putParams("password", "123456").build())
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        message[0] = "success";
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                        message[0] = errorMsg;
                    }
                });
        TestBackend.waitUntil(() -> message[0] != null);
        // The expected text is computed by ExceptionHandle itself rather than written out here.
        assertEquals(ExceptionHandle.handleException(new ConnectException()), message[0]);
    }
}
