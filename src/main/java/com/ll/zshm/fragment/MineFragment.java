/*
 * Builds the account tab: the header shows the cached name and avatar from UserUtils, and each tap
 * is routed to a feature screen or to login. On every resume while logged in, it asks the
 * presenter for the profile and the stall list. The presenter answers through the View callbacks
 * below, which update the UserUtils cache and userStallValueList. The click handler then reads
 * that same state to choose a screen. Calls that show progressHUD before waiting on the presenter
 * rely on the matching success or failure callback to dismiss it.
 */
package com.ll.zshm.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpFragment;
import com.ll.zshm.contract.MineContract;
import com.ll.zshm.di.ActivityComponent;
import com.ll.zshm.presenter.MinePresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.value.RenewalValue;
import com.ll.zshm.value.UserInfoValue;
import com.ll.zshm.value.UserStallValue;
import com.ll.zshm.view.ContractListActivity;
import com.ll.zshm.view.LoginActivity;
import com.ll.zshm.view.PropertyOrderListActivity;
import com.ll.zshm.view.ProtocolDetailsActivity;
import com.ll.zshm.view.RechargeRecordActivity;
import com.ll.zshm.view.RerentOnlineActivity;
import com.ll.zshm.view.StallRelatedActivity;
import com.ll.zshm.view.UserInfoActivity;
import com.ll.zshm.view.UserStallListActivity;
import com.ll.zshm.view.WalletActivity;
import com.ll.zshm.widget.RenewalSelectDialog;
import com.ll.zshm.widget.SetPayPasswordDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.img_title_back)
    ImageView backImg;

    @BindView(R.id.img_avatar)
    ImageView avatarImg;

    @BindView(R.id.tv_name)
    TextView nameTv;

    /**
     * Holds the linked stalls from the latest successful userStallList response. It is refilled in
     * place rather than reassigned, and it stays empty until the first response arrives. Taps made
     * before then behave as if the user has no stalls. It is sent as a Serializable extra, and
     * that cast works because the field always holds an ArrayList.
     */
    private List<UserStallValue> userStallValueList = new ArrayList<>();

    /**
     * The back arrow and its label are hidden because this tab has no parent screen. The header
     * uses only cached values here, and fresh data arrives later through getUserInfoSuccess.
     */
    @Override
    protected void initialize() {
        backImg.setVisibility(View.GONE);
        getView().findViewById(R.id.tv_title_back).setVisibility(View.GONE);
        setTitleText("我的");
        if (UserUtils.isLogin()) {
            nameTv.setText(UserUtils.getUserName());
            // An empty avatar URL leaves the layout's default image in place. Otherwise Glide
            // shows the default image while loading and again on error.
            if (!TextUtils.isEmpty(UserUtils.getAvatarUrl())) {
                Glide.with(getActivity()).asBitmap().load(UserUtils.getAvatarUrl()).error(R.mipmap.img_default_avatar).placeholder(R.mipmap.img_default_avatar).into(avatarImg);
            }
        } else
            nameTv.setText("登录/注册");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing is fetched while logged out. Both requests repeat on every resume, so changes
        // made on other screens appear when the user returns to this tab.
        if (UserUtils.isLogin()) {
            mPresenter.getUserInfo();
            mPresenter.userStallList();
        }
    }

    @OnClick({R.id.img_avatar, R.id.layout_user_info, R.id.tv_name, R.id.layout_electricity_fee,
            R.id.layout_my_contract, R.id.layout_online_contract, R.id.layout_property_fee,
            R.id.layout_related_info, R.id.layout_wallet, R.id.layout_water_fee, R.id.layout_xieyi})
    public void onClick(View view) {
        // Every case except the protocol entry checks login first and sends logged-out users to
        // LoginActivity instead.
        switch (view.getId()) {
            case R.id.img_avatar:
            case R.id.layout_user_info:
            case R.id.tv_name:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else
                    startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.layout_electricity_fee:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Electricity and water both need at least one linked stall. They open the
                    // same recharge screen, told apart only by the "type" extra ("electric" or
                    // "water").
                    if (userStallValueList.size() == 0) {
                        ToastUtils.toastText(mActivity, "您没有关联店铺", false);
                    } else
                        startActivity(new Intent(getActivity(), RechargeRecordActivity.class).putExtra("type", "electric").putExtra("stall_list", (Serializable) userStallValueList));
                }

                break;
            case R.id.layout_my_contract:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else
                    startActivity(new Intent(getActivity(), ContractListActivity.class));
                break;
            case R.id.layout_online_contract:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The HUD stays up until noRenewalListSuccess or noRenewalListFailed dismisses
                    // it.
                    progressHUD.show();
                    mPresenter.noRenewalList();
                }
                break;
            case R.id.layout_property_fee:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else
                    startActivity(new Intent(getActivity(), PropertyOrderListActivity.class));
                break;
            case R.id.layout_related_info:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // With no stalls the user is sent to link one. With one or more stalls they
                    // see the list instead.
                    if (userStallValueList.size() == 0)
                        startActivity(new Intent(getActivity(), StallRelatedActivity.class));
                    else
                        startActivity(new Intent(getActivity(), UserStallListActivity.class));
                }

                break;
            case R.id.layout_wallet:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The wallet opens only when the pay-password flag equals 2. Any other value
                    // shows the set-password dialog. A successful set stores 2, so the next tap
                    // opens the wallet, but that tap is not made automatically.
                    if (UserUtils.getIsPayPassword() != 2) {
                        new SetPayPasswordDialog(mContext, new SetPayPasswordDialog.Delegate() {
                            @Override
                            public void setPassword(String password) {
                                // The new password goes to the presenter under the key
                                // "pay_password". The HUD is closed by setPayPasswordSuccess or
                                // setPayPasswordFailed.
                                Map<String, Object> map = new HashMap<>();
                                map.put("pay_password", password);
                                mPresenter.setPayPassword(map);
                                progressHUD.show();
                            }
                        }).show();
                    } else
                        startActivity(new Intent(mContext, WalletActivity.class));
                }
                break;
            case R.id.layout_water_fee:
                if (!UserUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    if (userStallValueList.size() == 0) {
                        ToastUtils.toastText(mActivity, "您没有关联店铺", false);
                    } else
                        startActivity(new Intent(getActivity(), RechargeRecordActivity.class).putExtra("type", "water").putExtra("stall_list", (Serializable) userStallValueList));
                }

                break;
            // This is the only entry reachable without logging in.
            case R.id.layout_xieyi:
                startActivity(new Intent(getActivity(), ProtocolDetailsActivity.class));
                break;
        }
    }

    @Override
    protected void initInject() {
        // This fills mPresenter, so it must run before any presenter call in onResume or onClick.
        getComponent(ActivityComponent.class).inject(this);
    }

    @Override
    public void getUserInfoSuccess(UserInfoValue result) {
        // Every field is written to UserUtils so that initialize and the wallet check read server
        // values on their next use.
        UserUtils.setUserName(result.getName());
        UserUtils.setAvatarUrl(result.getPic());
        UserUtils.setHouse_id(result.getHouse_id());
        UserUtils.setUserId(result.getId());
        // An empty server picture keeps whatever avatar is already shown rather than resetting it
        // to the default.
        if (!TextUtils.isEmpty(result.getPic()))
            Glide.with(getActivity()).asBitmap().load(UserUtils.getAvatarUrl()).error(R.mipmap.img_default_avatar).placeholder(R.mipmap.img_default_avatar).into(avatarImg);
        UserUtils.setStatus(result.getStatus());
        UserUtils.setOwnerName(result.getOwner_name());
        nameTv.setText(result.getName());
        // Refreshes the flag that the wallet branch of onClick compares against 2.
        UserUtils.setIsPayPassword(result.getIs_set_pay());
    }

    /**
     * The failure is ignored, and the header keeps its cached values.
     */
    @Override
    public void getUserInfoFailed(String errorInfo) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void noRenewalListSuccess(List<RenewalValue> result) {
        progressHUD.dismiss();
        // The choice depends on how many contracts come back. A null or empty result shows a
        // toast. Exactly one opens the renewal screen directly with that item's id as "stall_id".
        // Two or more, for example three, open a dialog where the user picks one.
        if (result == null || result.size() == 0) {
            ToastUtils.toastText(mActivity, "暂无续签合同", false);
        } else if (result.size() == 1) {
            mContext.startActivity(new Intent(mContext, RerentOnlineActivity.class).putExtra("stall_id", result.get(0).getId()));
        } else new RenewalSelectDialog(mContext, result).show();
    }

    @Override
    public void noRenewalListFailed(String errorInfo) {
        progressHUD.dismiss();
        ToastUtils.toastText(mActivity, errorInfo, false);
    }

    @Override
    public void userStallListSuccess(List<UserStallValue> result) {
        // Clearing first means a null or empty response leaves the list empty, so the fee entries
        // then show the no-stall toast.
        userStallValueList.clear();
        if (result != null && result.size() != 0)
            userStallValueList.addAll(result);
    }

    /**
     * The failure is ignored, so the list keeps whatever the last successful response put in it.
     */
    @Override
    public void userStallListFailed(String errorInfo) {

    }

    @Override
    public void setPayPasswordSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "设置成功", true);
        // Stores the flag value that the wallet branch of onClick treats as "password set".
        UserUtils.setIsPayPassword(2);
    }

    @Override
    public void setPayPasswordFailed(String errorInfo) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, errorInfo, false);
    }
}
