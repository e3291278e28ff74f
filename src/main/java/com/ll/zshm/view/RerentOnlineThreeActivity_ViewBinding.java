/*
 * Connects `RerentOnlineThreeActivity` to its layout. The constructor looks up the signature pad
 * and both card images by id, stores them in the activity's fields, and attaches debouncing click
 * listeners to five views. Every listener forwards to the activity's `onClick`. `unbind` clears
 * those fields and listeners, and a second call is refused.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;
import com.teltabex.signatureview.SignatureView;

public class RerentOnlineThreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until `unbind`. Null means the bindings have been cleared.
   */
  private RerentOnlineThreeActivity target;

  /**
   * The clicked views are kept only so `unbind` can detach their listeners.
   */
  private View card1ClickView;
  private View card2ClickView;
  private View clearClickView;
  private View replaceSignClickView;
  private View submitClickView;

  @UiThread
  public RerentOnlineThreeActivity_ViewBinding(RerentOnlineThreeActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RerentOnlineThreeActivity_ViewBinding(final RerentOnlineThreeActivity target, View source) {
    // The base class binds its own views before this class binds the screen's views.
    super(target, source);

    this.target = target;

    View view;
    // `findRequiredViewAsType` throws when the id is missing or has another type. The quoted field
    // name appears in that error.
    target.signatureView = Utils.findRequiredViewAsType(source, R.id.signature_view, "field 'signatureView'", SignatureView.class);
    view = Utils.findRequiredView(source, R.id.img_card1, "field 'card1Img' and method 'onClick'");
    target.card1Img = Utils.castView(view, R.id.img_card1, "field 'card1Img'", ImageView.class);
    card1ClickView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // double tap calls `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_card2, "field 'card2Img' and method 'onClick'");
    target.card2Img = Utils.castView(view, R.id.img_card2, "field 'card2Img'", ImageView.class);
    card2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // `tv_clear`, `tv_replace_sign` and `tv_submit` only get click listeners; no activity field
    // holds them.
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace_sign, "method 'onClick'");
    replaceSignClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RerentOnlineThreeActivity target = this.target;
    // Calling `unbind` twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signatureView = null;
    target.card1Img = null;
    target.card2Img = null;

    // Detaching the listeners drops the views' references back to the activity.
    card1ClickView.setOnClickListener(null);
    card1ClickView = null;
    card2ClickView.setOnClickListener(null);
    card2ClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    replaceSignClickView.setOnClickListener(null);
    replaceSignClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;

    // The base class's bindings are released last, after this screen's own.
    super.unbind();
  }
}
