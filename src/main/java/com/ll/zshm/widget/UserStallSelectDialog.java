/*
 * Shows a bottom sheet with the caller's stalls in a three-column grid. Tapping a stall marks it
 * as the only selected item in the caller's list, passes it to the Delegate and closes the sheet.
 * Cancel only closes it. Because the list is not copied, the selection flags set here are visible
 * to the caller after the sheet closes.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ll.zshm.R;
import com.ll.zshm.adapter.UserStallSelectAdapter;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.UserStallValue;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 切换档口的弹窗
 */
public class UserStallSelectDialog extends Dialog {

    private Context mContext;
    /**
     * The caller's own list: the adapter shows it and onItemClick writes the select flags into it.
     */
    private List<UserStallValue> stallList;
    private Delegate delegate;

    public UserStallSelectDialog(@NonNull Context context, List<UserStallValue> list, Delegate delegate) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.stallList = list;
        this.delegate = delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_stall);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The span count of 3 matches the GridLayoutManager's. The 5 dp gap is converted to pixels
        // and used without outer edges, so items touch the sides of the list.
        recyclerView.addItemDecoration(new GridItemDecoration(3, Utils.dip2px(mContext, 5), false));
        UserStallSelectAdapter adapter = new UserStallSelectAdapter(mContext, stallList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every flag is rewritten, true only at the tapped position. Tapping position 2 of
                // four stalls leaves false, false, true, false.
                for (int i = 0; i < stallList.size(); i++) {
                    stallList.get(i).setSelect(i == position);
                }
                if (delegate != null) {
                    // The stall passed on already has its flag set to true.
                    delegate.selectStall(stallList.get(position));
                }
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window win = getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface Delegate {
        void selectStall(UserStallValue value);
    }
}
