/*
 * Binds WalletActivity's views. The constructor passes the same target and source to the base
 * binding first, then looks up the balance text view and stores it in the activity, and routes
 * clicks on the withdraw button to the activity's onClick. unbind reverses this before calling the
 * base unbind. unbind may run only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

public class WalletActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WalletActivity target;

    private View view2131231243;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set; otherwise the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balanceTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        view2131231243 = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding the view to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.balanceTv = null;

        // The button is kept in a field only so its listener can be detached here, dropping the
        // activity reference captured by the anonymous listener.
        view2131231243.setOnClickListener(null);
        view2131231243 = null;

        super.unbind();
    }
}
