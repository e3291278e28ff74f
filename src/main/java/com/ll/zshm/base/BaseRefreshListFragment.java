/*
 * Base fragment for a paged list in a RecyclerView wrapped by a SmartRefreshLayout, with optional
 * title views. onActivityCreated runs initArgumentsData, initialize and initData in that order.
 * Arguments are read first, then the layout manager and gestures are set up, then the adapter is
 * built over mList and page 1 is requested unless isAutoLoad returns false. The subclass's
 * requestData reports back through getDataSuccess or getDataFailed, which stop the animations and
 * progress bar, update mList and choose between the list, empty and network-error layouts.
 * mPageCount and mLastPageCount keep the page number in step when a page is empty or fails.
 */
package com.ll.zshm.base;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新上拉加载的List基类
 */
public abstract class BaseRefreshListFragment<E extends BasePresenter, T> extends BaseMvpFragment<E>  {

    /**
     * 当前页码
     */
    public int mPageCount = 1;
    /**
     * 上一页(防止数据做自增处理导致页码错误)
     */
    private int mLastPageCount = 1;

    /**
     * 空布局图片
     */
    @BindView(R.id.img_empty)
    ImageView mEmptyImg;

    /**
     * 空布局文字
     */
    @BindView(R.id.tv_empty_data)
    TextView mEmptyTipTv;

    /**
     * 无网络布局
     */
    @BindView(R.id.layout_net_error)
    View mNetErrorLayout;

    /**
     * 空布局
     */
    @BindView(R.id.layout_no_data)
    View mEmptyLayout;

    /**
     * Nullable because a layout may lack a title bar; the binding then leaves the field null.
     */
    @Nullable
    @BindView(R.id.tv_title)
    TextView titleTv;

    @Nullable
    @BindView(R.id.img_title_back)
    View titleBackImg;

    @BindView(R.id.progress_img)
    ProgressBar mProgressBar;

    /**
     * Backing list handed to getAdapter; this class changes it in place and never reassigns it.
     */
    public List<T> mList = new ArrayList<>();

    /**
     * 列表
     */
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * 支持下拉刷新、上拉加载的mLayout
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    protected RecyclerView.Adapter mAdapter;

    /**
     * 是否允许下拉
     */
    private boolean isEnableRefresh = true;

    /**
     * 是否允许上拉
     */
    private boolean isEnableLoadMore = true;

