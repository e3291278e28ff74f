/*
 * Connects a RechargeActivity to its layout. The constructor finds each required view by id under
 * the given root and stores it in the activity's field. It also attaches debouncing click
 * listeners to layout_balance, layout_alipay, layout_wx and tv_recharge, and each listener
 * forwards to onViewClicked. The four clickable views are also kept in this object so that unbind
 * can detach their listeners. unbind must follow construction exactly once: it clears the
 * activity's fields, removes the listeners and then lets the base binding release its own state,
 * and a second call throws.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets this to null, and the null then marks the binding as already
   * cleared.
   */
  private RechargeActivity target;

  /**
   * Views that got click listeners in the constructor. They are held only so unbind can remove
   * those listeners.
   */
  private View balanceLayoutClick;
  private View alipayLayoutClick;
  private View wxLayoutClick;
  private View rechargeClick;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches the window's decor view, so lookups cover the whole activity hierarchy. The content
    // view must already be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    // The base binding runs first, so its own fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not the given
    // class. The quoted text names the member in that error.
    target.ownerNameTv = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'ownerNameTv'", TextView.class);
    target.stallNameTv = Utils.findRequiredViewAsType(source, R.id.tv_stall_name, "field 'stallNameTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'orderTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.aliImg = Utils.findRequiredViewAsType(source, R.id.img_pay_alipay, "field 'aliImg'", ImageView.class);
    target.wxImg = Utils.findRequiredViewAsType(source, R.id.img_pay_wx, "field 'wxImg'", ImageView.class);
    target.balanceImg = Utils.findRequiredViewAsType(source, R.id.img_balance, "field 'balanceImg'", ImageView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
    target.balanceTipTv = Utils.findRequiredViewAsType(source, R.id.tv_balance_tip, "field 'balanceTipTv'", TextView.class);
    target.balancePayImg = Utils.findRequiredViewAsType(source, R.id.img_pay_balance, "field 'balancePayImg'", ImageView.class);
    View view;
    // The same layout_balance view becomes both the balanceLayout field and a click target.
    view = Utils.findRequiredView(source, R.id.layout_balance, "field 'balanceLayout' and method 'onViewClicked'");
    target.balanceLayout = view;
    balanceLayoutClick = view;
    // Debouncing swallows a rapid second click, so onViewClicked runs once per tap. The activity
    // tells the four views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_alipay is only a click target and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onViewClicked'");
    alipayLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wx, "method 'onViewClicked'");
    wxLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    rechargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails the check above.
    this.target = null;

    target.ownerNameTv = null;
    target.stallNameTv = null;
    target.orderTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.aliImg = null;
    target.wxImg = null;
    target.balanceImg = null;
    target.balanceTv = null;
    target.balanceTipTv = null;
    target.balancePayImg = null;
    target.balanceLayout = null;

    // Removing the listeners drops the views' references, through the anonymous listeners, back to
    // the activity.
    balanceLayoutClick.setOnClickListener(null);
    balanceLayoutClick = null;
    alipayLayoutClick.setOnClickListener(null);
    alipayLayoutClick = null;
    wxLayoutClick.setOnClickListener(null);
    wxLayoutClick = null;
    rechargeClick.setOnClickListener(null);
    rechargeClick = null;

    // Base state is released last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
