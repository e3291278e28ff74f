/*
 * Lists the payment orders of a contract, showing the order id, amount, creation time and status.
 * The status value decides which views appear: unpaid orders show a pay button, and paid ones show
 * their payment time and method. A tap on the pay button goes to the delegate set through
 * setDelegate.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ContractOrderValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ContractOrderAdapter extends CommonAdapter<ContractOrderValue> {

    /**
     * An optional callback that may be null. It is read at tap time, so it can be set after
     * binding.
     */
    private Delegate delegate;
    public void setDelegate(Delegate delegate){
        this.delegate = delegate;
    }

    public ContractOrderAdapter(Context context, List<ContractOrderValue> list) {
        super(context, R.layout.rc_item_contract_order, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final ContractOrderValue contractOrderValue, int position) {
        viewHolder.setText(R.id.tv_order, contractOrderValue.getOrder_detail_id());
        viewHolder.setText(R.id.tv_money, Utils.getAmountStr(contractOrderValue.getMoney(), false) + "元");
        viewHolder.setText(R.id.tv_create_time, Utils.formatDate(contractOrderValue.getAddtime()));
        viewHolder.setText(R.id.tv_pay_time, Utils.formatDate(contractOrderValue.getPayment_time()));
        viewHolder.setText(R.id.tv_pay_type, contractOrderValue.getPayment_name());
        // Only status 0 counts as unpaid, and any other value is labelled 已支付. A status of 2, for
        // example, reads 已支付, yet the checks below for 0 and 1 hide the pay button and both
        // payment rows.
        viewHolder.setText(R.id.tv_order_status, contractOrderValue.getStatus()==0?"未支付":"已支付");
        // Visibility is set on each bind, which resets recycled rows.
        viewHolder.setVisible(R.id.tv_pay, contractOrderValue.getStatus()==0);
        viewHolder.setVisible(R.id.layout_pay_time, contractOrderValue.getStatus()==1);
        viewHolder.setVisible(R.id.layout_pay_type, contractOrderValue.getStatus()==1);
        viewHolder.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no delegate set, a tap on pay does nothing.
                if (delegate!=null){
                    delegate.pay(contractOrderValue);
                }
            }
        });
    }

    public interface Delegate{
        void pay(ContractOrderValue contractOrderValue);
    }
}
