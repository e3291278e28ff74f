/*
 * Drives the property-fee screen, where a logged-in user picks one of their linked stalls, chooses
 * a water card and/or an electricity card for it, picks recharge quantities and submits a recharge
 * order. The view calls the injected presenter (userStallList, noticeList, cardNumberList,
 * rechargeOrder), and the presenter answers through the PropertyContract.View callbacks below,
 * which switch layouts and update the selection fields. The selected stall and cards held in
 * fields drive fillCardRechargeLayout and calTotalPrice, and onClick reads them to build the order
 * parameters. EventBus registration in initialize is undone in onDestroy.
 */
package com.ll.zshm.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.adapter.RechargeAmountAdapter;
import com.ll.zshm.adapter.UserStallSelectAdapter;
import com.ll.zshm.base.BaseMvpFragment;
import com.ll.zshm.contract.PropertyContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.PropertyPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.CardNumberValue;
import com.ll.zshm.value.NoticeValues;
import com.ll.zshm.value.RechargeOrderValue;
import com.ll.zshm.value.UserStallValue;
import com.ll.zshm.value.event.UserStallRefreshValue;
import com.ll.zshm.view.LoginActivity;
import com.ll.zshm.view.RechargeActivity;
import com.ll.zshm.view.StallRelatedActivity;
import com.ll.zshm.widget.CardSelectDialog;
import com.ll.zshm.widget.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @brief 物业费界面
 */
public class PropertyFragment extends BaseMvpFragment<PropertyPresenter> implements PropertyContract.View {

    /**
     * Hidden in initialize together with the title's back text, so this screen shows no back
     * control.
     */
    @BindView(R.id.img_title_back)
    View backView;

    @BindView(R.id.layout_recharge)
    View rechargeLayout;

    @BindView(R.id.layout_stall_show)
    View stallShowLayout;

    @BindView(R.id.img_stall_show)
    ImageView stallShowImg;

    //摊位列表
    @BindView(R.id.rc_stall)
    RecyclerView stallRc;

    @BindView(R.id.layout_water_recharge)
    View waterRechargeLayout;

    //水费充值单价
    @BindView(R.id.tv_water_fee)
    TextView waterFeeTv;

    //水卡号
    @BindView(R.id.tv_water_card_number)
    TextView waterCardNumberTv;

    //水费充值金额的recycler view
    @BindView(R.id.rc_water)
    RecyclerView waterRc;

    //水费布局和电费布局中间的分隔线
    @BindView(R.id.view_divider)
    View divideView;

    @BindView(R.id.layout_electricity_recharge)
    View electricityRechargeLayout;

    //电费充值单价
    @BindView(R.id.tv_electricity_fee)
    TextView electricityFeeTv;

    //电卡号
    @BindView(R.id.tv_electricity_card_number)
    TextView electricityCardNumberTv;

    //电卡充值recyvlerview
    @BindView(R.id.rc_electricity_fee)
    RecyclerView electricityRc;

    //没登录或没有关联商铺
    @BindView(R.id.layout_tip)
    View tipLayout;

    //提示信息
    @BindView(R.id.tv_tip_msg)
    TextView msgTipTv;

    //提示按钮
    @BindView(R.id.tv_tip_btn)
    TextView tipBtnTv;

    //下一步布局
    @BindView(R.id.layout_bottom)
    View bottomLayout;

    //充值合计
    @BindView(R.id.tv_money)
    TextView moneyTv;

    //公告布局
    @BindView(R.id.layout_notice)
    View noticeLayout;

    //公告内容
    @BindView(R.id.tv_notice_content)
    TextView noticeContentTv;

    //公告时间
    @BindView(R.id.tv_notice_time)
    TextView noticeTimeTv;

    /**
     * Used only for pull-to-refresh: load-more is disabled in initialize, and only the two
     * stall-list callbacks end the refresh animation.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //摊位列表适配器
    private UserStallSelectAdapter stallAdapter;

    //用户关联摊位列表
    private List<UserStallValue> userStallValueList = new ArrayList<>();

    //用户选择的摊位
    private UserStallValue userStallValue;

    //用户选择的水卡
    private CardNumberValue waterCardValue;

    //用户选择的电卡
    private CardNumberValue electricCardValue;

    //摊位列表是否已经显示
    private boolean isStallShow = true;

    /**
     * Quantity grids whose delegates call calTotalPrice on every change; getSelectAmount is parsed
     * as a float for the total and as an int for the order.
     */
    private RechargeAmountAdapter waterAdapter;
    private RechargeAmountAdapter electricAdapter;
    /**
     * Backing lists, filled once from rechargeAmountArr in initRechargeAmount.
     */
    private List<String> waterAmountList = new ArrayList<>();
    private List<String> electricAmountList = new ArrayList<>();

