/*
 * Base class for fragments. onAttach keeps the context and host and builds the loading dialog,
 * onCreateView inflates getLayoutId() and binds views, and onActivityCreated calls initialize
 * except for BaseRefreshListFragment. Views are unbound in onDestroyView and the dialog is
 * dismissed in onDestroy, so the dialog can outlive the view across re-creations of the view.
 */
package com.ll.zshm.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.di.HasComponent;

/**
 * Fragment基类
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;

    protected Activity mActivity;

    /**
     * 加载框
     */
    protected MaterialDialog progressHUD;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The cast assumes the context given to onAttach is an Activity; any other context throws
        // ClassCastException.
        mActivity = (Activity) context;
        // Rebuilt on every attach, so a fragment that is detached and reattached gets a dialog
        // tied to its new host.
        progressHUD = new MaterialDialog.Builder(mActivity).content("加载中...").progress(true, 0).build();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binds against the inflated view rather than the activity, because the fragment's views
        // live only in this hierarchy.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // BaseRefreshListFragment 自己调用 initialize()
        if (!(this instanceof BaseRefreshListFragment)) {
            // By the time this runs, the view exists and the host activity has finished onCreate,
            // so initialize can touch both.
            initialize();
        }
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void initialize();

    /**
     * 标题
     */
    protected void setTitleText(String title) {
        View view = getView();
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no view, and the title is
            // silently skipped.
            return;
        }
        TextView titleTv = view.findViewById(R.id.tv_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * 获取宿主Activity的Component
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent; otherwise the cast throws
        // ClassCastException, and a component of another type fails in Class.cast.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared after unbinding, so a later onDestroyView does not unbind twice, which would
            // throw IllegalStateException.
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressHUD != null) {
            // Dismissed in onDestroy, not onDestroyView, because the dialog belongs to the
            // fragment rather than to its view.
            progressHUD.dismiss();
        }
    }
}
