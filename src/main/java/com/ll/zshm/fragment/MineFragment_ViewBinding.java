/*
 * Connects MineFragment's layout to its fields and click handler. The constructor first lets the
 * base binding run, then finds each required view in source. It assigns three fields and attaches
 * a debouncing listener to eleven views, and every listener forwards to target.onClick. Each view
 * that gets a listener is kept in its own field so that unbind can detach it later. unbind clears
 * the fields and listeners and then calls the base unbind, and a second call throws.
 */
package com.ll.zshm.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseFragment_ViewBinding;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Like the other View fields below, this exists only so unbind can remove the listener it was
   * given.
   */
  private View view2131231194;

  private View view2131230887;

  private View view2131230985;

  private View view2131230967;

  private View view2131230957;

  private View view2131230980;

  private View view2131230942;

  private View view2131230962;

  private View view2131230951;

  private View view2131230977;

  private View view2131230978;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Lets the base binding attach the fields it declares before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws if the id is missing from source, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'nameTv' and method 'onClick'");
    // The same view both fills a field and receives a click listener.
    target.nameTv = Utils.castView(view, R.id.tv_name, "field 'nameTv'", TextView.class);
    view2131231194 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'avatarImg' and method 'onClick'");
    target.avatarImg = Utils.castView(view, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // backImg is bound as a field only, with no listener, because onClick has no case for it.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.img_title_back, "field 'backImg'", ImageView.class);
    // From here on the views are bound for clicks only and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.layout_xieyi, "method 'onClick'");
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_related_info, "method 'onClick'");
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_online_contract, "method 'onClick'");
    view2131230957 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_water_fee, "method 'onClick'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_electricity_fee, "method 'onClick'");
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_property_fee, "method 'onClick'");
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_contract, "method 'onClick'");
    view2131230951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_info, "method 'onClick'");
    view2131230977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wallet, "method 'onClick'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from referencing views after its view is torn down.
    target.nameTv = null;
    target.avatarImg = null;
    target.backImg = null;

    // Each listener captures target, so removing the listeners drops the views' hold on the
    // fragment.
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230957.setOnClickListener(null);
    view2131230957 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230951.setOnClickListener(null);
    view2131230951 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;

    // The base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
