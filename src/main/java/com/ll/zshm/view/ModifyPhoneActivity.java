/*
 * Phone-number change screen: a send-code click requests a verification code for the typed number.
 * On success it starts a 60-second countdown on the send button, which blocks new requests until
 * it ends. The bind click checks phone, code and password and sends them to the presenter; on
 * success the new number is saved through UserUtils, RESULT_OK is set and the screen closes. A
 * failure in either request dismisses the progress indicator and shows the message as a toast, and
 * onDestroy cancels the timer.
 */
package com.ll.zshm.view;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.ModifyPhoneContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.ModifyPhonePresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;

import java.util.HashMap;
import java.util.Map;

public class ModifyPhoneActivity extends BaseMvpActivity<ModifyPhonePresenter> implements ModifyPhoneContract.View {

    @BindView(R.id.et_phone)
    EditText phoneEt;

    @BindView(R.id.et_password)
    EditText passwordEt;

    @BindView(R.id.et_code)
    EditText codeEt;

    @BindView(R.id.tv_send_code)
    TextView countdownTv;

    private CountDownTimer countDownTimer;
    /**
     * Starts true so the first send is allowed, and becomes false only when a countdown starts
     * after a successful send.
     */
    private boolean isCountdownFinished = true;   //倒计时是否结束

    @Override
    protected void initialize() {
        setTitleText("修改手机号");
    }

    @OnClick({R.id.tv_bind, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bind:
                if (TextUtils.isEmpty(phoneEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入手机号", false);
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入验证码", false);
                    return;
                }
                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    ToastUtils.toastText(mContext, "请输入密码", false);
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("code", codeEt.getText().toString());
                // The new number goes under the key xPhone, unlike the phone key used in the
                // send-code request.
                map.put("xPhone", phoneEt.getText().toString());
                map.put("password", passwordEt.getText().toString());
                progressHUD.show();
                mPresenter.modifyPhone(map);
                break;
            case R.id.tv_send_code:
                if (TextUtils.isEmpty(phoneEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入手机号", false);
                    return;
                }
                // While a countdown runs, taps are ignored without a toast; a failed send never
                // starts the countdown, so the user can retry at once.
                if (!isCountdownFinished) {
                    return;
                }
                progressHUD.show();
                Map<String, Object> sendCodeParams = new HashMap<>();
                sendCodeParams.put("phone", phoneEt.getText().toString());
                sendCodeParams.put("type_id", 6);
                mPresenter.sendCode(sendCodeParams);
                break;
        }
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void sendCodeSuccess() {
        progressHUD.dismiss();
        startCountdown();
    }

    @Override
    public void sendCodeFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    @Override
    public void modifySuccess() {
        progressHUD.dismiss();
        // Stores the field's current text as the number, reading it again at success time rather
        // than taking it from the request map.
        UserUtils.setPhoneNumber(phoneEt.getText().toString());
        ToastUtils.toastText(mContext, "修改成功", true);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void modifyFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    private void startCountdown() {
        isCountdownFinished = false;
        // 60000 ms in total with 1000 ms ticks; onTick shows whole seconds, so 59400 ms left shows
        // 59s because the division truncates.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTv.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Allows sending again and changes the button label for another request.
                isCountdownFinished = true;
                countdownTv.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent; cancel stops ticks that would otherwise update
        // countdownTv after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
