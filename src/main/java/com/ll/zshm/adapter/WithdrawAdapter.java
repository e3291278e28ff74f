/*
 * Binds each withdrawal record to an item_withdraw row in a RecyclerView list, filling in the
 * method, amount, time and status text.
 */
package com.ll.zshm.adapter;

import android.content.Context;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.WithdrawValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 提现记录
 */
public class WithdrawAdapter extends CommonAdapter<WithdrawValue> {
    public WithdrawAdapter(Context context, List<WithdrawValue> dataList) {
        super(context, R.layout.item_withdraw, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, WithdrawValue data, int position) {
        // Shows the method label followed by getHideName in parentheses; for example, typeStr
        // "银行卡" and hideName "A" give "银行卡(A)".
        holder.setText(R.id.tv_withdraw_type, data.getTypeStr() + "(" + data.getHideName() + ")");
        // The amount goes through Utils.formatAmount and then gets the 元 suffix.
        holder.setText(R.id.tv_money, Utils.formatAmount(data.getAmount()) + "元");
        holder.setText(R.id.tv_time, Utils.formatDate(data.getAddtime()));
        holder.setText(R.id.tv_status, data.getStatusStr());
    }
}
