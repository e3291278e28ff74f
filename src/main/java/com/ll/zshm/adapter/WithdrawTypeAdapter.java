/*
 * Shows a list of withdrawal accounts in a RecyclerView, picking one of two row layouts per item
 * and passing taps on each row's tv_unbind view to a Delegate set from outside. The same convert
 * code binds both layouts, so each must contain tv_withdraw_type and tv_unbind.
 */
package com.ll.zshm.adapter;

import android.content.Context;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.value.WithdrawTypeValue;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 提现方式列表（微信/支付宝：解绑；银行卡：修改）
 */
public class WithdrawTypeAdapter extends MultiItemTypeAdapter<WithdrawTypeValue> {

    private static final int TYPE_ACCOUNT = 0;
    private static final int TYPE_BANK = 1;

    private Delegate delegate;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public WithdrawTypeAdapter(Context context, List<WithdrawTypeValue> list) {
        super(context, list);
    }

    /**
     * An item whose getType() is 3 gets the bank layout; every other value, including 0, gets the
     * account layout.
     */
    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getType() == 3 ? TYPE_BANK : TYPE_ACCOUNT;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return viewType == TYPE_BANK ? R.layout.item_withdraw_type_bank : R.layout.item_withdraw_type;
    }

    @Override
    protected void convert(ViewHolder holder, final WithdrawTypeValue withdrawTypeValue, int position) {
        // Example: typeStr "X" and hideName "Y" show as "X(Y)".
        holder.setText(R.id.tv_withdraw_type, withdrawTypeValue.getTypeStr() + "(" + withdrawTypeValue.getHideName() + ")");
        holder.setOnClickListener(R.id.tv_unbind, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setDelegate is called are dropped without error.
                if (delegate != null) {
                    delegate.unbind(withdrawTypeValue);
                }
            }
        });
    }

    public interface Delegate {
        void unbind(WithdrawTypeValue withdrawTypeValue);
    }
}
