/*
 * Shows a list of preset recharge amounts followed by one extra "other amount" row with a text
 * field, and tracks which one is chosen. Preset rows use view type 1111 and the final row uses
 * 2222, so the item count is always the preset count plus one. Taps on either kind of row update
 * the shared lastPressIndex and isOtherAmount fields, tell the Delegate and rebind everything.
 * Each bind then redraws its selection from those fields. Callers read the choice back through
 * getSelectAmount, getDictKey and isOtherAmount.
 */
package com.ll.zshm.adapter;

import android.app.Activity;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class RechargeAmountAdapter extends RecyclerView.Adapter<RechargeAmountAdapter.BaseViewHolder> {
    /**
     * Holds the preset amount strings. The adapter owns this list and replaceAll copies into it,
     * so later changes to the caller's list are not seen.
     */
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Adapter position of the last tapped row. It starts at 0, so the first preset is selected
     * before any tap; after the other-amount row is tapped, it holds that row's position.
     */
    private int lastPressIndex = 0;
    private boolean isOtherAmount = false;
    private String inputAmount; //输入的金额
    private String unit;
    private Delegate delegate;
    private Activity mActivity;

    public RechargeAmountAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * A null or empty list clears the presets and leaves only the other-amount row;
     * notifyDataSetChanged then redraws all rows.
     */
    public void replaceAll(List<String> data) {
        dataList.clear();
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1111:
                holder = new OneViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_recharge_et, parent, false));
                break;
            case 2222:
                holder = new TWoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_recharge_tv, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The other-amount row is bound with null because its state comes from the adapter fields,
        // not from dataList.
        if (getItemViewType(position) == 2222) {
            holder.setData(null);
        } else {
            holder.setData(dataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With three presets, positions 0 to 2 return 1111, and position 3, which equals the
        // count, returns 2222.
        int count = dataList != null ? dataList.size() : 0;
        if (position == count) {
            return 2222;
        }
        return 1111;
    }

    @Override
    public int getItemCount() {
        int count = dataList != null ? dataList.size() : 0;
        return count + 1; //+"其他金额"
    }

    //获取选中的金额
    public String getSelectAmount() {
        // In other-amount mode the raw typed text is returned, which is null if nothing was ever
        // typed.
        if (isOtherAmount) {//其他金额
            return inputAmount;
        } else {
            return dataList.get(lastPressIndex).toString();
        }
    }

    //获取选中的value键值
    public String getDictKey() {
        return dataList.get(lastPressIndex);
    }

    /**
     * 是否是其他金额
     */
    public boolean isOtherAmount() {
        return isOtherAmount;
    }

    private class OneViewHolder extends BaseViewHolder {

        private TextView unitTv;
        private View containerLayout;
        private TextView tv;

        public OneViewHolder(final View view) {
            super(view);
            tv = view.findViewById(R.id.tv);
            containerLayout = view.findViewById(R.id.layout_container);
            unitTv = view.findViewById(R.id.tv_unit);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a preset leaves other-amount mode. The delegate is told before the
                    // rebind, which moves the highlight and lets the other-amount row hide its
                    // field and close the keyboard.
                    isOtherAmount = false;
                    lastPressIndex = getAdapterPosition();
                    if (delegate != null) {
                        delegate.amountChange();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        void setData(Object data) {
            if (data != null) {
                String value = (String) data;
                tv.setText(value);
                unitTv.setText(unit);
                // Selection is decided on each bind by comparing this row's position with
                // lastPressIndex, so at most one preset is highlighted. In other-amount mode
                // lastPressIndex points past the presets, so none is highlighted.
                if (getAdapterPosition() == lastPressIndex) {
                    containerLayout.setSelected(true);
                } else {
                    containerLayout.setSelected(false);
                }
            }
        }
    }

    private class TWoViewHolder extends BaseViewHolder {
        private EditText et;
        private TextView textView;
        private View view;

        public TWoViewHolder(View view) {
            super(view);
            this.view = view;
            et = view.findViewById(R.id.et);
            textView = view.findViewById(R.id.tv);
            if (isOtherAmount) {
                et.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                et.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
            }
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every text change stores the text and notifies the delegate, so listeners
                    // see the amount while it is being typed.
                    inputAmount = s.toString();
                    if (delegate != null) {
                        delegate.amountChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enters other-amount mode; the rebind makes setData show the field, focus it
                    // and open the keyboard.
                    isOtherAmount = true;
                    lastPressIndex = getAdapterPosition();
                    if (delegate != null) {
                        delegate.amountChange();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        void setData(Object data) {
            super.setData(data);
            if (isOtherAmount) {
                et.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
                // Focus is requested right away, and the keyboard is shown 500 ms later by a
                // posted task.
                et.setFocusable(true);
                et.setFocusableInTouchMode(true);
                et.requestFocus();
                //弹出输入框
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.showKeyboard(mActivity, et);
                    }
                }, 500);
                view.setSelected(true);
            } else {
                et.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                //关闭输入框
                Utils.closeKeyboard(mActivity);
                view.setSelected(false);
            }
        }
    }

    /**
     * Common holder type, so that onCreateViewHolder and onBindViewHolder can handle both kinds of
     * row; setData does nothing by default.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        void setData(Object data) {

        }
    }

    /**
     * Called whenever the chosen amount may have changed: on each row tap and on each keystroke in
     * the other-amount field.
     */
    public interface Delegate {
        void amountChange();
    }
}
