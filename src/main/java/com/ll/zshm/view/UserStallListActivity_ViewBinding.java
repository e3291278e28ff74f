/*
 * Binds UserStallListActivity's stall RecyclerView and its add area to the layout, and sends add
 * clicks through a debouncing listener to the activity's onClick. unbind clears the field,
 * detaches the listener, drops the view reference and then calls the base unbind. A second call
 * throws because target is already null.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class UserStallListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserStallListActivity target;

  private View view7f080158;

  @UiThread
  public UserStallListActivity_ViewBinding(UserStallListActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserStallListActivity_ViewBinding(final UserStallListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.stallRc = Utils.findRequiredViewAsType(source, R.id.rc_stall, "field 'stallRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onClick'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserStallListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stallRc = null;

    view7f080158.setOnClickListener(null);
    view7f080158 = null;

    super.unbind();
  }
}
