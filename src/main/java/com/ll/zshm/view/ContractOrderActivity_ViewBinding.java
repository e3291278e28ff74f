/*
 * ButterKnife binding for ContractOrderActivity. It fills the five header text fields and the
 * recycler view from views under the given root, and each lookup throws if an id is missing or has
 * the wrong type. unbind clears those fields again and throws if it is called a second time.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class ContractOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ContractOrderActivity target;

  @UiThread
  public ContractOrderActivity_ViewBinding(ContractOrderActivity target) {
    // The single-argument form searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractOrderActivity_ViewBinding(ContractOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.stallNameTv = Utils.findRequiredViewAsType(source, R.id.tv_stall_name, "field 'stallNameTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'orderTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContractOrderActivity target = this.target;
    // Target set to null marks the binding as cleared, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.stallNameTv = null;
    target.orderTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.recyclerView = null;

    super.unbind();
  }
}
