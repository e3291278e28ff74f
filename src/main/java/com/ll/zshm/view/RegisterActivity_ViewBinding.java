/*
 * Binds RegisterActivity's three input fields and its send-code text into the activity. The
 * send-code view and tv_register get debouncing listeners that forward to onClick. unbind clears
 * the fields, detaches both listeners through the views kept here and then releases the base
 * binding; calling it a second time throws.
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

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * The two click targets, kept only so unbind can remove their listeners.
   */
  private View sendCodeClick;
  private View registerClick;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    View view;
    // tv_send_code is both the countdownTv field and a click target, so the countdown text and the
    // send action share one view.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.tv_send_code, "field 'countdownTv'", TextView.class);
    sendCodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_register is only a click target; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    registerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind fails the null check above.
    this.target = null;

    target.passwordEt = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.countdownTv = null;

    // Removing the listeners drops the views' references to the activity through the listeners.
    sendCodeClick.setOnClickListener(null);
    sendCodeClick = null;
    registerClick.setOnClickListener(null);
    registerClick = null;

    super.unbind();
  }
}
