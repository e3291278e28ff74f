/*
 * Binds the views of BaseRefreshListActivity with ButterKnife and undoes the binding. The
 * constructor looks up each required view in the source tree, stores it in the activity's fields
 * and routes clicks on the network-error layout to onClick. unbind clears those fields and the
 * listener, then lets the base binding clear its own.
 */
package com.ll.zshm.base;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseRefreshListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BaseRefreshListActivity target;

    private View view2131230953;

    @UiThread
    public BaseRefreshListActivity_ViewBinding(BaseRefreshListActivity target) {
        // Uses the window's decor view as root, so the ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseRefreshListActivity_ViewBinding(final BaseRefreshListActivity target, View source) {
        // The base binding runs first, so its fields are set before this class fills its own.
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mEmptyImg = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'mEmptyImg'", ImageView.class);
        target.mEmptyTipTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'mEmptyTipTv'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mEmptyLayout'");
        View view;
        // The error layout is both a field and a click target, so it is also kept here for unbind
        // to remove the listener.
        view = Utils.findRequiredView(source, R.id.layout_net_error, "field 'mNetErrorLayout' and method 'onClick'");
        target.mNetErrorLayout = view;
        view2131230953 = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a double tap does not fire two retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BaseRefreshListActivity target = this.target;
        // A second unbind fails here because the first set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mRecyclerView = null;
            target.mEmptyImg = null;
            target.mEmptyTipTv = null;
            target.mEmptyLayout = null;
            target.mNetErrorLayout = null;
            target.mRefreshLayout = null;

            view2131230953.setOnClickListener(null);
            view2131230953 = null;

            super.unbind();
        }
    }
}
