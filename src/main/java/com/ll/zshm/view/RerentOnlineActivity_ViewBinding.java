/*
 * Binds the four input fields of RerentOnlineActivity and routes taps on tv_next to its onClick
 * through a DebouncingOnClickListener. unbind clears the fields, removes the listener and then
 * calls the base unbind.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class RerentOnlineActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RerentOnlineActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View nextClickView;

  @UiThread
  public RerentOnlineActivity_ViewBinding(RerentOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RerentOnlineActivity_ViewBinding(final RerentOnlineActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not an EditText, and names the field
    // in the message.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.cardIdEt = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'cardIdEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.yearsEt = Utils.findRequiredViewAsType(source, R.id.et_years, "field 'yearsEt'", EditText.class);
    // Throws if tv_next is absent, naming the onClick method in the message.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    nextClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it handled, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RerentOnlineActivity target = this.target;
    // A second unbind throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.cardIdEt = null;
    target.phoneEt = null;
    target.yearsEt = null;

    // Removing the listener stops later taps from reaching the released activity.
    nextClickView.setOnClickListener(null);
    nextClickView = null;

    super.unbind();
  }
}
