/*
 * Starts payment for an order item by building one parameter map and sending it to either the
 * installment endpoint or the property-fee endpoint. paymentType decides what happens next:
 * balance asks for a pay password first, while alipay and wechat pass the server's reply to
 * PayUtils to open the payment app. Each handled outcome ends in the PayCallBack, which gets the
 * paymentType back.
 */
package com.ll.zshm.utils;

import android.app.Activity;
import android.app.Dialog;

import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.widget.InputPayPasswordDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * 支付：合同分期（order/rentPay）、物业费子订单（property_order/propertyPay）
 */
public class OtherPayUtils {

    /**
     * 微信支付结果，由 WXPayEntryActivity 与 PayUtils.payResult 一同写入：0 成功，1 失败，2 取消
     */
    public static int payResult = -1;

    /**
     * @param paymentType balance（先输入支付密码）/ alipay / wechat
     * @param type        1 合同分期，2 物业费子订单
     */
    public static void pay(final Activity activity, String orderDetailId, final String paymentType, final int type, final PayCallBack callBack) {
        // The dialog callback below uses this same map, so the password is added to it later
        // rather than now.
        final Map<String, Object> params = ParamsMap.create()
                .putParams("order_detail_id", orderDetailId)
                .putParams("payment_type", paymentType)
                .build();
        // A paymentType other than balance, alipay or wechat sends no request and calls no
        // callback.
        if ("balance".equals(paymentType)) {
            new InputPayPasswordDialog(activity, new InputPayPasswordDialog.Delegate() {
                @Override
                public void payPassword(final Dialog dialog, String password) {
                    // Submitting the dialog again replaces the earlier password in the same map
                    // and sends another request.
                    params.put("pay_password", password);
                    request(type, params).subscribeWith(new BaseSubscriber<BaseValue>() {
                        @Override
                        public void onSuccess(BaseValue value) {
                            // The dialog closes on both success and failure, so another password
                            // attempt needs a new dialog.
                            dialog.dismiss();
                            callBack.paySuccess(paymentType);
                        }

                        @Override
                        public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                            dialog.dismiss();
                            callBack.payFailed(paymentType, errorMsg);
                        }
                    });
                }
            }).show();
        } else if ("alipay".equals(paymentType)) {
            request(type, params).subscribeWith(new BaseSubscriber<BaseValue>() {
                @Override
                public void onSuccess(BaseValue value) {
                    // The data payload is converted to a string and passed to Alipay as is.
                    PayUtils.aliPay(activity, String.valueOf(value.getData()), paymentType, callBack);
                }

                @Override
                public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                    callBack.payFailed(paymentType, errorMsg);
                }
            });
        } else if ("wechat".equals(paymentType)) {
            final IWXAPI api = WXAPIFactory.createWXAPI(activity, PayUtils.WX_APP_ID);
            // This check runs before the request, so no server payment starts when WeChat is not
            // installed.
            if (!api.isWXAppInstalled()) {
                callBack.payFailed(paymentType, "您还未安装微信客户端");
                return;
            }
            request(type, params).subscribeWith(new BaseSubscriber<BaseValue>() {
                @Override
                public void onSuccess(BaseValue value) {
                    // The payload is cast to a map for WeChat; a payload of any other shape throws
                    // ClassCastException here.
                    PayUtils.wechatPay(activity, api, (Map<String, Object>) value.getData(), paymentType, callBack);
                }

                @Override
                public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                    callBack.payFailed(paymentType, errorMsg);
                }
            });
        }
    }

    /**
     * Type 1 goes to rentPay; every other value, not only 2, goes to propertyPay.
     */
    private static Flowable<BaseValue> request(int type, Map<String, Object> params) {
        HttpApi httpApi = BaseApplication.getInstance().getAppComponent().getHttpApi();
        return type == 1 ? httpApi.rentPay(params) : httpApi.propertyPay(params);
    }

    public interface PayCallBack extends PayUtils.PayCallBack {
    }
}
