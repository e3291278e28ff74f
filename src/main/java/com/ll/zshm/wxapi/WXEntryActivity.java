/*
 * Receives WeChat SDK callbacks and turns sign-in results into EventBus events. `onCreate` and
 * `onNewIntent` pass the incoming Intent to `IWXAPI.handleIntent`, which calls `onResp`. An auth
 * response becomes a `WxLoginRefreshValue` on the default bus: the auth code on success, or an
 * error message otherwise. The activity then finishes after every response.
 */
package com.ll.zshm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.ll.zshm.utils.PayUtils;
import com.ll.zshm.value.event.WxLoginRefreshValue;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权回调：把授权结果（code）交给等待它的页面（WxLoginRefreshValue）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		api = WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// `setIntent` makes `getIntent()` return the latest Intent before the SDK reads it.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("wxlogin", resp.errStr + "----" + new Gson().toJson(resp));
		// Only auth responses post an event. Any other response type just closes the activity.
		if (resp instanceof SendAuth.Resp) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				EventBus.getDefault().post(new WxLoginRefreshValue(true, ((SendAuth.Resp) resp).code, null));
			} else {
				// The SDK's `errStr` wins when it is non-empty. Otherwise the user-cancel code
				// gives the cancel text, and any other code gives the generic failure text. For
				// example, `ERR_USER_CANCEL` with an empty `errStr` gives "已取消微信授权".
				String error = !TextUtils.isEmpty(resp.errStr) ? resp.errStr
						: resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败";
				EventBus.getDefault().post(new WxLoginRefreshValue(false, null, error));
			}
		}
		// The activity sets no layout and finishes in every case.
		finish();
	}
}
