/*
 * Shows a centered dialog that reads a pay password, requires it to be exactly six characters long
 * and passes it, together with the dialog itself, to the Delegate. The OK handler never dismisses
 * the dialog, so closing it after a valid entry is up to the caller. A link opens the
 * forgotten-password screen, Cancel closes the dialog, and the window is sized to four fifths of
 * the screen width.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ll.zshm.R;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.view.ForgetPayPasswordActivity;

/**
 * 输入支付密码的弹窗（由调用方关闭）
 */
public class InputPayPasswordDialog extends Dialog {

    private Context context;
    private Delegate delegate;
    private EditText passwordEt;

    public InputPayPasswordDialog(@NonNull Context context, Delegate delegate) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_pay_password);
        passwordEt = findViewById(R.id.et_password);

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEt.getText().toString();
                // Only the length is checked, not whether the characters are digits. Any other
                // length shows a toast and leaves the dialog open.
                if (password.length() != 6) {
                    ToastUtils.toastText(context, "请输入6位支付密码", false);
                    return;
                }
                if (delegate != null) {
                    // The dialog is handed over because this handler does not close it; the
                    // delegate can dismiss it after checking the password.
                    delegate.payPassword(InputPayPasswordDialog.this, password);
                }
            }
        });
        findViewById(R.id.tv_forget_pay_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the screen from the dialog's context; this dialog is not dismissed and
                // stays open beneath it.
                context.startActivity(new Intent(context, ForgetPayPasswordActivity.class));
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs after setContentView. On a 1080 px wide display the width is 1080 * 4 / 5 = 864 px,
        // and the height wraps the content.
        getWindow().setLayout(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Receives the dialog and a password that has passed the length check.
     */
    public interface Delegate {
        void payPassword(Dialog dialog, String password);
    }
}
