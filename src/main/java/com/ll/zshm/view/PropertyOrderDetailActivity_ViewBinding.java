/*
 * Binds PropertyOrderDetailActivity's layout. Five text views are stored directly, and the pay
 * view is stored both as payTv and as payClickView, with a debounced listener calling the
 * activity's onClick(View). unbind clears the target first so a repeat call throws, then nulls the
 * six fields, detaches the pay listener and finally releases the base binding.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class PropertyOrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PropertyOrderDetailActivity target;

  private View payClickView;

  @UiThread
  public PropertyOrderDetailActivity_ViewBinding(PropertyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyOrderDetailActivity_ViewBinding(final PropertyOrderDetailActivity target,
                                                 View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.stallNameTv = Utils.findRequiredViewAsType(source, R.id.tv_stall_name, "field 'stallNameTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'orderTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    // The description names both uses, so a missing tv_pay is reported for the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'payTv' and method 'onClick'");
    // castView checks that the found view is a TextView and throws otherwise.
    target.payTv = Utils.castView(view, R.id.tv_pay, "field 'payTv'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.stallNameTv = null;
    target.orderTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.payTv = null;

    // The listener is removed through the saved payClickView because the activity's payTv has just
    // been nulled.
    payClickView.setOnClickListener(null);
    payClickView = null;

    super.unbind();
  }
}
