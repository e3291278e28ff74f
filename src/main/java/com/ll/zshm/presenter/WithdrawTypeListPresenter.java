/*
 * Drives the withdrawal-method screen: it loads the user's methods, gets an Alipay auth code or a
 * WeChat openId, and binds, updates or unbinds a method on the server. Alipay runs in one chain:
 * the server supplies an auth string, AuthTask runs it on a new thread because it blocks, and the
 * parsed auth_code returns on the UI thread. WeChat takes two steps: wechatAuthorization only
 * launches the WeChat app, and getOpenId must be called later with the returned code to trade it
 * for an openId on an IO thread. Every callback checks mView first.
 */
package com.ll.zshm.presenter;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.AuthTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.base.HttpApi;
import com.ll.zshm.base.RxPresenter;
import com.ll.zshm.contract.WithdrawTypeListContract;
import com.ll.zshm.utils.ExceptionHandle;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.utils.PayUtils;
import com.ll.zshm.value.WithdrawTypeValue;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/*
    function:   提现方式 P 层
 */
public class WithdrawTypeListPresenter extends RxPresenter<WithdrawTypeListContract.View>
        implements WithdrawTypeListContract.Presenter {

    @Inject
    public WithdrawTypeListPresenter(Activity context, HttpApi httpApi) {
        super(context, httpApi);
    }

    @Override
    public void withdrawTypeList() {
        // Same request as on the withdrawal screen; the result goes to this view's list callbacks.
        addSubscribe(mHttpApi.withdrawTypeListNew()
                .subscribeWith(new BaseSubscriber<BaseValue<List<WithdrawTypeValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<WithdrawTypeValue>> value) {
                        if (mView == null) return;
                        mView.withdrawTypeListSuccess(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.withdrawTypeListFailed(msg);
                    }
                }));
    }

    /**
     * 支付宝授权：服务端给授权串，SDK 授权（耗时，放子线程）
     */
    @Override
    public void aliAuthorization(Context context) {
        // Step one asks the server for the signed authorization string that the Alipay SDK needs.
        addSubscribe(mHttpApi.getAliAuthorizationInfo()
                .subscribeWith(new BaseSubscriber<BaseValue<String>>() {
                    @Override
                    public void onSuccess(final BaseValue<String> value) {
                        // authV2 blocks until the user finishes in Alipay, so it runs on a plain
                        // new thread; this thread is not tracked by addSubscribe.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // AuthTask is built with mContext; passing true lets the SDK show
                                // its own loading UI.
                                final Map<String, String> result = new AuthTask(mContext).authV2(value.getData(), true);
                                // View callbacks must run on the main thread, so the result is
                                // posted back through the activity.
                                mContext.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The user may have left the screen during authorization,
                                        // so the result is dropped if the view is gone.
                                        if (mView == null) return;
                                        String authCode = getAuthCode(result.get("result"));
                                        // Success needs both resultStatus "9000" and an auth_code
                                        // in the result; for example, status "9000" with result
                                        // "success=true&auth_code=abc" yields "abc", while status
                                        // "6001" fails whatever the result contains.
                                        if ("9000".equals(result.get("resultStatus")) && authCode != null) {
                                            mView.aliAuthorizationSuccess(authCode);
                                        } else {
                                            // memo is the SDK's explanation, appended to the fixed
                                            // prefix.
                                            mView.aliAuthorizationFailed("支付宝授权失败: " + result.get("memo"));
                                        }
                                    }
                                });
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.aliAuthorizationFailed(msg);
                    }
                }));
    }

    // 授权结果形如 success=true&auth_code=xxx&result_code=200&...
    private String getAuthCode(String result) {
        // A missing result string counts as having no auth code.
        if (result == null) return null;
        // Splits on "&" and returns the first item that starts with "auth_code=":
        // "success=true&auth_code=abc&result_code=200" gives "abc", and
        // "success=false&result_code=1005" gives null. The value is not URL-decoded.
        for (String item : result.split("&")) {
            if (item.startsWith("auth_code=")) {
                return item.substring("auth_code=".length());
            }
        }
        return null;
    }

    /**
     * 微信授权：结果由微信回调（WxLoginRefreshValue）带回 code，再调 getOpenId
     */
    @Override
    public void wechatAuthorization(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, PayUtils.WX_APP_ID);
        // Without the WeChat app no request can be sent, so the view is told at once; otherwise
        // nothing is reported here.
        if (!api.isWXAppInstalled()) {
            if (mView == null) return;
            mView.wechatAuthorizationFailed("您还未安装微信客户端");
            return;
        }
        // The app id must be registered with the SDK before sendReq.
        api.registerApp(PayUtils.WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // Asks for user-info scope, which lets the later access_token exchange return an openid.
        req.scope = "snsapi_userinfo";
        // WeChat echoes state back unchanged with the code, so the callback can tell this request
        // from others.
        req.state = "zshm_withdraw";
        // Returns without any view callback; success or failure comes only after getOpenId runs
        // with the returned code.
        api.sendReq(req);
    }

    /**
     * 用 code 向微信换 openId（sns/oauth2/access_token），结果回到主线程
     */
    @Override
    public void getOpenId(String code) {
        // Builds the OAuth access_token URL from the app id, the app secret, the one-time code and
        // grant_type authorization_code.
        final HttpUrl url = HttpUrl.get(PayUtils.WX_API_HOST + "/sns/oauth2/access_token").newBuilder()
                .addQueryParameter("appid", PayUtils.WX_APP_ID)
                .addQueryParameter("secret", PayUtils.WX_APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        // The blocking HTTP call runs on the IO scheduler, and the result is observed on the main
        // thread so the view can be updated directly.
        addSubscribe(Observable.fromCallable(new Callable<JsonObject>() {
                    @Override
                    public JsonObject call() throws Exception {
                        // try-with-resources closes the response even if reading or parsing
                        // throws.
                        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                            // A body that is not a JSON object throws here, and the error goes to
                            // the failure consumer.
                            return new JsonParser().parse(response.body().string()).getAsJsonObject();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject answer) {
                        if (mView == null) return;
                        // WeChat's answer has openid on success and errcode/errmsg on failure, so
                        // openid alone decides the branch.
                        if (answer.has("openid")) {
                            mView.wechatAuthorizationSuccess(answer.get("openid").getAsString());
                        } else {
                            mView.wechatAuthorizationFailed("微信授权失败: " + answer.get("errmsg").getAsString());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        if (mView == null) return;
                        // Network and parse errors are turned into a readable message by
                        // ExceptionHandle.
                        mView.wechatAuthorizationFailed(ExceptionHandle.handleException(e));
                    }
                }));
    }

    @Override
    public void bindWithdrawType(Map<String, Object> params) {
        // The caller fills params, for example the auth code or openId obtained above; success
        // carries no data.
        addSubscribe(mHttpApi.bindWithdrawTypeNew(params)
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        if (mView == null) return;
                        mView.bindSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.bindFailed(msg);
                    }
                }));
    }

    @Override
    public void updateWithdrawMethod(Map<String, Object> params) {
        // Updating a method reports failure through bindFailed, the same view callback that
        // binding uses.
        addSubscribe(mHttpApi.updateWithdrawMethod(params)
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        if (mView == null) return;
                        mView.updateSuccess();
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.bindFailed(msg);
                    }
                }));
    }

    @Override
    public void unbind(final WithdrawTypeValue withdrawType) {
        // Only the method's type is sent. withdrawType is final so the success callback can hand
        // the same object back, telling the view which entry was unbound.
        addSubscribe(mHttpApi.unbindWithdrawTypeNew(ParamsMap.create()
                .putParams("type", withdrawType.getType())
                .build())
                .subscribeWith(new BaseSubscriber<BaseValue>() {
                    @Override
                    public void onSuccess(BaseValue value) {
                        if (mView == null) return;
                        mView.unbindSuccess(withdrawType);
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        mView.unbindFailed(msg);
                    }
                }));
    }

    @Override
    public void getBankName(Map<String, Object> params) {
        // Looks up bank details for the caller's params; the result arrives as a WithdrawTypeValue
        // and goes to setBankName.
        addSubscribe(mHttpApi.getbankname(params)
                .subscribeWith(new BaseSubscriber<BaseValue<WithdrawTypeValue>>() {
                    @Override
                    public void onSuccess(BaseValue<WithdrawTypeValue> value) {
                        if (mView == null) return;
                        mView.setBankName(value.getData());
                    }

                    @Override
                    public void onFailure(Throwable e, String code, int status, String msg) {
                        if (mView == null) return;
                        // Failure is reported through bindFailed, as the bind and update calls do.
                        mView.bindFailed(msg);
                    }
                }));
    }
}
