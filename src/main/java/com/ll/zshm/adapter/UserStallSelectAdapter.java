/*
 * Binds rows the same way as UserStallListAdapter but with the rc_item_user_stall_select layout:
 * each row shows the stall name, and its TextView's selected state mirrors isSelect.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.value.UserStallValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * des:租赁中(选中商铺状态)
 */
public class UserStallSelectAdapter extends CommonAdapter<UserStallValue> {


    public UserStallSelectAdapter(Context context, List<UserStallValue> dataList) {
        super(context, R.layout.rc_item_user_stall_select, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, UserStallValue data, int position) {
        TextView stallTv = holder.getView(R.id.tv_stall);
        // The selected state is set on every bind, so recycled rows never keep another item's
        // highlight.
        stallTv.setSelected(data.isSelect());
        stallTv.setText(data.getBooth_name());
    }
}
