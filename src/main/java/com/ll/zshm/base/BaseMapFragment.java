/*
 * Base for fragments that inflate a layout the subclass supplies, bind its views with ButterKnife,
 * and only then run the subclass setup. The order is attach, then view creation with binding, then
 * initialize once the activity is created, then unbinding when the view is destroyed.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 地图Fragment基类
 */
public abstract class BaseMapFragment extends Fragment {

    protected Activity mActivity;

    private Unbinder mUnbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity; any other context throws ClassCastException here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialize();
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void initialize();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the unbinder to null makes a second onDestroyView skip the unbind.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
