/*
 * Handles both password recovery and password change by phone verification code. The mode comes
 * from the "type" intent extra: 0 for recovery, 1 for change. In change mode the phone number is
 * the logged-in user's number shown in phoneTv rather than the phone input. Clicks build request
 * maps and pass them to the injected presenter, which answers through the success and failure
 * callbacks. Each request shows progressHUD and every callback dismisses it. A successful code
 * send starts a 60-second countdown that blocks further sends until it ends.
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
import com.ll.zshm.contract.ForgetPasswordContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.ForgetPasswordPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码，修改密码
 */

public class ForgetPasswordActivity extends BaseMvpActivity<ForgetPasswordPresenter> implements ForgetPasswordContract.View {
    @BindView(R.id.et_password)
    EditText passwordEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_code)
    EditText codeEt;
    @BindView(R.id.tv_send_code)
    TextView countdownTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;

    /**
     * 类型
     * 0:找回密码
     * 1:修改密码
     */
    private int type;
    private CountDownTimer countDownTimer;
    /**
     * Starts true so the first send is allowed. Only a successful send sets it false, so a failed
     * send can be retried at once.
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
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initialize() {
        // Any value other than 1, including a missing extra, behaves as recovery mode.
        type = getIntent().getIntExtra("type",0);
        if(type == 1){
            phoneEt.setVisibility(View.GONE);
            setTitleText("修改密码");

            phoneTv.setVisibility(View.VISIBLE);
            phoneTv.setText(UserUtils.getPhoneNumber());
        }else{
            setTitleText("找回密码");
        }
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @OnClick({R.id.tv_ok,R.id.tv_send_code})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_send_code:
                //获取验证码
                if(!isCountdownFinished){
                    return;
                }
                // The phone check applies only in recovery mode, because in change mode the input
                // is hidden and phoneTv supplies the number.
                if(TextUtils.isEmpty(phoneEt.getText().toString())&&type==0){
                    ToastUtils.toastText(mContext,"请输入手机号",false);
                    return;
                }
                progressHUD.show();
                Map<String,Object> map = new HashMap<>();
                if(type==1){
                    map.put("phone",phoneTv.getText().toString());
                }else{
                    map.put("phone",phoneEt.getText().toString());
                }
                // This screen always sends a type_id of 2 with its codes; the pay-password screen
                // sends 5.
                map.put("type_id",2);
                mPresenter.sendCode(map);
                break;
            case R.id.tv_ok:
                if(TextUtils.isEmpty(phoneEt.getText().toString())&&type==0){
                    ToastUtils.toastText(mContext,"请输入手机号",false);
                    return;
                }
                if(TextUtils.isEmpty(codeEt.getText().toString())){
                    ToastUtils.toastText(mContext,"请输入验证码",false);
                    return;
                }
                if(TextUtils.isEmpty(passwordEt.getText().toString())){
                    ToastUtils.toastText(mContext,"请输入密码",false);
                    return;
                }
                Utils.closeKeyboard(mContext);
                progressHUD.show();
                Map<String,Object> parms = new HashMap<>();
                if(type==1){
                    parms.put("phone",phoneTv.getText().toString());
                }else{
                    parms.put("phone",phoneEt.getText().toString());
                }
                parms.put("password",passwordEt.getText().toString());
                // password and repassword are both filled from the same field, since this screen
                // has a single password input.
                parms.put("repassword",passwordEt.getText().toString());
                parms.put("code",codeEt.getText().toString());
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
        if(type==0){
            ToastUtils.toastText(mContext,"找回密码成功",true);
        }else{
            ToastUtils.toastText(mContext,"修改密码成功",true);
        }
        // Closing on success returns to the previous screen. Failures keep the screen open so the
        // user can retry with the same inputs.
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
                // Shows whole seconds left, truncated. For example, 45300 ms remaining displays
                // "45s".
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
        // Cancelling stops ticks from reaching countdownTv after the screen is gone. The null
        // check covers screens where no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
