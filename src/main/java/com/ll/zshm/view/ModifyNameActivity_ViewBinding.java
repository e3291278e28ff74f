/*
 * Binds ModifyNameActivity's nickname field and clear image, and sends clicks on the clear image
 * and the modify view to onClick through debouncing listeners. unbind clears both fields and
 * detaches both listeners.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class ModifyNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ModifyNameActivity target;

  private View clearImgView;
  private View modifyView;

  @UiThread
  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.ed_user_nick_name, "field 'nickNameEt'", EditText.class);
    View view;
    // img_clear is looked up once as a View for the listener and then cast for the field, and the
    // description names both uses in any lookup error.
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'clearImg' and method 'onClick'");
    // castView throws if the view with this id is not an ImageView.
    target.clearImg = Utils.castView(view, R.id.img_clear, "field 'clearImg'", ImageView.class);
    clearImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "method 'onClick'");
    modifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickNameEt = null;
    target.clearImg = null;

    clearImgView.setOnClickListener(null);
    clearImgView = null;
    modifyView.setOnClickListener(null);
    modifyView = null;

    super.unbind();
  }
}
