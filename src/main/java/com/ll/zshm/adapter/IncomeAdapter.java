/*
 * Shows income records grouped by day: each outer row displays the day and holds a nested vertical
 * list of that day's BalanceValue entries, which IncomeDetailAdapter binds.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ll.zshm.R;
import com.ll.zshm.value.IncomeValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 流水列表适配器
 */
public class IncomeAdapter extends CommonAdapter<IncomeValue> {
    public IncomeAdapter(Context context, List<IncomeValue> dataList) {
        super(context, R.layout.rc_item_income, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, IncomeValue incomeValue, int position) {
        holder.setText(R.id.tv_date, incomeValue.getDay());
        // A new layout manager and inner adapter are attached on every bind, because a recycled
        // row may still hold another day's list.
        RecyclerView recyclerView = holder.getView(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new IncomeDetailAdapter(mContext, incomeValue.getList()));
    }
}
