/*
 * Connects StallListActivity's fields and click handlers to its layout and undoes that in unbind.
 * The constructor looks up the list and the search box into the activity's fields. It attaches
 * debouncing listeners to the confirm and cancel buttons, and both listeners call onViewClicked,
 * which switches on the view id. The two button views are kept in fields so unbind can detach
 * their listeners. unbind clears the activity's view fields and the listeners, then unbinds the
 * base class.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class StallListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StallListActivity target;

  private View view2131230783;

  private View view2131230780;

  @UiThread
  public StallListActivity_ViewBinding(StallListActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StallListActivity_ViewBinding(final StallListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StallListActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.searchEt = null;

    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;

    super.unbind();
  }
}
