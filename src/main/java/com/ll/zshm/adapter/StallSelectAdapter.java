/*
 * Shows stalls as a single-choice list. The chosen flag lives on each StallValue, convert styles
 * the row from it, and a tap moves the flag and reports the stall through AreaListAdapterDelegate.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.value.StallValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StallSelectAdapter extends CommonAdapter<StallValue> {

    public StallSelectAdapter(Context context, List<StallValue> dataList) {
        super(context, R.layout.item_stall_list, dataList);
    }

    @Override
    protected void convert(ViewHolder holder, final StallValue stallValue, int position) {
        final LinearLayout item = holder.getView(R.id.layout_item);
        final TextView areaName = holder.getView(R.id.tv_area_name);
        final ImageView imgSelect = holder.getView(R.id.img_area_select);

        areaName.setText(stallValue.getBooth_name());

        // Both branches set the background, text colour and icon, so a recycled row never keeps
        // the other state's look.
        if (stallValue.isSelected()) {
            item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_8e_5corner));
            areaName.setTextColor(Color.parseColor("#F5F0EA"));
            imgSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_stall_select));
        } else {
            imgSelect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_stall_default));
            item.setBackground(mContext.getResources().getDrawable(R.drawable.shape_user_info_item));
            areaName.setTextColor(Color.parseColor("#343434"));
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every item before marking the tapped one keeps at most one stall
                // selected; the full rebind then restyles both the old and the new row.
                for (StallValue stallSelectValue : getDatas()) {
                    stallSelectValue.setSelected(false);
                }
                stallValue.setSelected(true);
                notifyDataSetChanged();

                // The delegate is told after the list is refreshed, and it receives the same
                // StallValue object that is held in the list.
                if (delegate != null) {
                    delegate.selectStall(stallValue);
                }
            }
        });
    }

    /**
     * Optional listener, set through setAreaListAdapterDelegate; when it is null, only the
     * callback is skipped.
     */
    private AreaListAdapterDelegate delegate;

    public void setAreaListAdapterDelegate(AreaListAdapterDelegate delegate) {
        this.delegate = delegate;
    }

    public interface AreaListAdapterDelegate {
        void selectStall(StallValue value);

    }
}
