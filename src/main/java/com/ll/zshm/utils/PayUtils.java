/*
 * Pays a recharge order by balance, Alipay or WeChat and reports the outcome through PayCallBack.
 * pay builds the order_id and pay_type parameters and then picks a branch. The balance branch
 * first asks for the pay password in a dialog. The Alipay branch fetches an order string from the
 * server and runs the SDK on a worker thread. The WeChat branch fetches signed parameters and
 * launches the WeChat app; its result comes back through the static payResult field and is read by
 * a lifecycle listener when the paying activity resumes. An unknown pay type does nothing, and no
 * callback fires.
 */
package com.ll.zshm.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.widget.InputPayPasswordDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 支付：水电充值订单（order/costRecharge），以及支付宝、微信的调起
 */
public class PayUtils {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WX_APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * 微信开放平台接口（授权 code 换 openId）的地址
     */
    public static final String WX_API_HOST = System.getProperty("zshm.wechat.host", "https://api.weixin.qq.com");

    /**
     * 微信支付结果，由 WXPayEntryActivity 写入：0 成功，1 失败，2 取消
     */
    public static int payResult = -1;

    /**
     * Maps the payment type codes to display labels; any other value, including null, yields an
     * empty string.
     */
    public static String getPayTypeStr(String paymentType) {
        if ("balance".equals(paymentType)) {
            return "余额支付";
        } else if ("alipay".equals(paymentType)) {
            return "支付宝支付";
        } else if ("wechat".equals(paymentType)) {
            return "微信支付";
        }
        return "";
    }

    /**
     * 支付充值订单
     *
     * @param payType balance（先输入支付密码）/ alipay / wechat
     */
    public static void pay(final Activity activity, final String orderId, final String payType, final PayCallBack callBack) {
        final HttpApi httpApi = BaseApplication.getInstance().getAppComponent().getHttpApi();
        // The map is mutable and captured by the balance branch, which adds pay_password to it
        // just before sending.
        final Map<String, Object> params = ParamsMap.create()
                .putParams("order_id", orderId)
                .putParams("pay_type", payType)
                .build();
        // The balance branch sends nothing until a password is entered, and the dialog is
        // dismissed on both outcomes before the callback runs.
        if ("balance".equals(payType)) {
            new InputPayPasswordDialog(activity, new InputPayPasswordDialog.Delegate() {
                @Override
                public void payPassword(final Dialog dialog, String password) {
                    params.put("pay_password", password);
                    httpApi.aliRecharge(params).subscribeWith(new BaseSubscriber<BaseValue>() {
                        @Override
                        public void onSuccess(BaseValue value) {
                            dialog.dismiss();
                            callBack.paySuccess(payType);
                        }

                        @Override
                        public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                            dialog.dismiss();
                            callBack.payFailed(payType, errorMsg);
                        }
                    });
                }
            }).show();
        } else if ("alipay".equals(payType)) {
            httpApi.aliRecharge(params).subscribeWith(new BaseSubscriber<BaseValue>() {
                @Override
                public void onSuccess(BaseValue value) {
                    // The response data is converted to a string and passed unchanged to the
                    // Alipay SDK as the order info.
                    aliPay(activity, String.valueOf(value.getData()), payType, callBack);
                }

                @Override
                public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                    callBack.payFailed(payType, errorMsg);
                }
            });
        } else if ("wechat".equals(payType)) {
            final IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
            // Checked before any request, so a missing WeChat app fails at once without calling
            // the server.
            if (!api.isWXAppInstalled()) {
                callBack.payFailed(payType, "您还未安装微信客户端");
                return;
            }
            httpApi.wechatRecharge(params).subscribeWith(new BaseSubscriber<BaseValue<Map<String, Object>>>() {
                @Override
                public void onSuccess(BaseValue<Map<String, Object>> value) {
                    wechatPay(activity, api, value.getData(), payType, callBack);
                }

                @Override
                public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                    callBack.payFailed(payType, errorMsg);
                }
            });
        }
    }

    /**
     * 支付宝支付（SDK 调用耗时，放子线程；结果回到主线程）
     */
    static void aliPay(final Activity activity, final String orderInfo, final String payType, final PayCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // The result is posted with runOnUiThread, so PayCallBack methods for this branch
                // run on the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only resultStatus "9000" is treated as success; any other status,
                        // including a missing one, reports failure with the SDK memo appended.
                        if ("9000".equals(result.get("resultStatus"))) {
                            callBack.paySuccess(payType);
                        } else {
                            callBack.payFailed(payType, "支付宝支付失败: " + result.get("memo"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * 微信支付：用服务端返回的参数调起微信；结果由 WXPayEntryActivity 写入 payResult，回到 activity 时回调
     */
    static void wechatPay(final Activity activity, IWXAPI api, Map<String, Object> data, final String payType, final PayCallBack callBack) {
        // Each field goes through String.valueOf, so a missing key becomes the text "null" rather
        // than a null field.
        PayReq req = new PayReq();
        req.appId = String.valueOf(data.get("appid"));
        req.partnerId = String.valueOf(data.get("partnerid"));
        req.prepayId = String.valueOf(data.get("prepayid"));
        req.packageValue = String.valueOf(data.get("package"));
        req.nonceStr = String.valueOf(data.get("noncestr"));
        req.timeStamp = String.valueOf(data.get("timestamp"));
        req.sign = String.valueOf(data.get("sign"));

        // Reset before launching so that a result left over from an earlier payment cannot trigger
        // this callback.
        payResult = -1;
        final Application application = activity.getApplication();
        // The listener reports once, when this same activity resumes with a result set, and then
        // unregisters itself. It also unregisters when the activity is destroyed, in which case no
        // callback fires.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity a) {
                // Resumes of other activities, or resumes before a result arrives, are ignored,
                // and the listener stays registered.
                if (a != activity || payResult == -1) {
                    return;
                }
                application.unregisterActivityLifecycleCallbacks(this);
                // Any set value other than 0 or 2 is reported as failure.
                if (payResult == 0) {
                    callBack.paySuccess(payType);
                } else if (payResult == 2) {
                    callBack.payCanceled();
                } else {
                    callBack.payFailed(payType, "微信支付失败");
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
        // The app is registered and the request sent only after the listener is in place, so an
        // immediate return to the activity is still observed.
        api.registerApp(WX_APP_ID);
        api.sendReq(req);
    }

    /**
     * Outcome callbacks; payCanceled is reached only through the WeChat branch.
     */
    public interface PayCallBack {
        void paySuccess(String paymentType);

        void payFailed(String paymentType, String errMsg);

        void payCanceled();
    }
}
