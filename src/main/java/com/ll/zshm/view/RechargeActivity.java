/*
 * Shows a recharge order and pays it with balance, Alipay or WeChat through PayUtils. initialize
 * fills the order fields from the "order" extra, preselects Alipay and asks the presenter for the
 * balance. The pay button either opens pay-password setup, whose success callback then continues
 * straight into payment, or calls pay directly. On success the screen opens PaySuccessActivity
 * with a summary and finishes.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.RechargeContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.RechargePresenter;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.utils.PayUtils;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.RechargeOrderValue;
import com.ll.zshm.widget.SetPayPasswordDialog;

/**
 * 水电充值订单支付：余额 / 支付宝 / 微信
 */
public class RechargeActivity extends BaseMvpActivity<RechargePresenter> implements RechargeContract.View {

    @BindView(R.id.tv_owner_name)
    TextView ownerNameTv;
    @BindView(R.id.tv_stall_name)
    TextView stallNameTv;
    @BindView(R.id.tv_order)
    TextView orderTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.img_pay_alipay)
    ImageView aliImg;
    @BindView(R.id.img_pay_wx)
    ImageView wxImg;
    @BindView(R.id.img_balance)
    ImageView balanceImg;
    @BindView(R.id.tv_balance)
    TextView balanceTv;
    @BindView(R.id.tv_balance_tip)
    TextView balanceTipTv;
    @BindView(R.id.img_pay_balance)
    ImageView balancePayImg;
    @BindView(R.id.layout_balance)
    View balanceLayout;

    private RechargeOrderValue orderValue;

    /**
     * Stays 0 until balanceSuccess, so the balance option is refused for any positive order amount
     * until then.
     */
    private float balance;

    /**
     * 支付方式：balance / alipay / wechat
     */
    private String payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("支付订单");
        orderValue = (RechargeOrderValue) getIntent().getSerializableExtra("order");
        ownerNameTv.setText(orderValue.getOwner_name());
        stallNameTv.setText(orderValue.getBooth_name());
        orderTv.setText(orderValue.getOrder_id());
        timeTv.setText(Utils.formatTime(orderValue.getAddtime()));
        moneyTv.setText(Utils.formatAmount(orderValue.getMoney()) + "元");
        // Alipay is the default, so payType is never null when the pay button is pressed.
        selectPayType("alipay");
        // The HUD is dismissed by balanceSuccess or by balanceFailed.
        progressHUD.show();
        mPresenter.userBalance();
    }

    /**
     * Keeps payType and the three check images in sync; for a known type, exactly one image is
     * selected.
     */
    private void selectPayType(String type) {
        payType = type;
        balancePayImg.setSelected("balance".equals(type));
        aliImg.setSelected("alipay".equals(type));
        wxImg.setSelected("wechat".equals(type));
    }

    @OnClick({R.id.layout_balance, R.id.layout_alipay, R.id.layout_wx, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_balance:
                // Refused only when the balance is strictly below the amount; an equal balance,
                // such as 50.00 for a 50.00 order, is allowed.
                if (balance < orderValue.getMoney()) {
                    ToastUtils.toastText(mContext, "余额不足", false);
                    return;
                }
                selectPayType("balance");
                break;
            case R.id.layout_alipay:
                selectPayType("alipay");
                break;
            case R.id.layout_wx:
                selectPayType("wechat");
                break;
            case R.id.tv_recharge:
                // Flag 1 means the password must be set first; payment then starts from
                // setPayPasswordSuccess rather than here.
                if ("balance".equals(payType) && UserUtils.getIsPayPassword() == 1) {
                    new SetPayPasswordDialog(mContext, new SetPayPasswordDialog.Delegate() {
                        @Override
                        public void setPassword(String password) {
                            progressHUD.show();
                            mPresenter.setPayPassword(ParamsMap.create()
                                    .putParams("pay_password", password)
                                    .build());
                        }
                    }).show();
                    return;
                }
                pay();
                break;
        }
    }

    private void pay() {
        PayUtils.pay(mContext, orderValue.getOrder_id(), payType, new PayUtils.PayCallBack() {
            @Override
            public void paySuccess(String paymentType) {
                // The success screen receives the type label and the formatted amount, and this
                // activity then finishes.
                startActivity(new Intent(mContext, PaySuccessActivity.class)
                        .putExtra("pay_info", "支付方式：" + PayUtils.getPayTypeStr(paymentType)
                                + "\n支付金额：" + Utils.formatAmount(orderValue.getMoney()) + "元"));
                finish();
            }

            @Override
            public void payFailed(String paymentType, String errMsg) {
                ToastUtils.toastText(mContext, errMsg, false);
            }

            // Cancelling a WeChat payment keeps the screen open with no message.
            @Override
            public void payCanceled() {

            }
        });
    }

    @Override
    public void setPayPasswordSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "设置成功", true);
        UserUtils.setIsPayPassword(2);
        // Continues the payment that was interrupted for password setup, using the payType still
        // selected.
        pay();
    }

    @Override
    public void setPayPasswordFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    @Override
    public void balanceSuccess(float balance) {
        progressHUD.dismiss();
        // Stored for the sufficiency check in onViewClicked.
        this.balance = balance;
        balanceTv.setText("余额：" + Utils.formatAmount(balance) + "元");
        // The tip shows only when the balance cannot cover the order, for example 30.00 against
        // 45.50.
        balanceTipTv.setVisibility(balance < orderValue.getMoney() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void balanceFailed(String msg) {
        // On failure the balance stays 0, so balance payment remains blocked for positive amounts.
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }
}