    /**
     * Preset quantities offered in both grids, kept as text because the selected amount is read
     * back as a string and parsed.
     */
    private String[] rechargeAmountArr = new String[]{"50", "100", "200"};

    @Override
    protected void initInject() {
        // Has the activity's Dagger component fill mPresenter, which every presenter call below
        // relies on.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_property;
    }

    @Override
    public void initialize() {
        backView.setVisibility(View.GONE);
        getView().findViewById(R.id.tv_title_back).setVisibility(View.GONE);
        // Registered here and unregistered in onDestroy, so refreshUserStall receives stall
        // refresh events while the fragment exists.
        EventBus.getDefault().register(this);
        setTitleText("物业管理");
        initStallView();
        // When logged out, the stall list is not requested; the tip layout is shown instead, and
        // its button leads to LoginActivity.
        if (!UserUtils.isLogin()) {
            tipLayout.setVisibility(View.VISIBLE);
            rechargeLayout.setVisibility(View.GONE);
        } else {
            mPresenter.userStallList();
        }

        // Notices load whether or not the user is logged in.
        mPresenter.noticeList();

        initRechargeAmount();

        refreshLayout.setEnableLoadMore(false);
        // A pull reloads both stalls and notices; the stall request is sent here even when logged
        // out.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.userStallList();
                mPresenter.noticeList();
            }
        });
    }

    /**
     * @brief 设置充值金额的view
     */
    private void initRechargeAmount() {
        // Each call appends every preset again, so this must run only once or the grids show
        // duplicates.
        for (String amount : rechargeAmountArr) {
            waterAmountList.add(amount);
            electricAmountList.add(amount);
        }

        // Four columns, with 5dp spacing converted to pixels for the device density.
        waterRc.setLayoutManager(new GridLayoutManager(mContext, 4));
        waterRc.addItemDecoration(new GridItemDecoration(4, Utils.dip2px(mContext, 5), false));
        waterRc.setAdapter(waterAdapter = new RechargeAmountAdapter(getActivity()));
        // Any quantity change recomputes the total shown in moneyTv.
        waterAdapter.setDelegate(new RechargeAmountAdapter.Delegate() {
            @Override
            public void amountChange() {
                calTotalPrice();
            }
        });
        waterAdapter.replaceAll(waterAmountList);

        electricityRc.setLayoutManager(new GridLayoutManager(mContext, 4));
        electricityRc.addItemDecoration(new GridItemDecoration(4, Utils.dip2px(mContext, 5), false));
        electricityRc.setAdapter(electricAdapter = new RechargeAmountAdapter(getActivity()));
        electricAdapter.replaceAll(waterAmountList);
        electricAdapter.setDelegate(new RechargeAmountAdapter.Delegate() {
            @Override
            public void amountChange() {
                calTotalPrice();
            }
        });
    }

    //计算合计金额
    private void calTotalPrice() {
        // The total is water quantity times the water unit price plus electricity quantity times
        // the electricity unit price, and each part counts only when its card is selected. For
        // example, 100 at 3.5 plus 50 at 1.2 gives 350 + 60 = 410.
        float price = 0;
        if (waterCardValue != null) {
            float waterAmount = 0F;
            // An empty, null or non-numeric selection throws inside parseFloat and falls back to
            // 0, so that part adds nothing.
            try {
                waterAmount = Float.parseFloat(waterAdapter.getSelectAmount());
            } catch (Exception e) {
            }
            float waterPriceTotal = Utils.floatMultiply(waterAmount, waterCardValue.getPrice());
            // The water part seeds price; the electricity part below is added onto it.
            price = Utils.floatAdd(waterPriceTotal, 0F);
        }

        if (electricCardValue != null) {
            float electricAmount = 0F;
            try {
                electricAmount = Float.parseFloat(electricAdapter.getSelectAmount());
            } catch (Exception e) {
            }
            float electricPriceTotal = Utils.floatMultiply(electricAmount, electricCardValue.getPrice());
            price = Utils.floatAdd(electricPriceTotal, price);
        }

        moneyTv.setText("充值合计：" + Utils.formatAmount(price) + "元");
    }

    /**
     * A three-column grid backed directly by userStallValueList, so that list is changed in place
     * and followed by notifyDataSetChanged.
     */
    private void initStallView() {
        stallRc.addItemDecoration(new GridItemDecoration(3, Utils.dip2px(mContext, 5), false));
        stallRc.setLayoutManager(new GridLayoutManager(mContext, 3));
        stallAdapter = new UserStallSelectAdapter(mContext, userStallValueList);
        stallRc.setAdapter(stallAdapter);
        stallAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                UserStallValue userStallValue = userStallValueList.get(position);
                // A stall whose is_sign equals 1 stops here with a toast about the unsigned
                // contract, and no card request is sent.
                if (userStallValue.getIs_sign() == 1) {
                    ToastUtils.toastText(mContext, "该摊位还未签订合同，请先签订合同", false);
                    return;
                }
                // This progress HUD is dismissed in cardNumberListSuccess or cardNumberListFailed.
                progressHUD.show();
                mPresenter.cardNumberList(userStallValue);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void userStallList(List<UserStallValue> userStallValueList) {
        // Ends any pull-to-refresh as successful, even when the result turns out empty.
        refreshLayout.finishRefresh(true);

        this.userStallValueList.clear();
        // A null or empty result hides the recharge area and shows the tip with the link-stall
        // prompt; since the user is logged in, the tip button then opens StallRelatedActivity.
        if (userStallValueList == null || userStallValueList.size() == 0) {
            rechargeLayout.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);
            msgTipTv.setText("您还没关联商铺");
            tipBtnTv.setText("去关联");
            return;
        }

        rechargeLayout.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.GONE);

        this.userStallValueList.addAll(userStallValueList);

        stallAdapter.notifyDataSetChanged();

        // Clearing both cards makes fillCardRechargeLayout hide the water, electricity, divider
        // and bottom sections until a new choice is made in the dialog.
        electricCardValue = null;
        waterCardValue = null;
        fillCardRechargeLayout();
    }

    @Override
    public void userStallListFailed(String msg) {
        // Ends the refresh as failed and shows the presenter's message.
        refreshLayout.finishRefresh(false);
        ToastUtils.toastText(mContext, msg, false);
    }

    @Override
    public void noticeListSuccess(List<NoticeValues> noticeValuesList) {
        // Only the first notice is shown; a null or empty list hides the notice area.
        if (noticeValuesList == null || noticeValuesList.size() == 0) {
            noticeLayout.setVisibility(View.GONE);
            return;
        }
        NoticeValues values = noticeValuesList.get(0);

        noticeLayout.setVisibility(View.VISIBLE);
        noticeContentTv.setText(values.getContent());

        noticeTimeTv.setText(Utils.formatDate(values.getAddtime()));
    }

    /**
     * On failure the notice area keeps whatever it showed before.
     */
    @Override
    public void noticeListFailed(String msg) {

    }

    @Override
    public void cardNumberListSuccess(UserStallValue userStallValue, List<CardNumberValue> waterCardList, List<CardNumberValue> electricCardList) {
        // Ends the HUD shown on the stall tap before the dialog opens.
        progressHUD.dismiss();

        // Nothing changes in the fragment until the dialog calls select with the chosen cards.
        CardSelectDialog cardSelectDialog = new CardSelectDialog(mContext, waterCardList, electricCardList, new CardSelectDialog.Delegate() {
            @Override
            public void select(CardNumberValue waterCardValue, CardNumberValue electricCardValue) {
                PropertyFragment.this.userStallValue = userStallValue;
                // Clears every listed stall's select flag first, so only the stall whose cards
                // were fetched is marked selected.
                for (UserStallValue value : userStallValueList) {
                    value.setSelect(false);
                }
                userStallValue.setSelect(true);
                stallAdapter.notifyDataSetChanged();
                // Either card may be null, which leaves that utility out of the layout, the total
                // and the order.
                PropertyFragment.this.waterCardValue = waterCardValue;
                PropertyFragment.this.electricCardValue = electricCardValue;

                fillCardRechargeLayout();
            }
        });
        cardSelectDialog.show();
    }

    private void fillCardRechargeLayout() {
        // With no card selected, every recharge section and the bottom total bar are hidden.
        if (electricCardValue == null && waterCardValue == null) {
            waterRechargeLayout.setVisibility(View.GONE);
            divideView.setVisibility(View.GONE);
            electricityRechargeLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            return;
        }

        // Recomputes the total for the newly selected cards before the bar is shown.
        calTotalPrice();
        bottomLayout.setVisibility(View.VISIBLE);
        // The divider only separates the two sections, so it appears only when both cards are
        // present.
        if (waterCardValue != null && electricCardValue != null) {
            divideView.setVisibility(View.VISIBLE);
        } else {
            divideView.setVisibility(View.GONE);
        }

        if (electricCardValue != null) {
            electricityRechargeLayout.setVisibility(View.VISIBLE);
            electricityFeeTv.setText("电费单价：" + Utils.formatAmount(electricCardValue.getPrice()) + "元/度");
            electricityCardNumberTv.setText(electricCardValue.getTypeName() + " " + electricCardValue.getCard_no());
        } else {
            electricityRechargeLayout.setVisibility(View.GONE);
        }

        if (waterCardValue != null) {
            waterRechargeLayout.setVisibility(View.VISIBLE);
            waterFeeTv.setText("水费单价：" + Utils.formatAmount(waterCardValue.getPrice()) + "元/方");
            waterCardNumberTv.setText(waterCardValue.getTypeName() + " " + waterCardValue.getCard_no());
        } else {
            waterRechargeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void cardNumberListFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    /**
     * The created order is handed to RechargeActivity under the extra key "order"; putExtra
     * accepts it only because RechargeOrderValue is Parcelable or Serializable.
     */
    @Override
    public void rechargeOrderSuccess(RechargeOrderValue orderValue) {
        progressHUD.dismiss();
        startActivity(new Intent(mContext, RechargeActivity.class).putExtra("order", orderValue));
    }

    @Override
    public void rechargeOrderFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    @OnClick({R.id.tv_recharge, R.id.layout_stall_show, R.id.tv_tip_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Validation returns before the HUD is shown, so a rejected tap sends no request.
            case R.id.tv_recharge:
                if (userStallValue == null) {
                    ToastUtils.toastText(mContext, "请选择摊位号", false);
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                // house_id carries the stall id; the water and electric entries are nested maps
                // added only for cards that are selected.
                params.put("house_id", userStallValue.getStallId());

                if (waterCardValue != null) {
                    int waterAmount = 0;
                    try {
                        // Integer parsing rejects decimals, so a quantity such as 12.5, or one
                        // that cannot be parsed, becomes 0 and blocks the order with a toast.
                        waterAmount = Integer.parseInt(waterAdapter.getSelectAmount());
                    } catch (Exception e) {
                    }
                    if (waterAmount == 0) {
                        ToastUtils.toastText(mContext, "请输入正确立方数", false);
                        return;
                    }

                    Map<String, Object> waterMap = new HashMap<>();
                    waterMap.put("card_no", waterCardValue.getCard_no());
                    waterMap.put("number", waterAmount);
                    waterMap.put("type", waterCardValue.getType());

                    params.put("water", waterMap);
                }
                // Electricity is checked after water, so a bad water quantity is reported first.
                if (electricCardValue != null) {
                    int electricAmount = 0;
                    try {
                        electricAmount = Integer.parseInt(electricAdapter.getSelectAmount());
                    } catch (Exception e) {
                    }

                    if (electricAmount == 0) {
                        ToastUtils.toastText(mContext, "请输入正确度数", false);
                        return;
                    }

                    Map<String, Object> electricMap = new HashMap<>();
                    electricMap.put("card_no", electricCardValue.getCard_no());
                    electricMap.put("number", electricAmount);
                    electricMap.put("type", electricCardValue.getType());

                    params.put("electric", electricMap);
                }

                // This HUD is dismissed in rechargeOrderSuccess or rechargeOrderFailed.
                progressHUD.show();
                mPresenter.rechargeOrder(params);
                break;

            case R.id.layout_stall_show:
                // isStallShow starts true, so the first tap collapses the stall grid and swaps the
                // arrow icon.
                if (isStallShow) {
                    isStallShow = false;
                    stallShowImg.setImageResource(R.mipmap.icon_white_line);
                    stallRc.setVisibility(View.GONE);
                } else {
                    isStallShow = true;
                    stallShowImg.setImageResource(R.mipmap.icon_down_white);
                    stallRc.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_tip_btn:
                // The tip button goes to login when logged out; otherwise it goes to stall
                // linking.
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, StallRelatedActivity.class));
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initialize.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread whenever a UserStallRefreshValue is posted. It reloads the stall
     * list, which also clears the chosen cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserStall(UserStallRefreshValue userStallRefreshValue) {
        mPresenter.userStallList();
    }
}
