/*
 * Binds RechargeRecordActivity's two tab texts, pager, stall row and stall name into its fields.
 * The two tabs and the stall row also get debouncing click listeners that forward to onClick. The
 * constructor fills every field and unbind clears them all. unbind also detaches the three
 * listeners through the views kept here, and it may run only once per binding.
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

public class RechargeRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RechargeRecordActivity target;

  /**
   * Views holding click listeners, kept so unbind can detach them.
   */
  private View notWriteOffClick;
  private View writeOffClick;
  private View stallLayoutClick;

  @UiThread
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    // The lookups search the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Fetched once as a plain View and then cast, so the same object serves as both the
    // notWriteOffTv field and the click target. castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_not_write_off, "field 'notWriteOffTv' and method 'onClick'");
    target.notWriteOffTv = Utils.castView(view, R.id.tv_not_write_off, "field 'notWriteOffTv'", TextView.class);
    notWriteOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_write_off, "field 'writeOffTv' and method 'onClick'");
    target.writeOffTv = Utils.castView(view, R.id.tv_write_off, "field 'writeOffTv'", TextView.class);
    writeOffClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is only a field. Page changes are handled by the activity's own listener, not
    // here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.layout_stall, "field 'stallLayout' and method 'onClick'");
    target.stallLayout = view;
    stallLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stallNameTv = Utils.findRequiredViewAsType(source, R.id.tv_stall_name, "field 'stallNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notWriteOffTv = null;
    target.writeOffTv = null;
    target.mViewPager = null;
    target.stallLayout = null;
    target.stallNameTv = null;

    // Detaching the listeners removes the views' hold on the activity through the anonymous
    // listener classes.
    notWriteOffClick.setOnClickListener(null);
    notWriteOffClick = null;
    writeOffClick.setOnClickListener(null);
    writeOffClick = null;
    stallLayoutClick.setOnClickListener(null);
    stallLayoutClick = null;

    super.unbind();
  }
}
