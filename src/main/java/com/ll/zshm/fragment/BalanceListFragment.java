/*
 * Shows a paged list of balance records. requestData(page) asks BalanceListPresenter for records
 * of type 2, and the presenter answers through balanceListSuccess or balanceListFailed, which pass
 * the list or message to the base class's getDataSuccess and getDataFailed.
 */
package com.ll.zshm.fragment;

import android.support.v7.widget.RecyclerView;

import com.ll.zshm.adapter.ExpensesAdapter;
import com.ll.zshm.base.BaseRefreshListFragment;
import com.ll.zshm.contract.BalanceListContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.BalanceListPresenter;
import com.ll.zshm.value.BalanceValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceListFragment extends BaseRefreshListFragment<BalanceListPresenter, BalanceValue> implements BalanceListContract.View {

    @Override
    public RecyclerView.Adapter getAdapter(List<BalanceValue> mList) {
        // The adapter is stored in the inherited mAdapter field as well as returned.
        mAdapter = new ExpensesAdapter(mContext, mList);
        return mAdapter;
    }

    @Override
    public void requestData(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        // The type is fixed at 2 on every page, while IncomeListFragment sends 1.
        params.put("type", 2);
        mPresenter.balanceList(params);
    }

    @Override
    protected void initArgumentsData() {

    }

    @Override
    protected void initInject() {
        // Injection is what sets mPresenter, so this must run before requestData uses it.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void balanceListSuccess(List<BalanceValue> value) {
        getDataSuccess(value);
    }

    @Override
    public void balanceListFailed(String message) {
        getDataFailed(message);
    }
}
