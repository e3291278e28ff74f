/*
 * Binds WithdrawActivity's four view fields and routes clicks on the submit button and the
 * withdrawal-type row to the activity's single onClick, which tells them apart by view id. The
 * base binding receives the same target and source first. unbind clears the fields and both
 * listeners, then calls the base unbind. A second unbind throws IllegalStateException because
 * target is already null.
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

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WithdrawActivity target;

    /**
     * Both clickable views are kept only so unbind can detach their listeners, which capture the
     * target activity.
     */
    private View view2131230983;
    private View view2131231223;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup fails when the id is absent or the view is not of the given class; the
        // description string names the field or method in that error.
        target.withdrawTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_type, "field 'withdrawTypeTv'", TextView.class);
        target.moneyEt = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'moneyEt'", EditText.class);
        target.noticeTv = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_notice, "field 'noticeTv'", TextView.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131231223 = view;
        // The debouncing listener suppresses rapid repeat taps, which keeps one tap from opening
        // several pay-password dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_withdraw_type, "method 'onClick'");
        view2131230983 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.withdrawTypeTv = null;
        target.moneyEt = null;
        target.noticeTv = null;
        target.balanceTv = null;

        // Detaching both listeners drops the activity references held by the anonymous listeners.
        view2131231223.setOnClickListener(null);
        view2131231223 = null;
        view2131230983.setOnClickListener(null);
        view2131230983 = null;

        super.unbind();
    }
}
