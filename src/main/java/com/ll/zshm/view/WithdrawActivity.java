/*
 * Runs the withdrawal screen. On start it asks the presenter for the notice text, the list of
 * withdrawal methods and the balance, and each answer comes back through a success or failed
 * callback that fills or resets a view. Submitting requires a chosen method and an amount that
 * parses to a positive number. It then opens a pay-password dialog whose callback sends type,
 * amount and password to the presenter. A successful withdrawal posts a BalanceRefreshValue on the
 * default EventBus and closes the screen. This screen also subscribes to that event to reload its
 * balance. Choosing a method on another screen returns through onActivityResult with request code
 * 222.
 */
package com.ll.zshm.view;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.WithdrawContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.WithdrawPresenter;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.WithdrawTypeValue;
import com.ll.zshm.value.event.BalanceRefreshValue;
import com.ll.zshm.widget.InputPayPasswordDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseMvpActivity<WithdrawPresenter> implements WithdrawContract.View{

    @BindView(R.id.et_money)
    EditText moneyEt;
    @BindView(R.id.tv_withdraw_notice)
    TextView noticeTv;
    @BindView(R.id.tv_withdraw_type)
    TextView withdrawTypeTv;
    @BindView(R.id.tv_balance)
    TextView balanceTv;

    /**
     * Currently chosen withdrawal method. It is null until the type list returns a non-empty list
     * or a method is picked. While null, the label shows the add prompt and submit is refused.
     */
    private WithdrawTypeValue selectWithdrawTypeValue;

    /**
     * Created anew on each valid submit. The withdraw result callbacks dismiss it, so a result is
     * expected only after a submit has created it.
     */
    private InputPayPasswordDialog inputPayPasswordDialog;

    @Override
    protected void initialize() {
        // Lets handleEvent receive balance refreshes; onDestroy unregisters it, pairing each
        // registration with one removal.
        EventBus.getDefault().register(this);

        setTitleText("提现");
        setTitleRightText("提现记录");
        mPresenter.withdrawNotice();
        mPresenter.withdrawTypeList();
        mPresenter.getBalance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Object event) {
        if (event instanceof BalanceRefreshValue) {
            mPresenter.getBalance();
        }
    }

    @Override
    protected void rightTextClick() {
        super.rightTextClick();
        startActivity(new Intent(mContext, WithdrawListActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    public void withdrawNoticeSuccess(String notice) {
        noticeTv.setVisibility(View.VISIBLE);
        noticeTv.setText(notice);
    }

    @Override
    public void withdrawNoticeFailed(String message) {
        noticeTv.setVisibility(View.GONE);
    }

    @Override
    public void withdrawTypeListSuccess(List<WithdrawTypeValue> list) {
        // A null or empty list keeps the current selection (null on first load); otherwise the
        // first method becomes the default.
        if (list != null && list.size() != 0) {
            selectWithdrawTypeValue = list.get(0);
        }
        fillWithdrawTypeView();
    }

    @Override
    public void withdrawTypeListFailed(String message) {
        fillWithdrawTypeView();
    }

    @Override
    public void withdrawSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "申请提现成功", true);
        inputPayPasswordDialog.dismiss();
        // Notifies any registered subscriber that the balance changed, just before this screen
        // closes.
        EventBus.getDefault().post(new BalanceRefreshValue());
        finish();
    }

    @Override
    public void withdrawFailed(String message) {
        progressHUD.dismiss();
        inputPayPasswordDialog.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }

    @Override
    public void getBalanceSuccess(String balance) {
        balanceTv.setText(balance);
    }

    @Override
    public void getBalanceFailed(String message) {
        balanceTv.setText("--");
    }

    private void fillWithdrawTypeView() {
        if (selectWithdrawTypeValue == null) {
            withdrawTypeTv.setText("+ 添加提现方式");
        } else {
            // For example, getTypeStr() "Bank" and getHideName() "**1234" give the label
            // "Bank(**1234)".
            withdrawTypeTv.setText(selectWithdrawTypeValue.getTypeStr() + "(" + selectWithdrawTypeValue.getHideName() + ")");
        }
    }

    @OnClick({R.id.layout_withdraw_type, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_withdraw_type:
                // Request code 222 must match the check in onActivityResult.
                startActivityForResult(new Intent(mContext, WithdrawTypeListActivity.class), 222);
                break;
            case R.id.tv_submit:
                if (selectWithdrawTypeValue == null) {
                    ToastUtils.toastText(mContext, "请选择提现方式", false);
                    return;
                }

                // Final so the dialog's anonymous callback can capture it.
                final float amount;
                try {
                    // Text such as "abc" or "" throws and is caught below. Text such as "0" or
                    // "-5" parses but fails the amount <= 0 test. Both cases show the same toast
                    // and stop.
                    amount = Float.parseFloat(moneyEt.getText().toString());
                    if (amount <= 0) {
                        ToastUtils.toastText(mContext, "请输入正确的金额", false);
                        return;
                    }
                } catch (Exception e) {
                    ToastUtils.toastText(mContext, "请输入正确的金额", false);
                    return;
                }

                inputPayPasswordDialog = new InputPayPasswordDialog(mContext, new InputPayPasswordDialog.Delegate() {
                    @Override
                    public void payPassword(Dialog dialog, String payPassword) {
                        // The progress overlay stays up until withdrawSuccess or withdrawFailed
                        // dismisses it.
                        progressHUD.show();
                        // Reads selectWithdrawTypeValue when the password is entered, not when the
                        // dialog was opened.
                        mPresenter.withdraw(ParamsMap.create()
                                .putParams("type", selectWithdrawTypeValue.getType())
                                .putParams("amount", amount)
                                .putParams("pay_password", payPassword)
                                .build());
                    }
                });
                inputPayPasswordDialog.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 222 replaces the selection; a cancelled pick keeps
        // the current one. The "withdraw_type" extra is cast to WithdrawTypeValue.
        if (resultCode == RESULT_OK) {
            if (requestCode == 222) {
                selectWithdrawTypeValue = (WithdrawTypeValue) data.getSerializableExtra("withdraw_type");
                fillWithdrawTypeView();
            }
        }
    }
}
