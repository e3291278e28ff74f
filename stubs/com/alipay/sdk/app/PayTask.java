// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a small replacement written from this app's callers.
// Alipay is not available here: every payment answers "6001" (not paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝不可用");
        result.put("result", "");
        return result;
    }
}
