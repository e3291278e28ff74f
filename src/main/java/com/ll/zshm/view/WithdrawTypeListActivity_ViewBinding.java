/*
 * ButterKnife binding for WithdrawTypeListActivity: the constructor looks up recyclerView and
 * addTypeTv in the given root view and routes add-button clicks to onClick, and unbind clears
 * those references and the listener.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class WithdrawTypeListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WithdrawTypeListActivity target;

  private View tvAddTypeView;

  @UiThread
  public WithdrawTypeListActivity_ViewBinding(WithdrawTypeListActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawTypeListActivity_ViewBinding(final WithdrawTypeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_type, "field 'addTypeTv' and method 'onClick'");
    target.addTypeTv = Utils.castView(view, R.id.tv_add_type, "field 'addTypeTv'", TextView.class);
    tvAddTypeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawTypeListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.addTypeTv = null;

    // The listener is removed and the view reference dropped before the base class clears its own
    // bindings.
    tvAddTypeView.setOnClickListener(null);
    tvAddTypeView = null;

    super.unbind();
  }
}
