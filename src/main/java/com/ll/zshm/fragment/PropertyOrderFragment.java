/*
 * Shows a paged, refreshable list of property orders filtered by the integer read from the "type"
 * argument, and opens an order's detail screen when a row is tapped. The base list fragment calls
 * requestData with a page number. requestData hands a status and page map to the injected
 * presenter. The presenter's success or failure callback passes the result back to the base
 * through getDataSuccess or getDataFailed. Loads start from initArgumentsData when type is 1, from
 * every onResume, and from setUserVisibleHint when the page becomes visible.
 */
package com.ll.zshm.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ll.zshm.adapter.PropertyOrderAdapter;
import com.ll.zshm.base.BaseRefreshListFragment;
import com.ll.zshm.contract.PropertyOrderContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.PropretyOderPresenter;
import com.ll.zshm.value.PropertyOrderValue;
import com.ll.zshm.view.PropertyOrderDetailActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PropertyOrderFragment extends BaseRefreshListFragment<PropretyOderPresenter, PropertyOrderValue>
        implements PropertyOrderContract.View {

    /**
     * Order status sent as the "status" parameter; it is 0 when the arguments carry no "type"
     * entry.
     */
    private int type;

    @Override
    protected void initArgumentsData() {
        // getArguments() is used directly, so the fragment must have been given an arguments
        // bundle before this runs.
        type = getArguments().getInt("type", 0);
        // Only the type 1 fragment fetches page 1 here; other types wait for onResume or the
        // visibility hint.
        if (type == 1) {
            requestData(1);
        }
        setEnableLoadMore(true);
    }

    @Override
    protected boolean isAutoLoad() {
        // Returns false to the base's auto-load check; loading here is driven by
        // initArgumentsData, onResume and setUserVisibleHint.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() keeps a hint that arrives before the view is shown from triggering a
        // refresh; only a fragment that is both hinted visible and actually visible reloads.
        if (isVisibleToUser && isVisible()) {
            refreshPage();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public RecyclerView.Adapter getAdapter(List<PropertyOrderValue> mList) {
        PropertyOrderAdapter orderAdapter = new PropertyOrderAdapter(mContext, mList);
        orderAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The tapped position indexes the same list the adapter renders, and that row's
                // order id goes out as the "order_id" extra.
                startActivity(new Intent(mContext, PropertyOrderDetailActivity.class)
                        .putExtra("order_id", mList.get(position).getOrder_id()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }

        });
        return orderAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so coming back from the detail screen shows current
        // data.
        requestData(1);
    }

    @Override
    public void requestData(int page) {
        // Example: type 2 and page 3 send {status=2, page=3}.
        Map<String, Object> params = new HashMap<>();
        params.put("status", type);
        params.put("page", page);
        mPresenter.propertyOrderList(params);
    }

    @Override
    protected void initialize() {
        super.initialize();
    }

    @Override
    protected void initInject() {
        getComponent(ActivityComponent.class).inject(PropertyOrderFragment.this);
    }

    @Override
    public void propertyOrderListSuccess(List<PropertyOrderValue> propertyOrderItems) {
        getDataSuccess(propertyOrderItems);
    }

    @Override
    public void propertyOrderListFailed(String error) {
        getDataFailed(error);
    }

}
