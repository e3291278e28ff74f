/*
 * Resets the pay password by phone verification code. The send-code click checks the phone and
 * asks the presenter to send a code; success shows a toast and starts a 60-second countdown that
 * blocks further sends. The confirm click checks the phone, the code, the password length and the
 * confirmation. It then sends the phone, the new pay password and the code to the presenter, whose
 * success callback closes the screen. Each request shows progressHUD and every callback dismisses
 * it.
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
import com.ll.zshm.contract.ForgetPayPasswordContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.ForgetPayPasswordPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记支付密码
 */

public class ForgetPayPasswordActivity extends BaseMvpActivity<ForgetPayPasswordPresenter> implements ForgetPayPasswordContract.View {
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.et_password_again)
    EditText passwordSureEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_send_code)
    TextView countdownTv;


    private CountDownTimer countDownTimer;
    /**
     * Only a successful send sets this false, and only the countdown's onFinish sets it back, so
     * sends are locked for 60 seconds after each success.
     */
    private boolean isCountdownFinished = true;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder().activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pay_password;
    }

    @Override
    protected void initialize() {
        setTitleText("设置新密码");
    }

    @OnClick({R.id.tv_ok,R.id.tv_send_code})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_send_code:
                //获取验证码
                if(!isCountdownFinished){
                    return;
                }
                if(TextUtils.isEmpty(phoneEt.getText().toString())){
                    ToastUtils.toastText(mContext,"请输入手机号",false);
                    return;
                }
                progressHUD.show();
                Map<String,Object> map = new HashMap<>();
                map.put("phone",phoneEt.getText().toString());
                // This screen always sends a type_id of 5 with its codes; the login-password
                // screen sends 2.
                map.put("type_id",5);
                mPresenter.sendCode(map);
                break;
            case R.id.tv_ok:
                // The keyboard is hidden before the checks, so it also closes when a check fails
                // and a toast is shown.
                Utils.hideSoftKeyboard(mContext);
                if(TextUtils.isEmpty(phoneEt.getText().toString())){
                    ToastUtils.toastText(mContext,"请输入手机号",false);
                    return;
                }
                if(TextUtils.isEmpty(codeEt.getText().toString())){
                    ToastUtils.toastText(mContext,"请输入验证码",false);
                    return;
                }
                // Rejects fewer than six characters. For example, "12345" is rejected and "123456"
                // passes.
                if(passwordEt.getText().length()<6){
                    ToastUtils.toastText(mContext,"请输入正确六位数密码",false);
                    return;
                }
                // TextUtils.equals compares contents, so two empty fields would match. The length
                // check above has already ruled that case out.
                if(!TextUtils.equals(passwordEt.getText().toString(),passwordSureEt.getText().toString())){
                    ToastUtils.toastText(mContext,"两次密码输入不一致",false);
                    return;
                }
                progressHUD.show();
                Map<String,Object> parms = new HashMap<>();
                parms.put("phone",phoneEt.getText().toString());
                parms.put("pay_password",passwordEt.getText().toString());
                parms.put("code",codeEt.getText().toString());
                // Only pay_password is sent. The confirmation field is checked on the device and
                // is not sent.
                mPresenter.resetPassword(parms);

                break;
        }
    }

    @Override
    public void sendCodeSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,"已发送",true);
        startCountdown();
    }

    @Override
    public void sendCodeFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,msg,false);
    }

    @Override
    public void resetPasswordSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,"修改密码成功",true);
        finish();
    }

    @Override
    public void resetPasswordFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,msg,false);
    }

    private void startCountdown(){
        isCountdownFinished = false;
        countDownTimer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, truncated. For example, 59800 ms remaining displays
                // "59s".
                countdownTv.setText(millisUntilFinished/1000+"s");
            }

            @Override
            public void onFinish() {
                isCountdownFinished = true;
                countdownTv.setText("重新获取");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was sent. Otherwise, cancelling keeps later ticks from
        // writing to the view of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
