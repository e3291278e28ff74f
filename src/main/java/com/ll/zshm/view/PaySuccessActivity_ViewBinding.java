/*
 * Binds PaySuccessActivity to its layout. The constructor stores the pay-info text view in the
 * activity and wires the back view's clicks to the activity's no-argument onClick. unbind reverses
 * both steps before handing over to the base binding, and calling it a second time throws
 * IllegalStateException.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class PaySuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaySuccessActivity target;

  private View backClickView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.payInfoTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'payInfoTv'", TextView.class);
    // The back view is needed only for its listener, so it is kept in backClickView rather than in
    // an activity field.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, matching onClick's empty parameter list.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payInfoTv = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;

    super.unbind();
  }
}
