/*
 * Lets the user pick at most one water card and one electricity card to top up, each from its own
 * two-column grid. The constructor copies the given card lists, and onCreate builds the grids.
 * Each grid's click handler rewrites the select flags of its list and records the chosen card. The
 * confirm button passes both choices, either of which may be null, to Delegate.select and then
 * closes.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.adapter.CardNumberSelectAdapter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.CardNumberValue;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择充值卡号的弹窗
 */
public class CardSelectDialog extends Dialog {

    private Context mContext;
    private Delegate delegate;
    private View waterLayout, electricLayout;
    private RecyclerView waterRc, electricRc;
    private CardNumberSelectAdapter waterAdapter, electricAdapter;
    /**
     * These are the dialog's own lists, so the adapters are not bound to the caller's lists. The
     * CardNumberValue objects inside are shared, though, so the select flags set here are visible
     * to the caller.
     */
    private List<CardNumberValue> waterList = new ArrayList<>(), electricList = new ArrayList<>();
    /**
     * Holds the current choice for each grid, or null when there is none. Both start null even if
     * a card arrives already flagged as selected.
     */
    private CardNumberValue waterCardValue, electricCardValue;

    public CardSelectDialog(@NonNull Context context, List<CardNumberValue> waterCards, List<CardNumberValue> electricCards, Delegate delegate) {
        super(context, R.style.BottomDialog);
        mContext = context;
        this.delegate = delegate;
        // A null list leaves the matching list empty, which later hides its section.
        if (waterCards != null) {
            waterList.clear();
            waterList.addAll(waterCards);
        }
        if (electricCards != null) {
            electricList.clear();
            electricList.addAll(electricCards);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_card);
        initView();
    }

    private void initView() {
        waterLayout = findViewById(R.id.layout_water_card);
        electricLayout = findViewById(R.id.layout_electricity_card);
        waterRc = findViewById(R.id.rc_water_card);
        electricRc = findViewById(R.id.rc_electricity_card);
        // Both grids use two columns, and GridItemDecoration is given the same column count and
        // 5dp converted to pixels.
        waterRc.setLayoutManager(new GridLayoutManager(mContext, 2));
        electricRc.setLayoutManager(new GridLayoutManager(mContext, 2));
        waterRc.addItemDecoration(new GridItemDecoration(2, Utils.dip2px(mContext, 5), false));
        electricRc.addItemDecoration(new GridItemDecoration(2, Utils.dip2px(mContext, 5), false));
        waterAdapter = new CardNumberSelectAdapter(mContext, waterList);
        electricAdapter = new CardNumberSelectAdapter(mContext, electricList);
        waterRc.setAdapter(waterAdapter);
        electricRc.setAdapter(electricAdapter);
        waterAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Gives single selection with toggling: tapping an unselected card selects it and
                // clears every other flag, and tapping the selected card clears it. For example,
                // with card 1 selected, tapping card 2 sets waterCardValue to card 2, and tapping
                // card 2 again sets it back to null. notifyDataSetChanged then redraws every item,
                // since several flags may have changed.
                waterCardValue = null;
                for (int i = 0; i < waterList.size(); i++) {
                    if (i == position) {
                        if (waterList.get(i).isSelect()) {
                            waterCardValue = null;
                            waterList.get(i).setSelect(false);
                        } else {
                            waterCardValue = waterList.get(i);
                            waterList.get(i).setSelect(true);
                        }
                    } else {
                        waterList.get(i).setSelect(false);
                    }
                }
                waterAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        electricAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Uses the same toggle rule as the water grid but keeps its own state, so a water
                // card and an electricity card can both be chosen.
                electricCardValue = null;
                for (int i = 0; i < electricList.size(); i++) {
                    if (i == position) {
                        if (electricList.get(i).isSelect()) {
                            electricCardValue = null;
                            electricList.get(i).setSelect(false);
                        } else {
                            electricCardValue = electricList.get(i);
                            electricList.get(i).setSelect(true);
                        }
                    } else {
                        electricList.get(i).setSelect(false);
                    }
                }
                electricAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one card is required, and the delegate must handle a null for whichever
                // grid was left unselected.
                if (waterCardValue == null && electricCardValue == null) {
                    ToastUtils.toastText(mContext, "请选择充值卡号", false);
                    return;
                }
                if (delegate != null) {
                    delegate.select(waterCardValue, electricCardValue);
                }
                dismiss();
            }
        });
        findViewById(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Sections with no cards are hidden, so only grids that have something to choose from are
        // shown.
        if (waterList.size() == 0) {
            waterLayout.setVisibility(View.GONE);
        } else {
            waterLayout.setVisibility(View.VISIBLE);
        }
        if (electricList.size() == 0) {
            electricLayout.setVisibility(View.GONE);
        } else {
            electricLayout.setVisibility(View.VISIBLE);
        }
    }

    public interface Delegate {
        void select(CardNumberValue waterValue, CardNumberValue electricValue);
    }
}
