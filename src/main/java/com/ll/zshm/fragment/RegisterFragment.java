/*
 * Runs a registration form: the user requests a verification code for the entered phone number,
 * then submits phone, code and password. Clicks reach onClick, which checks the fields, shows the
 * progress HUD and hands a parameter map to the injected presenter. The presenter answers through
 * the success and failure callbacks, and each callback dismisses the HUD and shows a toast. A
 * successful code send starts a 60-second countdown that blocks further sends until it ends, and
 * onDestroy cancels that countdown.
 */
package com.ll.zshm.fragment;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpFragment;
import com.ll.zshm.contract.RegisterContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.RegisterPresenter;
import com.ll.zshm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterFragment extends BaseMvpFragment<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_ok)
    TextView okTv;
    @BindView(R.id.tv_send_code)
    TextView countdownTv;

    /**
     * True while no countdown is running; send-code clicks are ignored while it is false.
     */
    private boolean isCountdownFinished = true;
    /**
     * Kept so that onDestroy can cancel the running timer.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @OnClick({R.id.tv_send_code, R.id.layout_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // The flag only turns false after a confirmed send, so repeat requests within the
                // 60 seconds are dropped here.
                if (!isCountdownFinished) return;
                // An empty phone field shows a toast asking for the phone number instead of
                // sending a request.
                if (!TextUtils.isEmpty(phoneEt.getText().toString())) {
                    progressHUD.show();
                    Map<String, Object> params = new HashMap<>();
                    params.put("phone", phoneEt.getText().toString());
                    // The fixed type_id of 1 is sent with every code request from this screen.
                    params.put("type_id", 1);
                    mPresenter.sendCode(params);
                } else {
                    ToastUtils.toastText(mActivity, "请输入手机号", false);
                }
                break;
            case R.id.layout_register:
                // The fields are checked in the order phone, code, password; the first empty one
                // shows its toast and stops the submit.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.toastText(mActivity, "请输入手机号", false);
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtils.toastText(mActivity, "请输入验证码", false);
                    return;
                }
                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    ToastUtils.toastText(mActivity, "请输入密码", false);
                    return;
                }
                // The HUD stays up until registerSuccess or registerFailed dismisses it.
                progressHUD.show();
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phoneEt.getText().toString());
                params.put("password", passwordEt.getText().toString());
                params.put("code", codeEt.getText().toString());
                mPresenter.register(params);
                break;
        }
    }

    @Override
    public void sendCodeSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mActivity, "已发送", true);
        // The countdown starts only after the send is confirmed, so a failed send leaves the
        // button usable at once.
        startCountdown();
    }

    @Override
    public void sendCodeFailed(String error) {
        progressHUD.dismiss();
        ToastUtils.toastText(mActivity, error, true);
    }

    @Override
    public void registerSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mActivity, "注册成功", true);
    }

    @Override
    public void registerFailed(String error) {
        progressHUD.dismiss();
        ToastUtils.toastText(mActivity, error, false);
    }

    private void startCountdown() {
        isCountdownFinished = false;
        // Runs 60,000 ms with a 1,000 ms tick. For example, millisUntilFinished of 59,000 shows 59
        // before the resend text, and integer division truncates to whole seconds.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTv.setText(millisUntilFinished / 1000 + "s后重新发送");
            }

            @Override
            public void onFinish() {
                // Re-enables sending and resets the label once the 60 seconds are up.
                isCountdownFinished = true;
                countdownTv.setText("重新获取");
            }
        }.start();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to countdownTv after the fragment is
        // destroyed; the timer is still null if no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
