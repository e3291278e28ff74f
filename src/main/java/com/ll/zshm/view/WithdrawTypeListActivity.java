/*
 * Shows the user's bound withdrawal methods in a list and lets them pick one, unbind one, edit a
 * type-3 entry, or bind a new one through AddWithdrawTypeDialog. initialize wires the adapter and
 * requests the list from the presenter; each presenter callback then updates the list, the
 * progress HUD or the open dialog. withdrawTypeListSuccess rebuilds the showType codes handed to
 * the add dialog, and bind, unbind and update successes fetch the list again so the rows and
 * showType stay in step. The activity is registered with EventBus from initialize until onDestroy,
 * so posted WxLoginRefreshValue events can lead to a presenter getOpenId call.
 */
package com.ll.zshm.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.adapter.WithdrawTypeAdapter;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.WithdrawTypeListContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.WithdrawTypeListPresenter;
import com.ll.zshm.utils.ParamsMap;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.WithdrawTypeValue;
import com.ll.zshm.value.event.WxLoginRefreshValue;
import com.ll.zshm.widget.AddWithdrawType2Dialog;
import com.ll.zshm.widget.AddWithdrawTypeDialog;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现方式列表
 *
 */

public class WithdrawTypeListActivity extends BaseMvpActivity<WithdrawTypeListPresenter> implements WithdrawTypeListContract.View {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_type)
    TextView addTypeTv;

    /**
     * Backing list shared with mAdapter by reference; it is cleared and refilled in place, never
     * replaced, so notifyDataSetChanged picks up the new rows.
     */
    private List<WithdrawTypeValue> withdrawTypeValueList = new ArrayList<>();

    private WithdrawTypeAdapter mAdapter;

    /**
     * Created anew on each add-button click in onClick; the authorization callbacks below expect
     * it to exist when they call into it.
     */
    private AddWithdrawTypeDialog addWithdrawTypeDialog;
    /**
     * Created when a type-3 row's unbind action is tapped; setBankName fills in its bank name.
     */
    private AddWithdrawType2Dialog addWithdrawType2Dialog;

    /**
     * Type codes handed to each new AddWithdrawTypeDialog: a subset of "1", "2" and "3", or the
     * single code "0" when nothing is bound.
     */
    private List<String> showType = new ArrayList<>();
    @Override
    protected void initInject() {
        DaggerActivityComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_type_list;
    }

    @Override
    protected void initialize() {

        // Needed for event to receive posts; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        setTitleText("选择提现方式");

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter = new WithdrawTypeAdapter(mContext, withdrawTypeValueList));

        // The adapter's unbind action forks by row type: type 3 opens AddWithdrawType2Dialog,
        // whose bind sends updateWithdrawMethod, while any other type asks for confirmation and
        // then calls the presenter's unbind.
        mAdapter.setDelegate(new WithdrawTypeAdapter.Delegate() {
            @Override
            public void unbind(final WithdrawTypeValue withdrawTypeValue) {

                if (withdrawTypeValue.getType() == 3) {
                    addWithdrawType2Dialog = new AddWithdrawType2Dialog(mContext, withdrawTypeValue, new AddWithdrawType2Dialog.Delegate() {

                        @Override
                        public void authorize(String account) {
                            // Sends the typed card number as card_no for a bank-name lookup.
                            mPresenter.getBankName(ParamsMap.create().putParams("card_no", account).build());
                        }

                        @Override
                        public void bind(int type, String realname, String account, String bank_name) {
                            // Type is always sent as the string "3", whatever type the dialog
                            // passes in.
                            mPresenter.updateWithdrawMethod(ParamsMap.create()
                                    .putParams("type", "3")
                                    .putParams("realname", realname)
                                    .putParams("account", account)
                                    .putParams("bank_name", bank_name)
                                    .build());
                        }
                    });
                    addWithdrawType2Dialog.show();
                } else {
                    new MaterialDialog.Builder(mContext)
                            .content("是否解绑当前提现方式？")
                            .negativeText("取消")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .positiveText("确定")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // The HUD stays up until unbindSuccess or unbindFailed, which
                                    // both dismiss it.
                                    progressHUD.show();
                                    mPresenter.unbind(withdrawTypeValue);
                                }
                            })
                            .negativeColor(Color.parseColor("#999999"))
                            .positiveColor(Color.parseColor("#146752"))
                            .autoDismiss(true)
                            .show();
                }
            }
        });

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returns the tapped WithdrawTypeValue to the caller under the extra
                // withdraw_type; position indexes withdrawTypeValueList, the list the adapter
                // renders.
                setResult(RESULT_OK, new Intent().putExtra("withdraw_type", withdrawTypeValueList.get(position)));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Requested before showType is seeded below; withdrawTypeListSuccess resets showType
        // itself in every branch except the one for three bound entries.
        mPresenter.withdrawTypeList();

        // Default offer of all three types until a list result narrows it.
        showType.add("1");
        showType.add("2");
        showType.add("3");
    }

    @Override
    public void withdrawTypeListSuccess(List<WithdrawTypeValue> datas) {

        // Worked cases: datas with types 1 and 3 resets showType to 1, 2, 3 and removes both,
        // leaving only "2" with the add button visible; exactly three entries hide the button and
        // leave showType untouched; null or empty datas sets showType to the single code "0".
        // Types other than 1, 2 or 3 match no branch and remove nothing.
        withdrawTypeValueList.clear();
        if (null != datas && datas.size() != 0) {
            withdrawTypeValueList.addAll(datas);
            // Three entries are taken to mean every type is bound, so the add button is hidden and
            // the method returns before the visibility reset below.
            if (datas.size() == 3) {
                addTypeTv.setVisibility(View.GONE);

                mAdapter.notifyDataSetChanged();
                return;
            } else {
                resetShowType();
                for (int i = 0; i < datas.size(); i++) {
                    if (String.valueOf(datas.get(i).getType()).equals("1")){
                        removeType("1");
                    }else if (String.valueOf(datas.get(i).getType()).equals("2")){
                        removeType("2");
                    }else if (String.valueOf(datas.get(i).getType()).equals("3")){
                        removeType("3");
                    }
                }
            }
        } else {
            showType.clear();
            showType.add("0");
        }

        // Reached in every case except the three-entry return, so a button hidden earlier
        // reappears after an unbind.
        addTypeTv.setVisibility(View.VISIBLE);

        mAdapter.notifyDataSetChanged();

    }

    /**
     * Refills showType with all three codes before withdrawTypeListSuccess removes the bound ones.
     */
    private void resetShowType() {
        showType.clear();
        showType.add("1");
        showType.add("2");
        showType.add("3");
    }

    @Override
    public void withdrawTypeListFailed(String message) {

        // A failed load toasts the message and closes the activity rather than showing an empty
        // list.
        ToastUtils.toastText(mContext, message, false);
        finish();
    }

    @Override
    public void unbindSuccess(WithdrawTypeValue withdrawTypeValue) {

        progressHUD.dismiss();

        // Refreshes the list so the removed row disappears and its type returns to showType.
        mPresenter.withdrawTypeList();
    }

    @Override
    public void unbindFailed(String message) {

        progressHUD.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }

    @Override
    public void wechatAuthorizationSuccess(final String openId) {

        // Runs the body on the main thread, since the HUD and dialog are views; relies on
        // addWithdrawTypeDialog already created by onClick.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                progressHUD.dismiss();
                addWithdrawTypeDialog.setOpenId(openId);

            }
        });
    }

    @Override
    public void wechatAuthorizationFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ToastUtils.toastText(mContext, message, false);

                progressHUD.dismiss();

            }
        });

    }

    @Override
    public void aliAuthorizationSuccess(String account) {

        progressHUD.dismiss();

        // No null check here: this expects the add dialog created in onClick, from which the
        // type-2 authorization started.
        addWithdrawTypeDialog.setAccount(account);
    }

    @Override
    public void aliAuthorizationFailed(String message) {

        progressHUD.dismiss();

        ToastUtils.toastText(mContext, message, false);
    }

    @Override
    public void bindSuccess() {

        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "绑定成功", true);

        // Closes the add dialog only on success; bindFailed leaves it open so the user can retry.
        if (null != addWithdrawTypeDialog) {
            addWithdrawTypeDialog.dismiss();
        }

        mPresenter.withdrawTypeList();
    }

    @Override
    public void bindFailed(String message) {

        progressHUD.dismiss();
        ToastUtils.toastText(mContext, message, false);
    }

    @Override
    public void updateSuccess() {

        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "绑定成功", true);

        mPresenter.withdrawTypeList();
    }

    @Override
    public void setBankName(WithdrawTypeValue withdrawTypeValue) {

        // Both dialog fields keep their last instance after it closes, so the bank name is pushed
        // into every dialog created so far.
        progressHUD.dismiss();
        if (null != addWithdrawTypeDialog) {

            addWithdrawTypeDialog.setBankName(withdrawTypeValue.getBank_name());
        }

        if (null != addWithdrawType2Dialog) {
            addWithdrawType2Dialog.setBankName(withdrawTypeValue.getBank_name());
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every posted event on the main thread and acts only on WxLoginRefreshValue: a
     * success passes its code to the presenter's getOpenId, a failure dismisses the HUD raised by
     * the type-1 authorize step and toasts the error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object object){
        if (object instanceof WxLoginRefreshValue){
            WxLoginRefreshValue wxLoginRefreshValue = (WxLoginRefreshValue) object;
            if (wxLoginRefreshValue.isSuccess()){
                mPresenter.getOpenId(wxLoginRefreshValue.getCode());
            }else {
                progressHUD.dismiss();
                ToastUtils.toastText(mContext,wxLoginRefreshValue.getErrorStr(),false);
            }

        }
    }

    @OnClick({R.id.tv_add_type})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_add_type:
                // A fresh dialog per click, handed the current showType.
                addWithdrawTypeDialog = new AddWithdrawTypeDialog(mContext, showType,new AddWithdrawTypeDialog.Delegate() {
                    @Override
                    public void authorize(int type, String account) {

                        // Type 2 proceeds only if isAliPayInstalled finds a handler, type 1 goes
                        // straight to the presenter with the HUD up, and any other type is treated
                        // as a card number needing a bank-name lookup.
                        if (type == 2) {

                            if (isAliPayInstalled(WithdrawTypeListActivity.this)) {

                                progressHUD.show();
                                mPresenter.aliAuthorization(mContext);
                            } else {

                                ToastUtils.toastText(mContext, "请先安装支付宝", false);
                            }
                        } else if (type == 1) {
                            progressHUD.show();
                            mPresenter.wechatAuthorization(mContext);

                        } else {

                            mPresenter.getBankName(ParamsMap.create().putParams("card_no", account).build());
                        }
                    }

                    @Override
                    public void bind(int type, String realname, String account, String bankname) {

                        progressHUD.show();

                        // An empty bank name sends the dialog's own type; a non-empty one forces
                        // type "3" and adds bank_name, so a card binding is sent as type 3
                        // regardless of the type argument.
                        if (TextUtils.isEmpty(bankname)) {

                            mPresenter.bindWithdrawType(ParamsMap.create()
                                    .putParams("type", type)
                                    .putParams("realname", realname)
                                    .putParams("account", account)
                                    .build());
                        } else {
                            mPresenter.bindWithdrawType(ParamsMap.create()
                                    .putParams("type", "3")
                                    .putParams("realname", realname)
                                    .putParams("account", account)
                                    .putParams("bank_name", bankname)
                                    .build());
                        }
                    }
                });
                addWithdrawTypeDialog.show();

                break;
        }
    }

    /**
     * Removes only the first matching code; a code not present leaves showType as it is.
     */
    private void removeType(String type){
        if (null != showType && showType.size() > 0){
            for (int i = 0; i<showType.size(); i++){
                if (type.equals(showType.get(i))){

                    showType.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * True when some installed activity can handle ACTION_VIEW for the parsed URI; it checks
     * resolution only and launches nothing.
     */
    public static boolean isAliPayInstalled(Context context) {
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
