/*
 * Connects StallRelatedActivity's input fields, labels and click targets to its layout and undoes
 * that in unbind. The constructor fills the name, stall label, phone and code fields. It gives the
 * send-code label, the confirm view and the stall row debouncing listeners, and each listener
 * calls onClick, which switches on the view id. Each clickable view is kept in a field so unbind
 * can remove its listener. unbind can run once: it nulls the activity's view fields, detaches the
 * three listeners, then unbinds the base class.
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

public class StallRelatedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StallRelatedActivity target;

  private View view2131231219;

  private View view2131231200;

  private View view2131230971;

  @UiThread
  public StallRelatedActivity_ViewBinding(StallRelatedActivity target) {
    // The decor view is the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StallRelatedActivity_ViewBinding(final StallRelatedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.stallNameTv = Utils.findRequiredViewAsType(source, R.id.tv_stall_name, "field 'stallNameTv'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    View view;
    // The send-code label is both a field and a click target, so it is found once, cast for
    // countdownTv, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.tv_send_code, "field 'countdownTv'", TextView.class);
    view2131231219 = view;
    // The debouncing listener drops rapid repeat clicks, which adds to the isCountdownFinished
    // guard against double sends.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_stall, "method 'onClick'");
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StallRelatedActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.stallNameTv = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.countdownTv = null;

    // Detaching listeners stops the views from calling back into an activity that has been
    // unbound.
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;

    super.unbind();
  }
}
