/*
 * Lists the payment items of a contract passed in by the detail screen and lets the user pay each
 * one. A row's pay action opens a payment-method dialog. Choosing balance while the stored
 * pay-password flag is 1 leads to setting a password through the presenter instead of paying; any
 * other choice runs the external payment helper. On success the item is marked paid in place, the
 * list redraws, and a ContractRefreshValue event tells the detail screen to reload. The progress
 * indicator is dismissed by the dialog's dismiss listener, the payment failure and cancel
 * callbacks, and both password callbacks.
 */
package com.ll.zshm.view;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.adapter.ContractOrderAdapter;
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
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ContractOrderValue;
import com.ll.zshm.value.ContractValue;
import com.ll.zshm.value.event.ContractRefreshValue;
import com.ll.zshm.widget.SelectPayDialog;
import com.ll.zshm.widget.SetPayPasswordDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContractOrderActivity extends BaseMvpActivity<PropertySubOrderPresenter> implements PropertySubOrderContract.View{
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_stall_name)
    TextView stallNameTv;
    @BindView(R.id.tv_order)
    TextView orderTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private ContractValue contractValue;
    /**
     * Holds the same item objects the adapter shows. Marking an item paid in the pay callback
     * therefore also shows up when this list is counted.
     */
    private List<ContractOrderValue> contractOrderValueList = new ArrayList<>();
    private ContractOrderAdapter mAdapter;
    @Override
    protected void initialize() {
        setTitleText("合同费详情");
        // The launching screen must supply the "contract" extra, because the lines below read it
        // without a null check.
        contractValue  = (ContractValue) getIntent().getSerializableExtra("contract");
        nameTv.setText(contractValue.getName());
        stallNameTv.setText(contractValue.getBooth_name());
        orderTv.setText(contractValue.getOrder_id());
        moneyTv.setText(Utils.formatAmount(contractValue.getMoney())+"元");
        timeTv.setText(Utils.formatTime(contractValue.getAddtime()));

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The copy is filled only when the contract has an order list; otherwise it stays empty.
        if (contractValue.getOrderList() !=null){
            contractOrderValueList.addAll(contractValue.getOrderList());
        }
        mAdapter = new ContractOrderAdapter(mContext,contractValue.getOrderList());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setDelegate(new ContractOrderAdapter.Delegate() {
            @Override
            public void pay(final ContractOrderValue contractOrderValue) {
                SelectPayDialog selectPayDialog = new SelectPayDialog(mContext, contractOrderValue.getMoney(), new SelectPayDialog.Delegate() {
                    @Override
                    public void payType(String paymentType) {
                        // A flag value of 1 counts as having no pay password yet.
                        // setPayPasswordSuccess stores 2, and after that balance payments go
                        // straight through.
                        if (TextUtils.equals(paymentType,"balance") && UserUtils.getIsPayPassword() ==1){
                            new MaterialDialog.Builder(mContext).autoDismiss(true)
                                    .content("请先设置支付密码")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            new SetPayPasswordDialog(mContext, new SetPayPasswordDialog.Delegate() {
                                                @Override
                                                public void setPassword(String password) {
                                                    progressHUD.show();
                                                    mPresenter.setPayPassword(
                                                            ParamsMap.create()
                                                                    .putParams("pay_password", password)
                                                                    .build()
                                                    );
                                                }
                                            }).show();
                                        }
                                    }).positiveText("去设置")
                                    .negativeText("取消")
                                    .show();
                            // No payment starts in this branch. Paying takes another attempt after
                            // the password is set.
                            return;
                        }
                        OtherPayUtils.pay(mContext, contractOrderValue.getOrder_detail_id(), paymentType, 1, new OtherPayUtils.PayCallBack() {
                            @Override
                            public void paySuccess(String paymentType) {
                                ToastUtils.toastText(mContext,"支付成功",true);
                                // Marks the item paid locally, with the current time in seconds,
                                // status 1 and a display name for the method, instead of reloading
                                // the list.
                                contractOrderValue.setPayment_time(System.currentTimeMillis()/1000);
                                contractOrderValue.setStatus(1);
                                contractOrderValue.setPayment_name(PayUtils.getPayTypeStr(paymentType));
                                mAdapter.notifyDataSetChanged();

                                // Counts the items with a positive payment time. A count equal to
                                // the list size means every item is paid.
                                int paidCount = 0;
                                for (ContractOrderValue orderValue : contractOrderValueList){
                                    if (orderValue.getPayment_time() > 0){
                                        paidCount++;
                                    }
                                }
                                if (paidCount == contractOrderValueList.size()){
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Thread.sleep(2000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }

                                // ContractDetailActivity handles this event by requesting the
                                // contract again, so its status and buttons update.
                                EventBus.getDefault().post(new ContractRefreshValue());
                            }

                            @Override
                            public void payFailed(String paymentType, String errMsg) {
                                progressHUD.dismiss();
                                ToastUtils.toastText(mContext,errMsg,false);
                            }

                            @Override
                            public void payCanceled() {
                                progressHUD.dismiss();
                            }
                        });
                    }
                });
                // Closing the method dialog hides the progress indicator, whether or not a method
                // was chosen.
                selectPayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        progressHUD.dismiss();
                    }
                });
                selectPayDialog.show();

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_order;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent
                .builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setPayPasswordSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,"设置成功",true);
        // Updates the stored flag so the balance path stops asking for a password.
        UserUtils.setIsPayPassword(2);
    }

    @Override
    public void setPayPasswordFailed(String message) {
        progressHUD.dismiss();
        // The flag stays unchanged, so the next balance payment prompts for a password again.
        ToastUtils.toastText(mContext,message,false);
    }
}
