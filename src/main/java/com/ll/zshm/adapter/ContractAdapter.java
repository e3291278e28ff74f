/*
 * Lists contracts, showing the formatted amount, stall name, order id, start date and status text.
 * The status view is always shown, and a tap on it opens the contract detail screen for that order
 * and stall.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ContractValue;
import com.ll.zshm.view.ContractDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 合同管理 列表
 */
public class ContractAdapter extends CommonAdapter<ContractValue> {

    private Delegate delegate;
    public void setDelegate(Delegate delegate){
        this.delegate = delegate;
    }

    /**
     * Each row is inflated from rc_item_contract.
     */
    public ContractAdapter(Context context, List<ContractValue> list) {
        super(context, R.layout.rc_item_contract, list);
    }

    @Override
    protected void convert(ViewHolder viewHolder, final ContractValue contractValue, int position) {
        // The amount goes through Utils.formatAmount and gets a 元 suffix.
        viewHolder.setText(R.id.tv_money, Utils.formatAmount(contractValue.getMoney())+"元");
        viewHolder.setText(R.id.tv_stall_name, contractValue.getBooth_name());
        viewHolder.setText(R.id.tv_order, contractValue.getOrder_id());
        viewHolder.setText(R.id.tv_time, Utils.formatDate(contractValue.getStart_time()));
        viewHolder.setText(R.id.tv_pay, contractValue.getStatusStr());

        // Visibility is set on every bind, so a recycled row always shows the status view.
        viewHolder.setVisible(R.id.tv_pay, true);
        // The order id and stall id are passed as the "order_id" and "stall_id" extras for the
        // detail screen.
        viewHolder.setOnClickListener(R.id.tv_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ContractDetailActivity.class)
                        .putExtra("order_id",contractValue.getOrder_id())
                        .putExtra("stall_id",contractValue.getStallId()));
            }
        });
    }

    /**
     * Callback that receives the contract a pay action belongs to.
     */
    public interface Delegate{
        void pay(ContractValue contractValue);
    }
}
