// Stand-in for the Alipay SDK (com.alipay.sdk.app.AuthTask): a small replacement written from this app's callers.
// Alipay is not available here: every sign-in answers "6001" (refused).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝不可用");
        result.put("result", "");
        return result;
    }
}
