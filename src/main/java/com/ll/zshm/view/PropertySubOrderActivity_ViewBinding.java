/*
 * Binds the recyclerview view of a PropertySubOrderActivity into its recyclerView field, by
 * default searching the window's decor view. unbind clears the field and then calls the base
 * unbind.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class PropertySubOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PropertySubOrderActivity target;

  @UiThread
  public PropertySubOrderActivity_ViewBinding(PropertySubOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertySubOrderActivity_ViewBinding(PropertySubOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if no view with id recyclerview exists or if it is not a RecyclerView, naming the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PropertySubOrderActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field drops the activity's reference to the view.
    target.recyclerView = null;

    super.unbind();
  }
}
