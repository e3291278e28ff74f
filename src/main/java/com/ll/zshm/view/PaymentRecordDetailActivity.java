/*
 * Displays one payment record passed as the serializable payment extra. Its owner name, order id,
 * time, booth name, card number, amount and payment type are copied into the bound text views. No
 * request is made; everything shown comes from the intent.
 */
package com.ll.zshm.view;

import android.widget.TextView;

import butterknife.BindView;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity;
import com.ll.zshm.utils.PayUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.RechargeRecordValue;

public class PaymentRecordDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_house_number)
    TextView houseNumberTv;
    @BindView(R.id.tv_order)
    TextView orderTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_card_no)
    TextView cardNoTv;
    @BindView(R.id.tv_pay_type)
    TextView payTypeTv;

    private RechargeRecordValue paymentRecordValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_record_detail;
    }

    @Override
    protected void initialize() {
        setTitleText("详情");
        // A missing extra gives null and leaves every field at its layout default; an extra of
        // another Serializable type fails this cast with ClassCastException.
        paymentRecordValue = (RechargeRecordValue) getIntent().getSerializableExtra("payment");
        if (paymentRecordValue != null) {
            nameTv.setText(paymentRecordValue.getOwner_name());
            orderTv.setText(paymentRecordValue.getOrder_id());
            timeTv.setText(Utils.formatTime(paymentRecordValue.getAddtime()));
            houseNumberTv.setText(paymentRecordValue.getBooth_name());
            cardNoTv.setText(paymentRecordValue.getCard_number());
            // Utils.getAmountStr is called with its flag set to false, and 元 is appended to the
            // result.
            moneyTv.setText(Utils.getAmountStr(paymentRecordValue.getMoney(), false)+"元");
            // PayUtils turns the stored payment-type value into display text.
            payTypeTv.setText(PayUtils.getPayTypeStr(paymentRecordValue.getPayment_type()));
        }
    }
}
