/*
 * Connects a ModifyPhoneActivity to its layout with Butter Knife. The constructor looks up the
 * code, phone and password inputs and the send-code text view, stores them in the activity's
 * fields, and routes clicks on the send-code and bind views to the activity's onClick(View). It
 * keeps the two clickable views so that unbind can detach their listeners, clear the activity's
 * fields and then let the base binding release its own part. unbind works once; a second call
 * throws.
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

public class ModifyPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyPhoneActivity target;

  private View sendCodeClickView;
  private View bindClickView;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Binding against the window's decor view makes every id in the activity's content layout
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    // A single lookup serves both the countdownTv field and the click listener, which is why the
    // untyped view is fetched first and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.tv_send_code, "field 'countdownTv'", TextView.class);
    sendCodeClickView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has settled, so a
    // fast double tap on send-code reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_bind, "method 'onClick'");
    bindClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // target doubles as the bound flag: nulling it first makes a second unbind fail here instead
    // of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.phoneEt = null;
    target.countdownTv = null;
    target.passwordEt = null;

    // The anonymous listeners capture the activity, so they are removed from views that may
    // outlive it.
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    bindClickView.setOnClickListener(null);
    bindClickView = null;

    // The base binding is released last, after this class's own fields are cleared.
    super.unbind();
  }
}
