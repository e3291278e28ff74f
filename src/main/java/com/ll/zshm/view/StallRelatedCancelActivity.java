/*
 * Cancels the user's link to a stall. initialize reads the UserStallValue passed under
 * "user_stall" and shows its booth name, phone and owner name. The phone cannot be edited here, so
 * the SMS code is requested for the stored number. Submit sends the stall id, the displayed owner
 * name and the entered code to the presenter. On success it posts UserStallRefreshValue on the
 * default EventBus and closes. A successful send-code starts the same 60-second resend lock as the
 * link screen.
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
import com.ll.zshm.contract.StallRelatedCancelContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.StallRelatedCancelPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.UserStallValue;
import com.ll.zshm.value.event.UserStallRefreshValue;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StallRelatedCancelActivity extends BaseMvpActivity<StallRelatedCancelPresenter> implements StallRelatedCancelContract.View {

    @BindView(R.id.tv_owner_name) TextView ownerNameTv;
    @BindView(R.id.tv_stall) TextView stallTv;
    @BindView(R.id.tv_phone) TextView phoneTv;
    @BindView(R.id.et_code) EditText codeEt;
    @BindView(R.id.tv_send_code) TextView countdownTv;

    /**
     * Read from the launching intent and used by both click paths for the stall id and phone.
     */
    private UserStallValue userStallValue;

    private CountDownTimer countDownTimer;
    /**
     * Starts true so the first send-code tap goes through. It is false from a confirmed send until
     * the countdown ends.
     */
    private boolean isCountdownFinished = true;

    private Map<String, Object> params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stall_related_cancel;
    }

    @Override
    protected void initialize() {
        setTitleText("取消关联");

        // The caller must put a UserStallValue under "user_stall"; both click paths read fields
        // from it.
        userStallValue = (UserStallValue) getIntent().getSerializableExtra("user_stall");

        // The labels are filled only when the stall name is non-empty; otherwise they keep their
        // layout text.
        if (!TextUtils.isEmpty(userStallValue.getStallName())) {
            stallTv.setText(userStallValue.getBooth_name());
            phoneTv.setText(userStallValue.getPhone());
            ownerNameTv.setText(userStallValue.getOwnerName());
        }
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
        // The countdown starts only after a successful send, so after a failure the user can retry
        // at once.
        startCountdown();
    }

    @Override
    public void sendCodeFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }

    @Override
    public void relatedCancelSuccess() {
        // Posted before finishing so subscribers can refresh their stall list.
        EventBus.getDefault().post(new UserStallRefreshValue());

        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "取消关联成功", true);
        finish();
    }

    @Override
    public void relatedCancelFail(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }

    @OnClick({R.id.tv_ok, R.id.tv_send_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Only the code is checked, because the other values come from userStallValue or
                // the labels.
                if (TextUtils.isEmpty(codeEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入验证码", false);
                    return;
                }

                progressHUD.show();

                params = new HashMap<>();
                params.put("house_id", userStallValue.getStallId());
                // The owner name is read back from the label set in initialize.
                params.put("owner_name", ownerNameTv.getText().toString());
                params.put("code", codeEt.getText().toString());
                params.put("code", codeEt.getText().toString());

                mPresenter.relatedCancel(params);
                break;
            case R.id.tv_send_code:
                // Taps during the countdown are ignored without a message.
                if (!isCountdownFinished) return;

                progressHUD.show();

                params = new HashMap<>();
                params.put("phone", userStallValue.getPhone());
                // This screen sends type_id 4, while the link screen sends 3.
                params.put("type_id", 4);

                mPresenter.sendCode(params);
                break;
        }
    }

    private void startCountdown() {
        isCountdownFinished = false;

        // 60,000 ms with one tick per 1,000 ms. At 7,900 ms left the label reads "7s", because
        // integer division truncates.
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
            // Stops ticks from updating countdownTv after the activity is destroyed.
            countDownTimer.cancel();
        }
    }
}
