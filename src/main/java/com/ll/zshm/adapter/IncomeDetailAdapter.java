/*
 * Binds one payment record per row with a collapsible detail section. Whether the section is open
 * is kept on the BalanceValue item itself, so it survives view recycling and rebinding.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.BalanceValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 支付详情
 */
public class IncomeDetailAdapter extends CommonAdapter<BalanceValue> {
    public IncomeDetailAdapter(Context context, List<BalanceValue> dataList) {
        super(context, R.layout.rc_item_income_detail, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final BalanceValue data, int position) {
        holder.setText(R.id.tv_payment_channel, data.getTypeDes());
        holder.setText(R.id.tv_money, data.getAmount());
        holder.setText(R.id.tv_trans_no, data.getOrder_number());
        holder.setText(R.id.tv_time, Utils.formatTime(data.getAddtime(), "MM月dd日  HH:mm:ss"));
        holder.setText(R.id.tv_pay_type, data.getPay_type_name());
        holder.setText(R.id.tv_card_no, data.getMember_card());
        holder.setText(R.id.tv_pos_no, data.getPos_number());
        holder.setText(R.id.tv_stall_name, data.getBooth_name());
        // The detail block's visibility and the up or down arrow both read the same flag, so they
        // always agree.
        holder.setVisible(R.id.layout_info, data.isShowDetail());
        holder.setImageResource(R.id.img_opt, data.isShowDetail() ? R.mipmap.icon_up : R.mipmap.icon_down);
        holder.setOnClickListener(R.id.layout_show_detail, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag alone changes nothing on screen; notifyDataSetChanged rebinds
                // every row of this inner list, so the block and the arrow follow the new value.
                data.setShowDetail(!data.isShowDetail());
                notifyDataSetChanged();
            }
        });
    }
}
