package com.ll.zshm.base;

import com.ll.zshm.TestBackend;
import com.ll.zshm.utils.ExceptionHandle;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.value.UserInfoValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;

import backend.StandInServer;
import io.reactivex.Flowable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * 网络层：BaseApplication → DaggerAppComponent → HttpModule → HttpApi，对着后台替身
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    private StandInServer server;
    private HttpApi httpApi;

    @Before
    public void setUp() {
        server = TestBackend.start();
        httpApi = BaseApplication.getInstance().getAppComponent().getHttpApi();
    }

    @After
    public void tearDown() {
        TestBackend.start();
    }

    /** 订阅并等到 onSuccess / onFailure，返回 [成功的值, 失败的消息] */
    private static <T> Object[] call(Flowable<T> flowable) {
        final Object[] result = new Object[3];
        flowable.subscribeWith(new BaseSubscriber<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value;
                result[2] = true;
            }

            @Override
            public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                result[1] = errorMsg;
                result[2] = true;
            }
        });
        TestBackend.waitUntil(() -> result[2] != null);
        return result;
    }

    @Test
    public void registerWithTheSentCodeThenLogIn() {
        String phone = "13911112222";
        call(httpApi.sendCode(ParamsMap.create().putParams("phone", phone).putParams("type_id", 1).build()));
        String code = server.code(phone, 1);
        assertNotNull(code);

        Object[] registered = call(httpApi.register(ParamsMap.create().putParams("phone", phone)
                .putParams("password", "abc123").putParams("code", code).build()));
        assertEquals(null, registered[1]);

        Object[] login = call(httpApi.login(ParamsMap.create().putParams("phone", phone)
                .putParams("password", "abc123").build()));
        UserInfoValue user = ((BaseValue<UserInfoValue>) login[0]).getData();
        assertEquals(phone, user.getPhone());
        assertNotNull(user.getToken());
    }

    @Test
    public void wrongPasswordGivesTheServersMessage() {
        Object[] login = call(httpApi.login(ParamsMap.create().putParams("phone", "13800000001")
                .putParams("password", "wrong").build()));
        assertEquals("账号或密码错误", login[1]);
    }

    @Test
    public void noServerEndsInExceptionHandlesMessage() {
        TestBackend.stop();
        Object[] login = call(httpApi.login(ParamsMap.create().putParams("phone", "13800000001")
                .putParams("password", "123456").build()));
        assertEquals(ExceptionHandle.handleException(new ConnectException()), login[1]);
    }
}
