/*
 * Shows a paged list of income records. requestData builds its parameters with ParamsMap and asks
 * IncomeListPresenter, whose answer comes back through incomeListSuccess or incomeListFailed to
 * the base class's getDataSuccess and getDataFailed.
 */
package com.ll.zshm.fragment;

import android.support.v7.widget.RecyclerView;

import com.ll.zshm.adapter.IncomeAdapter;
import com.ll.zshm.base.BaseRefreshListFragment;
import com.ll.zshm.contract.IncomeListContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.IncomeListPresenter;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.value.IncomeValue;

import java.util.List;
import java.util.Map;

public class IncomeListFragment extends BaseRefreshListFragment<IncomeListPresenter, IncomeValue> implements IncomeListContract.View {

    @Override
    public RecyclerView.Adapter getAdapter(List<IncomeValue> mList) {
        // Unlike BalanceListFragment, the adapter is only returned, not stored in mAdapter.
        return new IncomeAdapter(mContext, mList);
    }

    @Override
    public void requestData(int page) {
        // For example, page 3 gives {page: 3, type: 1}; type stays 1 on every page.
        Map<String, Object> params = ParamsMap.create()
                .putParams("page", page)
                .putParams("type", 1)
                .build();
        mPresenter.incomeList(params);
    }

    @Override
    protected void initArgumentsData() {

    }

    @Override
    protected void initInject() {
        // Injection sets mPresenter, which requestData depends on, so this must run before any
        // request.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void incomeListSuccess(List<IncomeValue> value) {
        getDataSuccess(value);
    }

    @Override
    public void incomeListFailed(String message) {
        getDataFailed(message);
    }
}
