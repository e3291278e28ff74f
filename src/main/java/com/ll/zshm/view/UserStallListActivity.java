/*
 * Lists the user's linked stalls vertically and reloads them whenever a UserStallRefreshValue
 * event arrives on the event bus. initialize registers with EventBus, sets up the adapter over a
 * list this activity owns, shows progress and asks the presenter for the stalls. The success
 * callback replaces the list contents and notifies the adapter, and both load callbacks dismiss
 * the progress indicator. The add area opens StallRelatedActivity, and onDestroy unregisters from
 * the bus.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.adapter.UserStallAdapter;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.UserStallListContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.UserStallListPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.UserStallValue;
import com.ll.zshm.value.event.UserStallRefreshValue;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserStallListActivity extends BaseMvpActivity<UserStallListPresenter> implements UserStallListContract.View {

    @BindView(R.id.rc_stall)
    RecyclerView stallRc;

    private UserStallAdapter mAdapter;

    private List<UserStallValue> userStallValueList = new ArrayList<>();

    @OnClick({R.id.layout_add})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.layout_add:
                // No result is requested here, so this list changes only when a
                // UserStallRefreshValue event triggers a reload.
                startActivity(new Intent(mContext,StallRelatedActivity.class));
                break;
        }
    }

    @Override
    public void cancelSuccess(UserStallValue userStallValue) {

    }

    @Override
    public void cancelFailed(String message) {

    }

    @Override
    public void userStallListSuccess(List<UserStallValue> userStallValueList) {
        progressHUD.dismiss();
        // Contents are replaced in place so the adapter, which holds this same list, sees the
        // update; a null result leaves the list empty.
        this.userStallValueList.clear();
        if (userStallValueList != null){
            this.userStallValueList.addAll(userStallValueList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void userStallListFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,message,false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserStall(UserStallRefreshValue userStallRefreshValue){
        // Reloads without showing the progress indicator, unlike the first load in initialize.
        mPresenter.userStallList();
    }

    @Override
    protected void initialize() {
        // Registration happens before the first load, so refresh events posted from this point on
        // are delivered.
        EventBus.getDefault().register(this);
        setTitleText("我的关联摊位");
        stallRc.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        stallRc.setAdapter(mAdapter = new UserStallAdapter(mContext,userStallValueList));
        progressHUD.show();
        mPresenter.userStallList();
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register call in initialize, so the bus stops delivering
        // events to a destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_stall_list;
    }
}
