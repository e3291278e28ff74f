/*
 * Shows a bottom sheet with an amount and a radio group of payment methods. On confirm, the
 * checked radio id is turned into one of three payment type strings, passed to the Delegate, and
 * the sheet closes. Cancel only closes it. The amount is fixed at construction and is only
 * displayed.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;

/**
 * 选择支付方式的弹窗
 */
public class SelectPayDialog extends Dialog {

    private float money;
    private Delegate delegate;
    private RadioGroup payTypeRg;

    public SelectPayDialog(@NonNull Context context, float money, Delegate delegate) {
        super(context, R.style.BottomDialog);
        this.money = money;
        this.delegate = delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_pay);
        ((TextView) findViewById(R.id.tv_money)).setText(Utils.formatAmount(money) + "元");
        payTypeRg = findViewById(R.id.rg_pay_type);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String paymentType;
                // rb_alipay gives "alipay" and rb_wechat gives "wechat". Any other id, including
                // -1 when no button is checked, falls through to "balance".
                switch (payTypeRg.getCheckedRadioButtonId()) {
                    case R.id.rb_alipay:
                        paymentType = "alipay";
                        break;
                    case R.id.rb_wechat:
                        paymentType = "wechat";
                        break;
                    default:
                        paymentType = "balance";
                        break;
                }
                if (delegate != null) {
                    delegate.payType(paymentType);
                }
                // The sheet closes whether or not a delegate was set.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Receives "alipay", "wechat" or "balance".
     */
    public interface Delegate {
        void payType(String paymentType);
    }
}
