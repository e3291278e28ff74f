/*
 * Binds PropertyOrderListActivity. The two tab text views are looked up, stored in the activity
 * and given debounced listeners that call onClick(View), and the ViewPager is stored without a
 * listener. unbind nulls the three activity fields, detaches both tab listeners through the views
 * kept here, and releases the base binding; it throws if the binding was already cleared.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class PropertyOrderListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PropertyOrderListActivity target;

  private View noPayClickView;
  private View payClickView;

  @UiThread
  public PropertyOrderListActivity_ViewBinding(PropertyOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyOrderListActivity_ViewBinding(final PropertyOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each tab is fetched once and reused for both its field and its listener.
    view = Utils.findRequiredView(source, R.id.tv_not_write_off, "field 'noPayTv' and method 'onClick'");
    target.noPayTv = Utils.castView(view, R.id.tv_not_write_off, "field 'noPayTv'", TextView.class);
    noPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_off, "field 'payTv' and method 'onClick'");
    target.payTv = Utils.castView(view, R.id.tv_write_off, "field 'payTv'", TextView.class);
    payClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is required too, so a layout without viewPager fails binding with an error naming
    // mViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PropertyOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noPayTv = null;
    target.payTv = null;
    target.mViewPager = null;

    // The listeners are cleared through the saved views because the activity's references to those
    // views were nulled above.
    noPayClickView.setOnClickListener(null);
    noPayClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;

    super.unbind();
  }
}
