/*
 * Lists the installments of one property-fee order and lets the user pay each one. The order
 * arrives as the serializable "pro" extra, and its list is copied into the list the adapter shows.
 * Tapping pay opens a payment-type dialog. Choosing balance without a pay password opens password
 * setup instead, whose result returns through setPayPasswordSuccess or setPayPasswordFailed. Other
 * choices go to OtherPayUtils, and on success the row is updated in place and a refresh event is
 * posted.
 */
package com.ll.zshm.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.ll.zshm.R;
import com.ll.zshm.adapter.PropertySubOrderAdapter;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.PropertySubOrderContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.PropertySubOrderPresenter;
import com.ll.zshm.utils.OtherPayUtils;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.utils.PayUtils;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.value.PropertyOrderValue;
import com.ll.zshm.value.PropertySubOrderValue;
import com.ll.zshm.value.event.PropertyOrderRefreshValue;
import com.ll.zshm.widget.SelectPayDialog;
import com.ll.zshm.widget.SetPayPasswordDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 物业费子订单：逐笔缴费
 */
public class PropertySubOrderActivity extends BaseMvpActivity<PropertySubOrderPresenter> implements PropertySubOrderContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter, so changes here followed by notifyDataSetChanged show
     * up on screen.
     */
    private List<PropertySubOrderValue> subOrderValueList = new ArrayList<>();

    private PropertySubOrderAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_sub_order;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("物业费订单");
        // The extra must be present; a null order list only leaves the list empty.
        PropertyOrderValue propertyOrderValue = (PropertyOrderValue) getIntent().getSerializableExtra("pro");
        if (propertyOrderValue.getOrderList() != null) {
            subOrderValueList.addAll(propertyOrderValue.getOrderList());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new PropertySubOrderAdapter(mContext, subOrderValueList));
        mAdapter.setDelegate(new PropertySubOrderAdapter.Delegate() {
            @Override
            public void pay(final PropertySubOrderValue value) {
                new SelectPayDialog(mContext, value.getMoney(), new SelectPayDialog.Delegate() {
                    @Override
                    public void payType(String paymentType) {
                        // When the stored flag is 1, the user is sent to set a password and this
                        // payment stops. A later success stores 2, so the next attempt proceeds to
                        // payOrder.
                        if (TextUtils.equals(paymentType, "balance") && UserUtils.getIsPayPassword() == 1) {
                            new SetPayPasswordDialog(mContext, new SetPayPasswordDialog.Delegate() {
                                @Override
                                public void setPassword(String password) {
                                    // The HUD is dismissed in both presenter callbacks.
                                    progressHUD.show();
                                    mPresenter.setPayPassword(ParamsMap.create()
                                            .putParams("pay_password", password)
                                            .build());
                                }
                            }).show();
                            return;
                        }
                        payOrder(value, paymentType);
                    }
                }).show();
            }
        });
    }

    private void payOrder(final PropertySubOrderValue value, String paymentType) {
        OtherPayUtils.pay(mContext, value.getOrder_detail_id(), paymentType, 2, new OtherPayUtils.PayCallBack() {
            @Override
            public void paySuccess(String paymentType) {
                ToastUtils.toastText(mContext, "支付成功", true);
                // Updates the tapped row in place: status 1, payment time in seconds to match the
                // other timestamps, and the label for the type used.
                value.setStatus(1);
                value.setPayment_time(System.currentTimeMillis() / 1000);
                value.setPayment_name(PayUtils.getPayTypeStr(paymentType));
                mAdapter.notifyDataSetChanged();
                // Lets any screen listening for this event reload the parent order.
                EventBus.getDefault().post(new PropertyOrderRefreshValue());
            }

            @Override
            public void payFailed(String paymentType, String errMsg) {
                ToastUtils.toastText(mContext, errMsg, false);
            }

            // Cancelling leaves the row unchanged and shows no message.
            @Override
            public void payCanceled() {

            }
        });
    }

    @Override
    public void setPayPasswordSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "设置成功", true);
        // Storing 2 makes the next balance attempt skip the setup dialog. The interrupted payment
        // is not restarted here, so the user has to tap pay again.
        UserUtils.setIsPayPassword(2);
    }

    @Override
    public void setPayPasswordFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }
}
