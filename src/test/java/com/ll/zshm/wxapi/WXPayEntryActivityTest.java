/*
 * Sends WeChat responses to the app's callback activities through the WeChat SDK's own channel.
 * The test checks that WXPayEntryActivity hands the pay result to both PayUtils and OtherPayUtils.
 * wechatAnswers is also used by WithdrawTypeListActivityTest for authorization results.
 */
package com.ll.zshm.wxapi;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ll.zshm.utils.OtherPayUtils;
import com.ll.zshm.utils.PayUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 微信回调页：微信（用 SDK 自己的通道发出支付结果，带上微信回调的令牌）→ WXPayEntryActivity → PayUtils / OtherPayUtils.payResult
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    /** 像微信客户端那样把结果（支付、授权）发给本应用的回调页 target，返回发出的 Intent */
    public static Intent wechatAnswers(BaseResp resp, Class<?> target) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // Serializes the response's fields so the callback activity can rebuild them from the
        // Intent.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = target.getName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = bundle;
        // send starts the target activity; Robolectric only records it, so the Intent is taken
        // from the started-activity queue.
        MMessageActV2.send(app, args);
        // 微信客户端回调时另带的令牌
        return shadowOf(app).getNextStartedActivity().putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void resultCodesReachBothPayHelpers() {
        int[][] codes = {{BaseResp.ErrCode.ERR_OK, 0}, {BaseResp.ErrCode.ERR_COMM, 1}, {BaseResp.ErrCode.ERR_USER_CANCEL, 2}}; // 微信 errCode → payResult：成功 / 失败 / 取消
        for (int[] code : codes) {
            // -1 matches none of the expected results, so each assertion can pass only if this run
            // wrote the value.
            PayUtils.payResult = -1;
            OtherPayUtils.payResult = -1;
            PayResp resp = new PayResp();
            resp.errCode = code[0];
            resp.prepayId = "wx0001";
            // The asserts follow with no wait, so the result must be stored while setup runs.
            WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, wechatAnswers(resp, WXPayEntryActivity.class)).setup().get();
            assertEquals(code[1], PayUtils.payResult);
            assertEquals(code[1], OtherPayUtils.payResult);
            assertTrue(activity.isFinishing());
        }
    }
}
