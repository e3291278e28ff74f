/*
 * Base screen for a paged list held in a RecyclerView inside a SmartRefreshLayout. initialize sets
 * up the adapter over mList and the refresh and load-more gestures, then shows the progress HUD
 * and asks for the first page. The subclass's requestData must answer with getDataSuccess or
 * getDataFailed. Those two methods end the refresh animations, replace or extend mList, and choose
 * which of the list, empty and network-error layouts is shown. mPageCount and mLastPageCount
 * together keep the page number from drifting when a page comes back empty or fails.
 */
package com.ll.zshm.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
 * 封装列表基类
 */

public abstract class BaseRefreshListActivity<P extends BasePresenter, V> extends BaseMvpActivity<P> {

    /**
     * 是否允许下拉刷新，默认true
     */
    private boolean isEnableRefresh = true;

    /**
     * 是否允许上拉加载,默认true
     */
    private boolean isEnableLoadMore = true;

    /**
     * Backing list handed to getAdapter; this class changes it in place and never reassigns it, so
     * the adapter keeps seeing the same object.
     */
    protected List<V> mList = new ArrayList<>();

    protected RecyclerView.Adapter mAdapter;

    /**
     * 当前页码
     */
    private int mPageCount = 1;


    /**
     * 上一页(防止数据做自增处理导致页码错误)
     */
    private int mLastPageCount = 1;

    @BindView(R.id.img_empty)
    ImageView mEmptyImg;

    @BindView(R.id.tv_empty_data)
    TextView mEmptyTipTv;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_net_error)
    View mNetErrorLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.layout_no_data)
    View mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_refrsh_list;
    }

    @Override
    protected void initialize() {
        mRecyclerView.setLayoutManager(getLayoutManager());
        // The adapter must exist before the first requestData below, because getDataSuccess calls
        // notifyDataSetChanged on it.
        mAdapter = getAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerView.ItemDecoration itemDecoration = getItemDecoration();
        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; getDataSuccess or getDataFailed moves
                // it back if the page yields nothing.
                mPageCount++;
                requestData(mPageCount);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageCount = 1;
                requestData(mPageCount);
            }
        });
        progressHUD.show();
        requestData(mPageCount);

    }



    /**
     * 设置RecyclerView的布局样式
     * @return
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }



    /**
     * 设置RecyclerView分隔线
     * @return
     */
    protected RecyclerView.ItemDecoration getItemDecoration(){
        return null;
    }

    /**
     * 是否允许下拉
     * @param isEnableRefresh
     */
    public void setEnableRefresh(boolean isEnableRefresh) {
        this.isEnableRefresh = isEnableRefresh;
        mRefreshLayout.setEnableRefresh(isEnableRefresh);
    }

    /**
     * 是否允许上拉
     * @param isEnableLoadMore
     */
    public void setEnableLoadMore(boolean isEnableLoadMore) {
        this.isEnableLoadMore = isEnableLoadMore;
        mRefreshLayout.setEnableLoadMore(isEnableLoadMore);
    }

    /**
     * 请求指定页的数据
     * @param pageCount
     */
    public abstract void requestData(int pageCount);

    /**
     * 数据请求成功后调用，结果填充到父类定义的mList
     * @param list
     */
    public void getDataSuccess(List list) {
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        progressHUD.dismiss();

        // Page 1 replaces the whole list, so a pull-to-refresh drops stale rows; later pages
        // append.
        if (mPageCount == 1) { // 首頁
            mList.clear();
            if (list != null && list.size() != 0) { // 有数据
                mEmptyLayout.setVisibility(View.GONE);
                mNetErrorLayout.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.VISIBLE);
                mList.addAll(list);

            } else { // 首页无数据
                // Subclasses that override isAlwaysShowRecycler to return true keep the refresh
                // layout visible on an empty first page, so the user can still pull to refresh
                // instead of seeing the empty layout.
                if(!isAlwaysShowRecycler()) {
                    mEmptyLayout.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }
                mNetErrorLayout.setVisibility(View.GONE);

            }

            mAdapter.notifyDataSetChanged();
        } else {
            if (list != null && list.size() != 0) {
                mList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else { // 首頁有數據，但是沒有更多數據
                ToastUtils.toastText(mContext, "没有更多数据", true);
                // Example: pages 1 and 2 are loaded, so mLastPageCount is 2. Load-more raises
                // mPageCount to 3, and page 3 comes back empty. mPageCount returns to 2, so the
                // next load-more asks for page 3 again.
                mPageCount = mLastPageCount;
            }
        }

        // Records the page now shown, the value both rollbacks return to.
        mLastPageCount = mPageCount;
    }

    /**
     * 数据请求出现异常时会调用这个方法
     * @param message 错误描述信息
     */
    public void getDataFailed(String message) {
        // A failed request undoes the increment from onLoadMore, so retrying asks for the same
        // page.
        mPageCount = mLastPageCount;
        ToastUtils.toastText(mContext, message, false);
        progressHUD.dismiss();
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);

        // With rows already shown the list stays visible and only the toast reports the error.
        if (mList.size() == 0) { // 无数据，显示重试界面
            mEmptyLayout.setVisibility(View.GONE);
            mNetErrorLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layout_net_error})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.layout_net_error:
                progressHUD.show();
                mEmptyLayout.setVisibility(View.GONE);
                mNetErrorLayout.setVisibility(View.GONE);
                mRefreshLayout.setVisibility(View.GONE);
                // Retries with the current page, which getDataFailed has already moved back to the
                // last one that loaded.
                requestData(mPageCount);
                break;

        }

    }

    /**
     * Reloads from page 1 with all three content layouts hidden until getDataSuccess or
     * getDataFailed picks one.
     */
    protected void refreshPage(){
        mEmptyLayout.setVisibility(View.GONE);
        mNetErrorLayout.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.GONE);
        progressHUD.show();
        mPageCount = 1;
        requestData(1);
    }

    /**
     * 定义你界面RecyclerView适配器
     * @param list 数据集合
     * @return
     */
    public abstract RecyclerView.Adapter getAdapter(List<V> list);

    /**
     * 当列表里面没有数据时，即使请求成功，也要显示RecyclerView
     * 这个方法由子类去覆写
     * @return
     */
    public boolean isAlwaysShowRecycler(){
        return false;
    }
}
