/*
 * Binds the user's stalls for the profile screen, one row per UserStallValue, showing only the
 * stall name and with no click handling.
 */
package com.ll.zshm.adapter;

import android.content.Context;

import com.ll.zshm.R;
import com.ll.zshm.value.UserStallValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 *  个人信息商铺adapter
 */
public class UserInfoStallAdapter extends CommonAdapter<UserStallValue> {

    public UserInfoStallAdapter(Context context, List<UserStallValue> dataList) {
        super(context, R.layout.rc_item_user_info_stall, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, UserStallValue data, int position) {
        holder.setText(R.id.tv_stall_name, data.getBooth_name());
    }
}
