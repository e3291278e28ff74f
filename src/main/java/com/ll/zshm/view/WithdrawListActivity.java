/*
 * Shows the paged withdrawal history. requestData turns a page number into a presenter request
 * with a "page" parameter. The presenter's answer returns through withdrawListSuccess or
 * withdrawListFailed, which forward unchanged to the inherited getDataSuccess and getDataFailed.
 * Rows are rendered by a WithdrawAdapter built over the list handed to getAdapter.
 */
package com.ll.zshm.view;

import android.support.v7.widget.RecyclerView;

import com.ll.zshm.adapter.WithdrawAdapter;
import com.ll.zshm.base.BaseRefreshListActivity;
import com.ll.zshm.contract.WithdrawListContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.WithdrawListPresenter;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.value.WithdrawValue;

import java.util.List;

public class WithdrawListActivity extends BaseRefreshListActivity<WithdrawListPresenter, WithdrawValue> implements WithdrawListContract.View {
    @Override
    public RecyclerView.Adapter getAdapter(List list) {
        return new WithdrawAdapter(mContext, list);
    }

    @Override
    public void requestData(int page) {
        // Sends one request per call; the page value is passed through as given.
        mPresenter.withdrawList(ParamsMap.create().putParams("page", page).build());
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    public void withdrawListSuccess(List<WithdrawValue> list) {
        getDataSuccess(list);
    }

    @Override
    protected void initialize() {
        // Runs the base initialize before setting the title, so the title is applied after that
        // setup.
        super.initialize();
        setTitleText("提现记录");
    }

    @Override
    public void withdrawListFailed(String msg) {
        getDataFailed(msg);
    }
}
