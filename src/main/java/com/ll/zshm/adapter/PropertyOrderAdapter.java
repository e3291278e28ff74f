/*
 * Binds property-fee orders, one per row, showing the amount with a yuan suffix, the stall, the
 * order id and the date. Only orders with status 1 show the pay button.
 */
package com.ll.zshm.adapter;

import android.content.Context;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.PropertyOrderValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 物业费
 */
public class PropertyOrderAdapter extends CommonAdapter<PropertyOrderValue> {

    public PropertyOrderAdapter(Context context, List<PropertyOrderValue> dataList) {
        super(context, R.layout.rc_item_property_order, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, PropertyOrderValue data, int position) {
        // The amount goes through Utils.formatAmount before the yuan suffix is added.
        holder.setText(R.id.tv_money, Utils.formatAmount(data.getMoney()) + "元");
        holder.setText(R.id.tv_stall_name, data.getBooth_name());

        holder.setText(R.id.tv_order, data.getOrder_id());
        holder.setText(R.id.tv_time, Utils.formatDate(data.getAddtime()));
        //未支付可支付
        holder.setVisible(R.id.tv_pay, data.getStatus() == 1);

    }
}
