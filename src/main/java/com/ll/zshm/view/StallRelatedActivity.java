/*
 * Form for linking the user to a stall. The user types an owner name and phone, picks a stall
 * through StallListActivity, requests an SMS code, then submits. The send-code and submit clicks
 * each build a params map and call the presenter. Its callbacks dismiss the progress indicator,
 * then show errors, start a 60-second resend countdown, or, after a successful link, post
 * UserStallRefreshValue on the default EventBus and close the screen. The picked stall arrives in
 * onActivityResult under request code 99.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.StallRelatedContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.StallRelatedPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.StallValue;
import com.ll.zshm.value.event.UserStallRefreshValue;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StallRelatedActivity extends BaseMvpActivity<StallRelatedPresenter> implements StallRelatedContract.View {

    @BindView(R.id.et_name) EditText nameEt;
    @BindView(R.id.tv_stall_name) TextView stallNameTv;
    @BindView(R.id.et_phone) EditText phoneEt;
    @BindView(R.id.et_code) EditText codeEt;
    @BindView(R.id.tv_send_code) TextView countdownTv;

    /**
     * Set only from the picker's result. While it is null, submit is refused.
     */
    private StallValue stallValue;

    private CountDownTimer countDownTimer;
    /**
     * Starts true so the first send-code tap goes through. It is false from a confirmed send until
     * the countdown ends.
     */
    private boolean isCountdownFinished = true;

    /**
     * Replaced with a fresh map for each request, so send-code and submit never share keys.
     */
    private Map<String, Object> params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stall_related;
    }

    @Override
    protected void initialize() {
        setTitleText("关联信息");
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void sendCodeSuccess() {
        progressHUD.dismiss();
        // The countdown starts only after the send succeeds, so after a failed send the button can
        // be tapped again at once.
        startCountdown();
    }

    @Override
    public void sendCodeFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }

    @Override
    public void relatedSuccess() {
        // Posted before finishing so subscribers can reload their stall list.
        EventBus.getDefault().post(new UserStallRefreshValue());

        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "关联成功", true);
        finish();
    }

    @Override
    public void relatedFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }

    @OnClick({R.id.layout_stall, R.id.tv_ok, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_stall:
                // Request code 99 must match the check in onActivityResult, or the picked stall is
                // ignored.
                startActivityForResult(new Intent(mContext, StallListActivity.class), 99);
                break;
            case R.id.tv_ok:
                // Checks run in order and stop at the first failure, so only one toast shows:
                // name, then phone, then code, then stall.
                if (TextUtils.isEmpty(nameEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入姓名", false);
                    return;
                }

                if (TextUtils.isEmpty(phoneEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入业主手机号", false);
                    return;
                }

                if (TextUtils.isEmpty(codeEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入验证码", false);
                    return;
                }

                if (stallValue == null) {
                    ToastUtils.toastText(mContext, "请选择门牌号", false);
                    return;
                }

                // Shown before the request; each presenter callback dismisses it.
                progressHUD.show();

                params = new HashMap<>();
                params.put("owner_name", nameEt.getText().toString());
                // house_id carries the stall's id, while the label shows its booth name.
                params.put("house_id", stallValue.getStallId());
                params.put("phone", phoneEt.getText().toString());
                params.put("code", codeEt.getText().toString());

                mPresenter.stallRelated(params);
                break;
            case R.id.tv_send_code:
                // Taps during the countdown are ignored without a message.
                if (!isCountdownFinished) return;

                if (TextUtils.isEmpty(phoneEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入业主手机号", false);
                    return;
                }

                progressHUD.show();

                params = new HashMap<>();
                params.put("phone", phoneEt.getText().toString());
                // This screen sends type_id 3; the cancel screen sends 4 for its code.
                params.put("type_id", 3);

                mPresenter.sendCode(params);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker gives a result other than RESULT_OK, so an earlier pick is kept.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            stallValue = (StallValue)data.getSerializableExtra("stall");

            stallNameTv.setText(stallValue.getBooth_name());
        }
    }

    private void startCountdown() {
        isCountdownFinished = false;

        // Runs 60,000 ms with a tick every 1,000 ms. With 42,300 ms left the label reads "42s",
        // because the integer division drops the remainder.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownTv.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                isCountdownFinished = true;
                countdownTv.setText("重新获取");
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (countDownTimer != null) {
            // Stops further ticks from writing to countdownTv once the activity is gone.
            countDownTimer.cancel();
        }
    }
}
