/*
 * Binds IndexFragment's view fields by looking up each id in the fragment's root view, and clears
 * them again on unbind. The constructor calls the superclass first so the base fragment's fields
 * are bound before these. Each lookup is required: a missing view or one of the wrong type fails
 * the binding instead of leaving a null field.
 */
package com.ll.zshm.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseFragment_ViewBinding;
import com.ms.banner.Banner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class IndexFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held so unbind can clear the fields; it is null once unbind has run.
   */
  private IndexFragment target;

  @UiThread
  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    super(target, source);

    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    target.refreshLayoutHeard = Utils.findRequiredViewAsType(source, R.id.refreshLayout_Heard, "field 'refreshLayoutHeard'", ClassicsHeader.class);
    target.loadLayoutFooter = Utils.findRequiredViewAsType(source, R.id.loadLayout_Footer, "field 'loadLayoutFooter'", ClassicsFooter.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.articleRc = Utils.findRequiredViewAsType(source, R.id.rc_article, "field 'articleRc'", RecyclerView.class);
    target.typeRc = Utils.findRequiredViewAsType(source, R.id.rc_type, "field 'typeRc'", RecyclerView.class);
    // noticeLayout is a plain View, so it is looked up without a type check.
    target.noticeLayout = Utils.findRequiredView(source, R.id.layout_notice, "field 'noticeLayout'");
    target.noticeContentTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'noticeContentTv'", TextView.class);
    target.noticeTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'noticeTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // Calling unbind a second time fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.refreshLayoutHeard = null;
    target.loadLayoutFooter = null;
    target.refresh = null;
    target.articleRc = null;
    target.typeRc = null;
    target.noticeLayout = null;
    target.noticeContentTv = null;
    target.noticeTimeTv = null;

    // The base bindings are released after this class's fields are cleared.
    super.unbind();
  }
}
