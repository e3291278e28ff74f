/*
 * Login screen that checks the phone and password fields are filled, sends them in a map to the
 * injected presenter, and reacts through loginSuccess or loginFailed. On success it stores the
 * returned user fields through UserUtils, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
 * closes itself. A progress indicator is shown before each login request and dismissed in both
 * callbacks. finish is overridden so that closing this screen when AppActivityManager reports one
 * or fewer activities opens MainActivity.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.LoginContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.LoginPresenter;
import com.ll.zshm.utils.AppActivityManager;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.value.UserInfoValue;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText phoneEt;

    @BindView(R.id.et_password)
    EditText passwordEt;

    @Override
    protected void initInject() {
        // Builds the activity component from the app component and this activity's module, then
        // injects this instance; onClick relies on mPresenter being available afterwards.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected void initialize() {

    }

    @Override
    public void loginSuccess(UserInfoValue userInfoValue) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "登录成功", true);
        // A null result skips saving user data but still counts as success and still navigates to
        // MainActivity.
        if (userInfoValue != null) {
            UserUtils.setAvatarUrl(userInfoValue.getPic());
            UserUtils.setUserName(userInfoValue.getName());
            UserUtils.setPhoneNumber(userInfoValue.getPhone());
            UserUtils.setToken(userInfoValue.getToken());
            UserUtils.setStatus(userInfoValue.getStatus());
            UserUtils.setHouse_id(userInfoValue.getHouse_id());
        }
        progressHUD.dismiss();
        Intent intent = new Intent(mContext, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing MainActivity in the task
        // rather than stacking another copy on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void loginFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_psw, R.id.tv_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // The fields are checked in order, and the first empty one stops the request with
                // a toast, so invalid input never shows the progress indicator.
                if (TextUtils.isEmpty(phoneEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入手机号", false);
                    return;
                }
                if (TextUtils.isEmpty(passwordEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入密码", false);
                    return;
                }
                // The presenter receives the keys phone and password, with the raw field text as
                // values and no trimming.
                Map<String, Object> map = new HashMap<>();
                map.put("phone", phoneEt.getText().toString());
                map.put("password", passwordEt.getText().toString());
                progressHUD.show();
                mPresenter.login(map);
                break;
            case R.id.tv_forget_psw:
                startActivity(new Intent(mContext, ForgetPasswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void finish() {
        super.finish();
        // super.finish runs first; if AppActivityManager then reports a size of one or less,
        // MainActivity is started, so closing login as the last tracked activity lands on the home
        // screen.
        if (AppActivityManager.getInstance().size() <= 1) {
            startActivity(new Intent(mContext, MainActivity.class));
        }
    }
}