    /**
     * 获取布局文件
     *
     * @return 布局文件id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_refresh;
    }

    /**
     * 对各种控件进行设置、事件监听
     */
    @Override
    protected void initialize() {
        mRecyclerView.setLayoutManager(getLayoutManager());
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageCount = 1;
                requestData(mPageCount);
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getDataSuccess or getDataFailed moves
                // it back if the page yields nothing.
                mPageCount++;
                requestData(mPageCount);
            }
        });
        mRefreshLayout.setEnableRefresh(isEnableRefresh);


    }

    /**
     * 设置RecyclerView的布局样式
     *
     * @return
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    /**
     * 是否允许下拉
     *
     * @param enableRefresh
     */
    public void setEnableRefresh(boolean enableRefresh) {
        this.isEnableRefresh = enableRefresh;
        mRefreshLayout.setEnableRefresh(enableRefresh);
    }

    /**
     * 是否允许上拉
     *
     * @param enableLoadMore
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.isEnableLoadMore = enableLoadMore;
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initArgumentsData();
        // initialize sets the layout manager before initData attaches the adapter and may request
        // page 1.
        initialize();
        initData();
    }

    private void initData() {
        //初始化adapter
        mAdapter = getAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The progress bar shows even when isAutoLoad is false, until a subclass request ends in
        // getDataSuccess or getDataFailed.
        mProgressBar.setVisibility(View.VISIBLE);
        if (isAutoLoad()) {
            Log.i("liagn", "dsdsds");
            requestData(mPageCount);
        }
    }

    /**
     * 是否自动加载数据 ,默认自动加载
     *
     * @return 是否自动加载数据
     */
    protected boolean isAutoLoad() {
        return true;
    }

    /**
     * 初始化fragment参数数据
     */
    protected abstract void initArgumentsData();

    /**
     * 请求指定页的数据
     * 成功后调用getDataSuccess方法
     * 出现异常时调用getDataFailed方法
     */
    public abstract void requestData(int page);

    public void setEmptyImg(Drawable img) {
        mEmptyImg.setImageDrawable(img);
    }

    public void setEmptyTipText(String tipText) {
        mEmptyTipTv.setText(tipText);
    }

    public void setEmptyTipText(SpannableString spannableString) {
        // LinkMovementMethod makes ClickableSpan parts of the text react to taps.
        mEmptyTipTv.setMovementMethod(LinkMovementMethod.getInstance());//响应点击事件
        mEmptyTipTv.setText(spannableString);
    }

    /**
     * 数据请求成功后调用，结果填充到父类定义的mList
     *
     * @param list
     */

    public void getDataSuccess(List list) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        mProgressBar.setVisibility(View.GONE);
        // Page 1 replaces the list, so pull-to-refresh drops stale rows; later pages append.
        if (mPageCount == 1) { // 首頁
            mList.clear();
            if (list != null && list.size() != 0) { // 有数据
                mEmptyLayout.setVisibility(View.GONE);
                mNetErrorLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mList.addAll(list);
            } else { // 首页无数据
                // An empty first page always hides the list and shows the empty layout; there is
                // no option to keep the list visible here.
                mEmptyLayout.setVisibility(View.VISIBLE);
                mNetErrorLayout.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            }

            mAdapter.notifyDataSetChanged();
        } else {
            if (list != null && list.size() != 0) {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else { // 首頁有數據，但是沒有更多數據
                ToastUtils.toastText(mContext, "没有更多数据", true);
                // Example: after pages 1 and 2 are loaded, mLastPageCount is 2. Load-more sets
                // mPageCount to 3, and page 3 comes back empty. mPageCount drops back to 2, so the
                // next load-more asks for page 3 again.
                mPageCount = mLastPageCount;
            }
        }

        // Records the page now shown, the value both rollbacks fall back to.
        mLastPageCount = mPageCount;
    }

    /**
     * 数据请求出现异常时会调用这个方法
     *
     * @param message 错误描述信息
     */
    public void getDataFailed(String message) {
        // Undoes the increment made in onLoadMore, so the failed page is asked for again next
        // time.
        mPageCount = mLastPageCount;
        ToastUtils.toastText(mContext, message, false);
        mProgressBar.setVisibility(View.GONE);
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);

        // If rows are already shown they stay visible and only the toast reports the error.
        if (mList.size() == 0) { // 无数据，显示重试界面
            mEmptyLayout.setVisibility(View.GONE);
            mNetErrorLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_net_error})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_net_error:
                refreshPage();
                break;

        }

    }

    /**
     * Resets both counters so the request and any later rollback start from page 1. All three
     * content layouts stay hidden behind the progress bar until a response picks one.
     */
    public void refreshPage() {
        mPageCount = 1;
        mLastPageCount = 1;
        mProgressBar.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        mNetErrorLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);

        requestData(mPageCount);
    }

    /**
     * 定义你界面RecyclerView适配器
     *
     * @param list 数据集合
     * @return
     */
    public abstract RecyclerView.Adapter getAdapter(List<T> list);


    /***
     * 销毁操作
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Requires a layout with img_title_back, since the field is null when that view is absent.
     */
    protected void setBackImgVisible(boolean isVisible) {
        if (isVisible) {
            titleBackImg.setVisibility(View.VISIBLE);
        } else {
            titleBackImg.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitleText(String text) {
        // Requires a layout with tv_title for the same reason.
        titleTv.setText(text);
    }
}
