/*
 * Binds stalls available for renewal, showing only each stall's name in the rc_item_renewal
 * layout, which UserStallListAdapter also uses.
 */
package com.ll.zshm.adapter;

import android.content.Context;

import com.ll.zshm.R;
import com.ll.zshm.value.RenewalValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 续费
 */
public class RenewalAdapter extends CommonAdapter<RenewalValue> {
    public RenewalAdapter(Context context, List<RenewalValue> dataList) {
        super(context, R.layout.rc_item_renewal, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, RenewalValue data, int position) {
        holder.setText(R.id.tv_stall, data.getBooth_name());
    }
}
