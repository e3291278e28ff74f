/*
 * Shows a bottom sheet that lists renewal stalls in a vertical RecyclerView. Tapping an item opens
 * RerentOnlineActivity with that item's id as the stall_id extra and closes the sheet, and Cancel
 * only closes it. The items are copied into the dialog's own list when it is constructed, and both
 * the adapter and the click handler read from that list.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ll.zshm.R;
import com.ll.zshm.adapter.RenewalAdapter;
import com.ll.zshm.value.RenewalValue;
import com.ll.zshm.view.RerentOnlineActivity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择续签摊位的弹窗
 */
public class RenewalSelectDialog extends Dialog {

    private Context mContext;
    /**
     * A separate list: a null argument leaves it empty, and later adding or removing items in the
     * caller's list does not change what the dialog shows.
     */
    private List<RenewalValue> renewalList = new ArrayList<>();

    public RenewalSelectDialog(@NonNull Context context, List<RenewalValue> list) {
        super(context, R.style.BottomDialog);
        mContext = context;
        if (list != null) {
            renewalList.addAll(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_renewal);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        RenewalAdapter adapter = new RenewalAdapter(mContext, renewalList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes the same list the adapter was built from, so the id belongs to
                // the tapped row.
                mContext.startActivity(new Intent(mContext, RerentOnlineActivity.class).putExtra("stall_id", renewalList.get(position).getId()));
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Set after setContentView: the window is pinned to the bottom of the screen, spans the
        // full width and is as tall as its content.
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
