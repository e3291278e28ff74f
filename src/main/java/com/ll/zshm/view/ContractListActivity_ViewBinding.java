/*
 * ButterKnife binding for ContractListActivity. It fills the tab layout and view pager fields from
 * views under the given root and fails if either id is missing or has the wrong type. unbind
 * clears both fields again and may run only once.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class ContractListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractListActivity target;

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractListActivity_ViewBinding(ContractListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    // Throws if unbind already ran, since target is set to null right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;

    super.unbind();
  }
}
