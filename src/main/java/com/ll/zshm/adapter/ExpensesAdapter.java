/*
 * Shows balance records as rows listing the balance, the entry time, a type description and the
 * amount.
 */
package com.ll.zshm.adapter;

import android.content.Context;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.BalanceValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExpensesAdapter extends CommonAdapter<BalanceValue> {

    public ExpensesAdapter(Context context, List<BalanceValue> list) {
        super(context, R.layout.rc_item_expenses, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, BalanceValue balanceValue, int position) {
        viewHolder.setText(R.id.tv_balance, balanceValue.getBalance());
        // The add time is formatted with the pattern yyyy-MM-dd HH:mm:ss.
        viewHolder.setText(R.id.tv_time, Utils.formatTime(balanceValue.getAddtime(), "yyyy-MM-dd HH:mm:ss"));
        viewHolder.setText(R.id.tv_withdraw_type, balanceValue.getTypeDes());
        // The amount is shown as returned by getAmount, with no formatting or currency suffix.
        viewHolder.setText(R.id.tv_money, balanceValue.getAmount());
    }
}
