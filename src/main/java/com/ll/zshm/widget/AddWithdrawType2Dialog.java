/*
 * Shows a bottom-styled dialog where a user edits a bank-type withdraw account. The form is
 * prefilled with the real name, account and bank name from the given WithdrawTypeValue. Typing in
 * the account field sends the text to Delegate.authorize once it is longer than 15 characters. The
 * confirm button checks all three fields before passing them to Delegate.bind and dismissing.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.WithdrawTypeValue;

public class AddWithdrawType2Dialog extends Dialog {

    private ImageView wechatImg, aliImg, img_unionpay;
    private TextView accountTv;
    /**
     * Nothing in this class reassigns type, so bind always receives 1.
     */
    private int type = 1;
    private String openId = "", account = "";
    WithdrawTypeValue withdrawTypeValue;
    private Context context;
    private Delegate delegate;
    private EditText nameEt, et_zhangaho, et_back_name;

    public AddWithdrawType2Dialog(@NonNull Context context, WithdrawTypeValue withdrawTypeValue, Delegate delegate) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.delegate = delegate;
        this.withdrawTypeValue = withdrawTypeValue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_withdraw_type2);
        nameEt = findViewById(R.id.et_name);
        et_zhangaho = findViewById(R.id.et_zhangaho);
        et_back_name = findViewById(R.id.et_back_name);
        // The views exist only after setContentView, so the prefill has to happen here and not in
        // the constructor; the WithdrawTypeValue passed in must not be null.
        nameEt.setText(withdrawTypeValue.getRealName());
        et_zhangaho.setText(withdrawTypeValue.getAccount());
        et_back_name.setText(withdrawTypeValue.getBank_name());
        et_zhangaho.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                // Fires on every change while the text is longer than 15 characters. Typing a 16th
                // and then a 17th character calls authorize twice, once with each full string.
                if (!TextUtils.isEmpty(content) && content.length() > 15) {
                    if (delegate != null)
                        delegate.authorize(content);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure with a toast: a name
                // shorter than 2 characters, then an empty account, then an empty bank name. Only
                // when all pass and a delegate exists does the dialog send the values and close;
                // with no delegate it stays open.
                if (nameEt.getText().length() < 2) {
                    ToastUtils.toastText(context, "请填写真实姓名", false);
                    return;
                }
                if (TextUtils.isEmpty(et_zhangaho.getText().toString())) {
                    ToastUtils.toastText(context, "请填写账号", false);
                    return;
                }
                if (TextUtils.isEmpty(et_back_name.getText().toString())) {
                    ToastUtils.toastText(context, "请填写开户行", false);
                    return;
                }
                if (delegate != null) {
                    delegate.bind(type, nameEt.getText().toString(), et_zhangaho.getText().toString(), et_back_name.getText().toString());
                    dismiss();
                }
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * et_back_name is assigned in onCreate, so this must be called after the dialog has been
     * created.
     */
    public void setBankName(String bankName) {
        et_back_name.setText(bankName);
    }

    public interface Delegate {
        void authorize(String account);

        void bind(int type, String realName, String account, String bank);
    }
}
