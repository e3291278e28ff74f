/*
 * Shows a payment-success screen: the text passed in the pay_info intent extra goes into a single
 * text view, and tapping the back view closes the activity.
 */
package com.ll.zshm.view;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_pay_info)
    TextView payInfoTv;

    private String payInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initialize() {
        setTitleText("支付成功");
        // A missing extra yields null, which leaves the text view empty.
        payInfo = getIntent().getStringExtra("pay_info");
        payInfoTv.setText(payInfo);
    }

    @OnClick(R.id.tv_back)
    public void onClick(){
        finish();
    }
}
