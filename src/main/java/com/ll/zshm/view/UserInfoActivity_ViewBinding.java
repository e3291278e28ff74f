/*
 * Connects UserInfoActivity's five view fields and five clickable areas to its layout, and
 * releases them again in unbind. The constructor finds each required view by id under the source
 * view and assigns the text views, the avatar image and the stall RecyclerView. It then attaches a
 * debouncing listener to the modify-password, nickname, avatar, phone and logout views. Each
 * listener forwards to the activity's single onClick, which tells them apart by id. Each clickable
 * view is kept in its own field so that unbind can remove its listener and drop the reference.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class UserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInfoActivity target;

  private View view7f080226;

  private View view7f080167;

  private View view7f080154;

  private View view7f0801a1;

  private View view7f080222;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binds against the activity's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails at bind time, naming the field in the message, if the id is missing or the
    // view has a different type.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'phoneTv'", TextView.class);
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'nicknameTv'", TextView.class);
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'avatarImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.stallRc = Utils.findRequiredViewAsType(source, R.id.rc_stall, "field 'stallRc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_password, "method 'onClick'");
    view7f080226 = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // debounced, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nickname, "method 'onClick'");
    view7f080167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_avatar, "method 'onClick'");
    view7f080154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    view7f0801a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    view7f080222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Unbind can be used only once; calling it again after target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are dropped first, then listeners are detached, and the base binding is
    // unbound last.
    target.phoneTv = null;
    target.nicknameTv = null;
    target.avatarImg = null;
    target.nameTv = null;
    target.stallRc = null;

    view7f080226.setOnClickListener(null);
    view7f080226 = null;
    view7f080167.setOnClickListener(null);
    view7f080167 = null;
    view7f080154.setOnClickListener(null);
    view7f080154 = null;
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
    view7f080222.setOnClickListener(null);
    view7f080222 = null;

    super.unbind();
  }
}
