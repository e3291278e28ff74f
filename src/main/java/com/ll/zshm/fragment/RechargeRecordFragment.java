/*
 * Shows a paged, refreshable list of recharge records for one stall, filtered by the type and
 * status from the fragment arguments, and opens a record's detail screen when a row is tapped. The
 * base list fragment asks requestData for a page. requestData sends type, status, stall id and
 * page to the injected presenter, whose callbacks return rows or an error to the base.
 * refreshPage(int) lets a host switch the stall and reload from the start.
 */
package com.ll.zshm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ll.zshm.adapter.RechargeRecordAdapter;
import com.ll.zshm.base.BaseRefreshListFragment;
import com.ll.zshm.contract.RechargeRecordContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.RechargeRecordPresenter;
import com.ll.zshm.value.RechargeRecordValue;
import com.ll.zshm.view.PaymentRecordDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordFragment extends BaseRefreshListFragment<RechargeRecordPresenter, RechargeRecordValue>
        implements RechargeRecordContract.View {

    private int status;
    private String type;
    private int stallId;

    @Override
    protected void initArgumentsData() {
        // Every argument is read from this bundle, so it must be non-null.
        Bundle arguments = getArguments();
        type = arguments.getString("type");
        status = arguments.getInt("status", 0);
        // A missing "stall_id" gives 0, and that value is sent as "house_id" in every request
        // until refreshPage(int) replaces it.
        stallId = arguments.getInt("stall_id");
        setEnableLoadMore(true);
        setEnableRefresh(true);
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<RechargeRecordValue> mList) {
        RechargeRecordAdapter recordAdapter = new RechargeRecordAdapter(mContext, mList);
        recordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The whole record object is put into the extra, so RechargeRecordValue has to be
                // Serializable or Parcelable for this putExtra call to compile.
                startActivity(new Intent(mContext, PaymentRecordDetailActivity.class)
                        .putExtra("payment", mList.get(position)));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
        return recordAdapter;
    }

    public void refreshPage(int stallId) {
        // The new id must be stored before refreshPage() so that the reload's requestData sends it
        // as house_id.
        this.stallId = stallId;
        refreshPage();
    }

    @Override
    public void requestData(int page) {
        // Example: type "a", status 1, stallId 7 and page 2 give {type=a, status=1, house_id=7,
        // page=2}; a missing "type" argument sends a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("status", status);
        params.put("house_id", stallId);
        params.put("page", page);
        mPresenter.rechargeRecordList(params);
    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void rechargeRecordListSuccess(List<RechargeRecordValue> rechargeRecordItems) {
        getDataSuccess(rechargeRecordItems);
    }

    @Override
    public void rechargeRecordListFailed(String error) {
        getDataFailed(error);
    }

}
