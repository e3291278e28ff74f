/*
 * Lists card numbers with their type names and marks each row as selected from the item's own
 * flag.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.value.CardNumberValue;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CardNumberSelectAdapter extends CommonAdapter<CardNumberValue> {

    public CardNumberSelectAdapter(Context context, List<CardNumberValue> list) {
        super(context, R.layout.rc_item_card_select, list);
    }

    protected void convert(ViewHolder helper, final CardNumberValue item, int position) {
        TextView tv_card_no = helper.getView(R.id.tv_card_no);
        tv_card_no.setText(item.getCard_no());
        helper.setText(R.id.tv_type_name, item.getTypeName());
        // The adapter only reads isSelect. To change the highlight, callers update the items and
        // refresh the list.
        helper.getView(R.id.layout_root).setSelected(item.isSelect());
    }

}
