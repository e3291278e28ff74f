/*
 * ButterKnife binding for ContractDetailActivity. The constructor finds each annotated view under
 * the source view and stores it in the activity's fields. It also attaches debouncing click
 * listeners to the content row and the pay button, and both call the activity's onClick, which
 * tells them apart by view id. unbind reverses all of this, clearing the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class ContractDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null and uses that to detect a second call.
   */
  private ContractDetailActivity target;

  /**
   * These two views are kept only so unbind can remove their listeners.
   */
  private View contractLayoutClickView;
  private View payTvClickView;

  @UiThread
  public ContractDetailActivity_ViewBinding(ContractDetailActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractDetailActivity_ViewBinding(final ContractDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, and names the field
    // in the message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.stallNameTv = Utils.findRequiredViewAsType(source, R.id.tv_stall_name, "field 'stallNameTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'orderTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_contract_content, "field 'contractContentLayout' and method 'onClick'");
    target.contractContentLayout = view;
    contractLayoutClickView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'payTv' and method 'onClick'");
    // Found once as a plain View for the listener, then cast to TextView for the field.
    target.payTv = Utils.castView(view, R.id.tv_pay, "field 'payTv'", TextView.class);
    payTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderStatusTv = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'orderStatusTv'", TextView.class);
    target.refuseReasonLayout = Utils.findRequiredView(source, R.id.layout_refuse_reason, "field 'refuseReasonLayout'");
    target.refuseReasonTv = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'refuseReasonTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractDetailActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.stallNameTv = null;
    target.orderTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.contractContentLayout = null;
    target.mWebView = null;
    target.payTv = null;
    target.orderStatusTv = null;
    target.refuseReasonLayout = null;
    target.refuseReasonTv = null;

    // Removing the listeners drops the anonymous classes that reference the activity through
    // target.
    contractLayoutClickView.setOnClickListener(null);
    contractLayoutClickView = null;
    payTvClickView.setOnClickListener(null);
    payTvClickView = null;

    super.unbind();
  }
}
