/*
 * Binds a StallRelatedCancelActivity's views and click handling to its layout, and later undoes
 * that binding. The constructor looks up four text views and one edit text by id and assigns each
 * to a field on the activity. It also attaches debouncing click listeners to the send-code view
 * and the OK view, and both forward to the activity's onClick. The two clickable views are kept in
 * fields so that unbind can detach their listeners, and unbind works only once after construction.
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

public class StallRelatedCancelActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StallRelatedCancelActivity target;

  private View view7f0801bf;

  private View view7f080199;

  @UiThread
  public StallRelatedCancelActivity_ViewBinding(StallRelatedCancelActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StallRelatedCancelActivity_ViewBinding(final StallRelatedCancelActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'ownerNameTv'", TextView.class);
    target.stallTv = Utils.findRequiredViewAsType(source, R.id.tv_stall, "field 'stallTv'", TextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'codeEt'", EditText.class);
    // The send-code view is both a field and a click target, so it is found once as a plain View
    // and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'countdownTv' and method 'onClick'");
    target.countdownTv = Utils.castView(view, R.id.tv_send_code, "field 'countdownTv'", TextView.class);
    view7f0801bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view7f080199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StallRelatedCancelActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ownerNameTv = null;
    target.stallTv = null;
    target.codeEt = null;
    target.countdownTv = null;
    target.phoneTv = null;

    view7f0801bf.setOnClickListener(null);
    view7f0801bf = null;
    view7f080199.setOnClickListener(null);
    view7f080199 = null;

    super.unbind();
  }
}
