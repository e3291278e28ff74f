/*
 * Binds recharge records, one per row, showing the amount formatted by Utils with a yuan suffix,
 * the stall name, the order id and the date. Rows have no click handling and no per-item state.
 */
package com.ll.zshm.adapter;

import android.content.Context;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.RechargeRecordValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordAdapter extends CommonAdapter<RechargeRecordValue> {
    public RechargeRecordAdapter(Context context, List<RechargeRecordValue> dataList) {
        super(context, R.layout.rc_item_recharge_record, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, RechargeRecordValue data, int position) {
        holder.setText(R.id.tv_money, Utils.formatAmount(data.getMoney()) + "元");
        holder.setText(R.id.tv_stall_name, data.getBooth_name());
        holder.setText(R.id.tv_order, data.getOrder_id());
        holder.setText(R.id.tv_time, Utils.formatDate(data.getAddtime()));

    }
}
