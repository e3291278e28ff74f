/*
 * Shows the user's wallet balance and refreshes it when a BalanceRefreshValue event is posted.
 * initialize shows progress and asks the presenter for the balance. The success callback writes
 * the string into the balance view and the failure callback shows a toast, and both dismiss the
 * progress indicator. The withdraw button opens WithdrawActivity, and the title's right text opens
 * BalanceDetailActivity.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.WalletContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.WalletPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.event.BalanceRefreshValue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletContract.View {

    @BindView(R.id.tv_balance)
    TextView balanceTv;

    @OnClick({R.id.tv_withdraw})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_withdraw:
                startActivity(new Intent(mContext,WithdrawActivity.class));
                break;
        }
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
        setTitleText("我的钱包");
        setTitleRightText("余额明细");
        progressHUD.show();
        mPresenter.userBalance();
        // Registered after the first request; events are delivered on the main thread until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Object event){
        if (event instanceof BalanceRefreshValue){
            mPresenter.userBalance();
        }
    }


    @Override
    protected void rightTextClick() {
        super.rightTextClick();
        startActivity(new Intent(mContext,BalanceDetailActivity.class));
    }

    @Override
    public void userBalanceSuccess(String balance) {
        progressHUD.dismiss();
        // The balance string is shown exactly as the presenter delivers it, with no formatting
        // here.
        balanceTv.setText(balance);
    }

    @Override
    public void userBalanceFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,message,false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }
}
