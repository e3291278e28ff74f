/*
 * A Butter Knife binding for PropertyFragment. The constructor looks up each bound view in the
 * source layout, stores it in the fragment's fields and wires three clickable views to the
 * fragment's onClick, while unbind reverses all of this. The base binding runs first in the
 * constructor and last in unbind. The three click views are also kept in private fields, so unbind
 * can detach their listeners.
 */
package com.ll.zshm.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseFragment_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PropertyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PropertyFragment target;

  private View stallShowLayoutView;

  private View tipBtnView;

  private View tvRechargeView;

  /**
   * Any id missing from source makes findRequiredView throw, with the message naming the field or
   * method, so the layout and the fragment's bound fields must stay in step.
   */
  @UiThread
  public PropertyFragment_ViewBinding(final PropertyFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rechargeLayout = Utils.findRequiredView(source, R.id.layout_recharge, "field 'rechargeLayout'");
    View view;
    // layout_stall_show is both stored as a field and routed to onClick, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.layout_stall_show, "field 'stallShowLayout' and method 'onClick'");
    target.stallShowLayout = view;
    stallShowLayoutView = view;
    // DebouncingOnClickListener ignores repeat clicks fired in quick succession, so a rapid double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.stallShowImg = Utils.findRequiredViewAsType(source, R.id.img_stall_show, "field 'stallShowImg'", ImageView.class);
    target.stallRc = Utils.findRequiredViewAsType(source, R.id.rc_stall, "field 'stallRc'", RecyclerView.class);
    target.waterRechargeLayout = Utils.findRequiredView(source, R.id.layout_water_recharge, "field 'waterRechargeLayout'");
    target.waterFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_water_fee, "field 'waterFeeTv'", TextView.class);
    target.waterCardNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_water_card_number, "field 'waterCardNumberTv'", TextView.class);
    target.waterRc = Utils.findRequiredViewAsType(source, R.id.rc_water, "field 'waterRc'", RecyclerView.class);
    target.divideView = Utils.findRequiredView(source, R.id.view_divider, "field 'divideView'");
    target.electricityRechargeLayout = Utils.findRequiredView(source, R.id.layout_electricity_recharge, "field 'electricityRechargeLayout'");
    target.electricityFeeTv = Utils.findRequiredViewAsType(source, R.id.tv_electricity_fee, "field 'electricityFeeTv'", TextView.class);
    target.electricityCardNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_electricity_card_number, "field 'electricityCardNumberTv'", TextView.class);
    target.electricityRc = Utils.findRequiredViewAsType(source, R.id.rc_electricity_fee, "field 'electricityRc'", RecyclerView.class);
    target.tipLayout = Utils.findRequiredView(source, R.id.layout_tip, "field 'tipLayout'");
    target.msgTipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip_msg, "field 'msgTipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip_btn, "field 'tipBtnTv' and method 'onClick'");
    // castView checks that the view already found is a TextView before it is stored.
    target.tipBtnTv = Utils.castView(view, R.id.tv_tip_btn, "field 'tipBtnTv'", TextView.class);
    tipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredView(source, R.id.layout_bottom, "field 'bottomLayout'");
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'moneyTv'", TextView.class);
    target.noticeLayout = Utils.findRequiredView(source, R.id.layout_notice, "field 'noticeLayout'");
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'noticeContentTv'", TextView.class);
    target.noticeTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'noticeTimeTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.backView = Utils.findRequiredView(source, R.id.img_title_back, "field 'backView'");
    // tv_recharge has no field in the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PropertyFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no view references after unbinding.
    target.rechargeLayout = null;
    target.stallShowLayout = null;
    target.stallShowImg = null;
    target.stallRc = null;
    target.waterRechargeLayout = null;
    target.waterFeeTv = null;
    target.waterCardNumberTv = null;
    target.waterRc = null;
    target.divideView = null;
    target.electricityRechargeLayout = null;
    target.electricityFeeTv = null;
    target.electricityCardNumberTv = null;
    target.electricityRc = null;
    target.tipLayout = null;
    target.msgTipTv = null;
    target.tipBtnTv = null;
    target.bottomLayout = null;
    target.moneyTv = null;
    target.noticeLayout = null;
    target.noticeContentTv = null;
    target.noticeTimeTv = null;
    target.refreshLayout = null;
    target.backView = null;

    // Removing the listeners stops these views from calling back into the fragment.
    stallShowLayoutView.setOnClickListener(null);
    stallShowLayoutView = null;
    tipBtnView.setOnClickListener(null);
    tipBtnView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;

    // The base binding clears its own fields only after this class has finished.
    super.unbind();
  }
}
