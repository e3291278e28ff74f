/*
 * Binds property-fee sub-orders and hands pay taps to a Delegate supplied by the screen. Status 0
 * is treated as unpaid and shows the pay button; status 1 shows the payment time and payment type
 * rows.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.PropertySubOrderValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 物业费子订单
 */
public class PropertySubOrderAdapter extends CommonAdapter<PropertySubOrderValue> {
    public PropertySubOrderAdapter(Context context, List<PropertySubOrderValue> dataList) {
        super(context, R.layout.rc_item_property_sub_order, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final PropertySubOrderValue proOrderValues, int position) {
        holder.setText(R.id.tv_order, proOrderValues.getOrder_detail_id());
        holder.setText(R.id.tv_money, Utils.getAmountStr(proOrderValues.getMoney(), false) + "元");
        holder.setText(R.id.tv_create_time, Utils.formatDate(proOrderValues.getAddtime()));
        holder.setText(R.id.tv_pay_time, Utils.formatDate(proOrderValues.getPayment_time()));

        // Any status other than 0 is labelled as paid, but the pay-time and pay-type rows appear
        // only for exactly 1, so other codes show neither row.
        holder.setText(R.id.tv_order_status, proOrderValues.getStatus() == 0 ?"未支付":"已支付");
        holder.setVisible(R.id.tv_pay, proOrderValues.getStatus() == 0);
        holder.setVisible(R.id.layout_pay_time, proOrderValues.getStatus() == 1);
        holder.setText(R.id.tv_pay_type, proOrderValues.getPayment_name());
        holder.setVisible(R.id.layout_pay_type, proOrderValues.getStatus() == 1);

        holder.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delegate is read at click time, so it may be set after the rows are bound;
                // if none is set, a tap does nothing.
                if(delegate != null ){
                    delegate.pay(proOrderValues);
                }
            }
        });
    }

    /**
     * Receives pay requests from the rows; it stays null until setDelegate is called.
     */
    private Delegate delegate;

    public void setDelegate(Delegate delegate){
        this.delegate = delegate;
    }

    public interface Delegate{
        void pay(PropertySubOrderValue value);
    }
}
