/*
 * Shows a centered dialog where a new pay password is typed twice. Both entries must be six
 * characters long and identical. Only then is the password passed to the Delegate and the dialog
 * closed. Otherwise a toast explains the problem and the dialog stays open. The window is sized to
 * four fifths of the screen width.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ll.zshm.R;
import com.ll.zshm.utils.ToastUtils;

/**
 * 设置支付密码的弹窗
 */
public class SetPayPasswordDialog extends Dialog {

    private Context context;
    private Delegate delegate;
    private EditText passwordEt, passwordAgainEt;

    public SetPayPasswordDialog(@NonNull Context context, Delegate delegate) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_pay_password);
        passwordEt = findViewById(R.id.et_password);
        passwordAgainEt = findViewById(R.id.et_password_again);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEt.getText().toString();
                String passwordAgain = passwordAgainEt.getText().toString();
                // Length is checked first: "12345" typed twice fails here and never reaches the
                // comparison, and so does "123456" with an empty second field.
                if (password.length() != 6 || passwordAgain.length() != 6) {
                    ToastUtils.toastText(context, "请输入6位支付密码", false);
                    return;
                }
                // An exact text comparison, so "123456" and "123457" are rejected with the
                // mismatch toast.
                if (!password.equals(passwordAgain)) {
                    ToastUtils.toastText(context, "两次密码不一致", false);
                    return;
                }
                if (delegate != null) {
                    delegate.setPassword(password);
                }
                // Unlike InputPayPasswordDialog, this dialog closes itself after a valid entry,
                // even when no delegate was set.
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // On a 1080 px wide screen this gives 864 px; the height wraps the content.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface Delegate {
        void setPassword(String password);
    }
}
