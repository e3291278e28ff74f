/*
 * Receives WeChat Pay results: onCreate and onNewIntent hand the launching intent to the WeChat
 * API, which calls back onResp, and onResp stores the outcome in the static payResult fields of
 * PayUtils and OtherPayUtils, then closes.
 */
package com.ll.zshm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.ll.zshm.utils.OtherPayUtils;
import com.ll.zshm.utils.PayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		api = WXAPIFactory.createWXAPI(this, PayUtils.WX_APP_ID);
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see this delivery, not the one that
		// first launched the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.i("wxpay", resp.errStr + "----" + new Gson().toJson(resp));
		// Any other error code falls through and leaves both payResult fields at their previous
		// values.
		if(resp.errCode == BaseResp.ErrCode.ERR_OK){
			//支付成功
			PayUtils.payResult = 0;
			OtherPayUtils.payResult = 0;
		} else if(resp.errCode == BaseResp.ErrCode.ERR_COMM) {
			//支付失败
			PayUtils.payResult = 1;
			OtherPayUtils.payResult = 1;
		} else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			//支付取消
			PayUtils.payResult = 2;
			OtherPayUtils.payResult = 2;
		}
		// Closes the activity after every response, whatever its result.
		finish();
	}

	private void initView() {

	}

}
