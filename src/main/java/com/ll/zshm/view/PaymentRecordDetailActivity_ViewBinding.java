/*
 * Binds the seven detail text views of PaymentRecordDetailActivity and nothing else. There are no
 * click listeners, so unbind only nulls the activity's fields before releasing the base binding.
 * Each lookup is required, so a layout missing any of the ids fails while binding rather than
 * later, when the view is used.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class PaymentRecordDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentRecordDetailActivity target;

  @UiThread
  public PaymentRecordDetailActivity_ViewBinding(PaymentRecordDetailActivity target) {
    // The decor view is the search root, so views anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordDetailActivity_ViewBinding(PaymentRecordDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is absent or the
    // view is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.houseNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'houseNumberTv'", TextView.class);
    target.orderTv = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'orderTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.cardNoTv = Utils.findRequiredViewAsType(source, R.id.tv_card_no, "field 'cardNoTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'payTypeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentRecordDetailActivity target = this.target;
    // A cleared target marks a binding that is already unbound; repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.houseNumberTv = null;
    target.orderTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.cardNoTv = null;
    target.payTypeTv = null;

    super.unbind();
  }
}
