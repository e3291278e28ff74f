/*
 * Connects ForgetPayPasswordActivity to its layout. The constructor finds both password inputs,
 * the phone and code inputs, and the send-code TextView in the given root and stores them in the
 * activity's fields. It also routes clicks on the send-code and confirm views to the activity's
 * onClick. The clickable views are kept in their own fields so unbind can remove their listeners
 * after the activity's fields are cleared. Calling unbind twice throws.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

/**
 * 忘记支付密码
 */

public class ForgetPayPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgetPayPasswordActivity target;

    private View sendCodeView;
    private View okView;

    @UiThread
    public ForgetPayPasswordActivity_ViewBinding(ForgetPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public ForgetPayPasswordActivity_ViewBinding(final ForgetPayPasswordActivity target, View source) {
        super(target,source);
        this.target = target;
        View view;
        target.passwordEt = Utils.findRequiredViewAsType(source,R.id.et_password,"field 'passwordEt'",EditText.class);
        target.passwordSureEt = Utils.findRequiredViewAsType(source,R.id.et_password_again,"field 'passwordSureEt'",EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'phoneEt'",EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source,R.id.et_code,"field 'codeEt'",EditText.class);
        // The send-code view serves as both the countdown field and a click target, so it is
        // looked up once and then cast to TextView.
        view = Utils.findRequiredView(source,R.id.tv_send_code,"field 'countdownTv' and method 'onClick'");
        target.countdownTv = Utils.castView(view,R.id.tv_send_code,"field 'countdownTv'",TextView.class);
        sendCodeView = view;
        // The debouncing listener filters rapid repeated clicks before they reach onClick,
        // alongside the activity's own countdown flag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The confirm button has no activity field, so okView is the only reference to it and is
        // needed to detach its listener.
        view = Utils.findRequiredView(source,R.id.tv_ok,"method 'onClick'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPayPasswordActivity target = this.target;
        // Clearing target first means a second unbind sees null and throws instead of touching the
        // fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.passwordEt = null;
        target.passwordSureEt = null;
        target.phoneEt = null;
        target.codeEt = null;
        target.countdownTv = null;


        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        okView.setOnClickListener(null);
        okView = null;
        super.unbind();
    }
}
