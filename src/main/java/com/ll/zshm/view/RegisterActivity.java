/*
 * Registration screen. tv_send_code asks the presenter to send a verification code to the entered
 * phone, and tv_register submits phone, password and code. Every request shows progressHUD, and
 * the presenter answers through the success and failure callbacks, each of which dismisses it and
 * shows a toast. A successful code send starts a 60-second countdown on the send button that
 * blocks new code requests until it ends. A successful registration closes the screen. The
 * presenter is supplied in initInject.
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
import com.ll.zshm.contract.RegisterContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.RegisterPresenter;
import com.ll.zshm.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * +------------------------------
 * 注册
 * +------------------------------
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterContract.View {

    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.tv_send_code)
    TextView countdownTv;

    /**
     * Held so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countDownTimer;
    /**
     * True while no countdown runs. It starts true so the first code request is allowed.
     */
    private boolean isCountdownFinished = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(this.getAppComponent())
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_send_code, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code: {
                // Taps during a countdown are ignored. The flag turns false only after a
                // successful send, so a failed send leaves the button usable.
                if (!isCountdownFinished) return;

                // Only emptiness is checked here; the text goes to the presenter as typed.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.toastText(mContext, "请输入手机号", false);
                    return;
                }

                // Shown before the request; both sendCodeSuccess and sendCodeFailed dismiss it.
                progressHUD.show();
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phoneEt.getText().toString());
                params.put("type_id", 1);
                mPresenter.sendCode(params);
                break;
            }

            case R.id.tv_register: {
                // Fields are checked in order: phone, then code, then password. The first empty
                // one gets its own prompt, and nothing is sent.
                if (TextUtils.isEmpty(phoneEt.getText().toString())) {
                    ToastUtils.toastText(mContext, "请输入手机号", false);
                    return;
                }

                if (TextUtils.isEmpty(codeEt.getText().toString())) {
                    ToastUtils.toastText(mContext, "请输入验证码", false);
                    return;
                }

                if (TextUtils.isEmpty(passwordEt.getText().toString())) {
                    ToastUtils.toastText(mContext, "请输入密码", false);
                    return;
                }

                progressHUD.show();
                Map<String, Object> params = new HashMap<>();
                params.put("phone", phoneEt.getText().toString());
                params.put("password", passwordEt.getText().toString());
                params.put("code", codeEt.getText().toString());
                mPresenter.register(params);
                break;
            }
        }
    }

    @Override
    public void sendCodeSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "已发送", true);
        // The countdown starts only after the server reports success, not when the button is
        // tapped.
        startCountdown();
    }

    @Override
    public void sendCodeFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    @Override
    public void registerSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "注册成功", true);
        // Closes this screen once registration succeeds.
        finish();
    }

    @Override
    public void registerFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    private void startCountdown() {
        isCountdownFinished = false;
        // Runs for 60000 ms with a tick every 1000 ms. The label shows whole seconds left, because
        // integer division truncates: millisUntilFinished 45300 shows "45s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Sending a code is allowed again, and the label becomes "重新获取" ("get again").
                isCountdownFinished = true;
                countdownTv.setText("重新获取");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent. Cancelling stops later ticks from writing to
        // countdownTv after the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
