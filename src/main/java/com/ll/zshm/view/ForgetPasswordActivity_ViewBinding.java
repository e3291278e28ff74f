/*
 * Connects ForgetPasswordActivity to its layout. The constructor finds the three inputs, the
 * send-code TextView and the phone TextView in the given root, stores them in the activity's
 * fields, and routes clicks on the send-code and confirm views to the activity's onClick. The two
 * clickable views are kept so unbind can detach their listeners after clearing the fields, and
 * unbind may run only once.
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
 * 找回密码，修改密码
 */

public class ForgetPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ForgetPasswordActivity target;

    private View sendCodeView;
    private View okView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        super(target,source);
        this.target = target;
        View view;
        target.passwordEt = Utils.findRequiredViewAsType(source,R.id.et_password,"field 'passwordEt'",EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source,R.id.et_phone,"field 'phoneEt'",EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source,R.id.et_code,"field 'codeEt'",EditText.class);
        // The send-code view is both the countdown field and a click target, so one lookup serves
        // both: it is found once and then cast to TextView.
        view = Utils.findRequiredView(source,R.id.tv_send_code,"field 'countdownTv' and method 'onClick'");
        target.countdownTv = Utils.castView(view,R.id.tv_send_code,"field 'countdownTv'",TextView.class);
        sendCodeView = view;
        // The debouncing listener filters rapid repeated clicks before they reach onClick. This
        // adds to the countdown flag that guards against duplicate sends.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.phoneTv = Utils.findRequiredViewAsType(source,R.id.tv_phone,"field 'phoneTv'",TextView.class);

        // The confirm button has no field in the activity, so it is kept only in okView for
        // unbinding.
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
        ForgetPasswordActivity target = this.target;
        // A second unbind finds target null and throws, so the bindings are cleared only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.passwordEt = null;
        target.phoneEt = null;
        target.codeEt = null;
        target.countdownTv = null;
        target.phoneTv = null;


        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        okView.setOnClickListener(null);
        okView = null;
        super.unbind();
    }
}
