/*
 * Lists contracts filtered by a status taken from the fragment's "type" argument, loading pages
 * through ContractListPresenter and opening ContractDetailActivity when a row is tapped. This
 * class starts loading in two places: initArgumentsData requests page 1 at once only when type is
 * 1, and setUserVisibleHint calls refreshPage when the fragment becomes visible to the user.
 * Results come back through contractListSuccess and contractListFailed into the base class's list
 * handling.
 */
package com.ll.zshm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ll.zshm.adapter.ContractAdapter;
import com.ll.zshm.base.BaseRefreshListFragment;
import com.ll.zshm.contract.ContractListContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.ContractListPresenter;
import com.ll.zshm.value.ContractValue;
import com.ll.zshm.view.ContractDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractListFragment extends BaseRefreshListFragment<ContractListPresenter, ContractValue> implements ContractListContract.View {

    /**
     * Stays 0 when no arguments are given, and is sent unchanged as the status filter.
     */
    private int type;

    @Override
    protected boolean isAutoLoad() {
        return false;
    }

    @Override
    protected void initArgumentsData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }
        // Only type 1 requests data here. For example, arguments with type 3 send no request until
        // setUserVisibleHint sees the fragment become visible.
        if (type == 1) {
            requestData(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false until the fragment's view is attached and shown, so a hint that
        // arrives earlier does not refresh; the hint is passed to the superclass either way.
        if (isVisibleToUser && isVisible()) {
            refreshPage();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public RecyclerView.Adapter getAdapter(final List<ContractValue> mList) {
        ContractAdapter contractAdapter = new ContractAdapter(mContext, mList);
        contractAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Position indexes the same list the adapter was built from, and both order_id and
                // stall_id of that row go to the detail screen as extras.
                mContext.startActivity(new Intent(mContext, ContractDetailActivity.class).putExtra("order_id", mList.get(position).getOrder_id()).putExtra("stall_id", mList.get(position).getStallId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return contractAdapter;
    }

    @Override
    public void requestData(int page) {
        Map<String, Object> params = new HashMap<>();
        // For example, type 1 on page 2 sends {status: 1, page: 2}.
        params.put("status", type);
        params.put("page", page);
        mPresenter.contractList(params);
    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void contractListSuccess(List<ContractValue> value) {
        getDataSuccess(value);
    }

    @Override
    public void contractListFailed(String message) {
        getDataFailed(message);
    }
}
