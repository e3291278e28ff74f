/*
 * Binds MainActivity's ViewPager, TabLayout and root view from the given source, and unbind clears
 * them in the target before releasing the base bindings. No click listeners are set here, so only
 * field references need clearing.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // rootLayout is looked up as a plain View, so any view type with this id is accepted.
    target.rootLayout = Utils.findRequiredView(source, R.id.layout_root, "field 'rootLayout'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tabLayout = null;
    target.rootLayout = null;

    super.unbind();
  }
}
