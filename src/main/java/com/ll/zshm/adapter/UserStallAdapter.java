/*
 * Binds leased stalls with owner, stall name, phone and lease period. Each row's cancel button
 * opens StallRelatedCancelActivity for that stall.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.UserStallValue;
import com.ll.zshm.view.StallRelatedCancelActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 租赁中
 */
public class UserStallAdapter extends CommonAdapter<UserStallValue> {
    public UserStallAdapter(Context context, List<UserStallValue> dataList) {
        super(context, R.layout.rc_item_user_stall, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final UserStallValue userStallValue, int position) {
        holder.setText(R.id.tv_owner_name, userStallValue.getOwnerName());
        holder.setText(R.id.tv_stall_name, userStallValue.getBooth_name());
        holder.setText(R.id.tv_phone, userStallValue.getPhone());
        // The period and its label show only when both the start and end times are non-zero; the
        // text is still set below even when they are hidden.
        holder.setVisible(R.id.tv_time, userStallValue.getEnd_time() != 0 && userStallValue.getStart_time() != 0);
        holder.setVisible(R.id.tv_time_tip, userStallValue.getEnd_time() != 0 && userStallValue.getStart_time() != 0);
        holder.setText(R.id.tv_time, Utils.formatDottedDate(userStallValue.getStart_time()) + "-" + Utils.formatDottedDate(userStallValue.getEnd_time()));
        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole UserStallValue is passed under the "user_stall" extra, which putExtra
                // accepts only for a Serializable or Parcelable type.
                mContext.startActivity(new Intent(mContext, StallRelatedCancelActivity.class)
                        .putExtra("user_stall", userStallValue));
            }
        });
    }
}
