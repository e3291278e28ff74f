/*
 * Binds RegisterFragment's views and click handlers to a root view, and releases them again. The
 * constructor looks up each required view by id, assigns the edit texts and labels to the
 * fragment's fields, and routes clicks on the send-code label and on the register layout to the
 * fragment's onClick through debouncing listeners. unbind clears those fields and listeners and
 * may run only once.
 */
package com.ll.zshm.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseFragment_ViewBinding;

public class RegisterFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RegisterFragment target;

  private View tvSendCodeView;

  private View layoutRegisterView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a mismatched layout fails at bind time.
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.okTv = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'okTv'", TextView.class);
    // The send-code view is both the countdownTv field and a click target, so it is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.tv_send_code, "field 'countdownTv'", TextView.class);
    // Kept so that unbind can detach this view's listener.
    tvSendCodeView = view;
    // The debouncing listener drops rapid repeat clicks, in addition to the fragment's own
    // countdown check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_register, "method 'onClick'");
    layoutRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordEt = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.okTv = null;
    target.countdownTv = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // hold.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    layoutRegisterView.setOnClickListener(null);
    layoutRegisterView = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
