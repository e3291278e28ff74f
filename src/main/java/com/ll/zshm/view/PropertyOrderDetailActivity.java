/*
 * Shows the detail of one property-fee order identified by the order_id extra. initialize
 * registers with EventBus and asks the injected presenter for the order. The presenter answers
 * through propertyOrderDetailSuccess or propertyOrderDetailFailed, which hide the progress dialog
 * and then either fill the views or close the screen. A PropertyOrderRefreshValue event repeats
 * the same request, the pay view opens PropertySubOrderActivity with the last loaded order, and
 * onDestroy undoes the EventBus registration.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.PropertyOrderDetailContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.PropertyOrderDetailPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.PropertyOrderValue;
import com.ll.zshm.value.event.PropertyOrderRefreshValue;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物业费详情
 */
public class PropertyOrderDetailActivity extends BaseMvpActivity<PropertyOrderDetailPresenter>
        implements PropertyOrderDetailContract.View{

    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_order)
    TextView orderTv;
    @BindView(R.id.tv_stall_name)
    TextView stallNameTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.tv_pay)
    TextView payTv;

    private int sum = 0;
    private String orderId;
    /**
     * Holds the last order delivered by the presenter. It stays null until the first successful
     * load and is what the pay view passes on.
     */
    private PropertyOrderValue propertyOrderValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_order_detail;
    }

    @Override
    protected void initialize() {
        // Registering here means refresh events reach this screen for as long as it exists;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        setTitleText("物业费详情");
        orderId = getIntent().getStringExtra("order_id");
        // The dialog is shown before every request and dismissed in both presenter callbacks.
        progressHUD.show();
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        mPresenter.propertyOrderDetail(params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshProperty(PropertyOrderRefreshValue refreshValue) {
        progressHUD.show();
        Map<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        mPresenter.propertyOrderDetail(params);
    }

    @Override
    protected void initInject() {
        // Builds an activity component on top of the app component and asks it to inject this
        // activity.
        DaggerActivityComponent.builder().appComponent(getAppComponent())
                .activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void propertyOrderDetailSuccess(PropertyOrderValue propertyOrderValue) {
        progressHUD.dismiss();
        this.propertyOrderValue = propertyOrderValue;
        if (propertyOrderValue != null) {
            nameTv.setText(propertyOrderValue.getOwner_name());
            orderTv.setText(propertyOrderValue.getOrder_id());
            timeTv.setText(Utils.formatTime(propertyOrderValue.getAddtime()));
            moneyTv.setText(Utils.formatAmount(propertyOrderValue.getMoney())+"元");
            stallNameTv.setText(propertyOrderValue.getBooth_name());
            // Status 0 shows the pay label and any other status shows the view-order label; either
            // way the click opens the same sub-order screen.
            if (propertyOrderValue.getStatus() == 0) {
                payTv.setText("去支付");
            } else {
                payTv.setText("查看订单");
            }
        } else {
            // A null order is handled like a failure: a toast is shown and the screen closes.
            ToastUtils.toastText(mContext,"没有找到物业费信息",false);
            finish();
        }
    }

    @Override
    public void propertyOrderDetailFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,message,false);
        finish();
    }


    @OnClick({R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                // If this is clicked before the first successful load, the extra carries null.
                startActivity(new Intent(mContext, PropertySubOrderActivity.class).putExtra(
                        "pro", propertyOrderValue));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
