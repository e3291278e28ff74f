/*
 * Lets the user pick one stall from a list loaded from the presenter, filter it by typing, and
 * return the chosen stall to the calling activity. initialize binds the adapter to dataList and
 * asks the presenter for the stalls. stallListSuccess fills both dataList, which the adapter
 * shows, and allList, the unfiltered copy. Each keystroke asks the presenter to filter allList,
 * and searchSuccess swaps the result into dataList. The adapter reports taps through selectStall,
 * and confirm returns the last tapped stall under the "stall" key.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.adapter.StallSelectAdapter;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.StallListContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.StallListPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.value.StallValue;

import java.util.ArrayList;
import java.util.List;

public class StallListActivity extends BaseMvpActivity<StallListPresenter> implements
        StallListContract.View, StallSelectAdapter.AreaListAdapterDelegate{

    @BindView(R.id.rv_list) RecyclerView rvList;
    @BindView(R.id.et_search) EditText searchEt;

    private StallSelectAdapter stallSelectAdapter;

    /**
     * The adapter holds this exact list object, so it is always changed in place with clear and
     * addAll and never reassigned; a new list would not be seen by the adapter.
     */
    private List<StallValue> dataList = new ArrayList<>();
    /**
     * Holds every loaded stall and is never touched by searchSuccess, so each search filters the
     * full set rather than the previous filtered result.
     */
    private List<StallValue> allList = new ArrayList<>();

    /**
     * Last stall reported by the adapter. It stays null until the user taps a row, and confirm
     * refuses to return while it is null.
     */
    private StallValue stallValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stall_list;
    }

    @Override
    protected void initialize() {
        setTitleText("请选择关联的门牌号");

        // The adapter gets dataList itself, which is why the later updates only need
        // notifyDataSetChanged.
        stallSelectAdapter = new StallSelectAdapter(mContext, dataList);
        stallSelectAdapter.setAreaListAdapterDelegate(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvList.setLayoutManager(layoutManager);
        rvList.setAdapter(stallSelectAdapter);

        // The answer comes back asynchronously through stallListSuccess or stallListFailed.
        mPresenter.stallList();

        searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes allList, not dataList, so typing "A" and then deleting it filters the
                // whole loaded set each time. Results arrive in searchSuccess.
                mPresenter.search(s.toString(), allList);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Without a tap there is nothing to return, so a toast is shown and the activity
                // stays open.
                if (stallValue == null) {
                    ToastUtils.toastText(mContext, "请选择摊位号", false);
                    return;
                }

                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller reads this back with getSerializableExtra("stall"), so the key must
                // match on both sides.
                bundle.putSerializable("stall", stallValue);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);

                finish();
                break;
            case R.id.btn_cancel:
                // Finishing without setResult gives the caller RESULT_CANCELED, so it keeps
                // whatever it had before.
                finish();
                break;
        }
    }

    @Override
    public void selectStall(StallValue stallValue) {
        this.stallValue = stallValue;
    }

    @Override
    public void stallListSuccess(List<StallValue> list) {
        progressHUD.dismiss();

        // A null or empty result leaves both lists as they were, but the adapter is still
        // notified.
        if (list != null && list.size() > 0) {
            // Both lists receive the same elements: dataList for display and allList as the search
            // source.
            dataList.addAll(list);
            allList.addAll(list);
        }

        stallSelectAdapter.notifyDataSetChanged();
    }

    @Override
    public void stallListFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }

    @Override
    public void searchSuccess(List<StallValue> list) {
        dataList.clear();
        dataList.addAll(list);
        stallSelectAdapter.notifyDataSetChanged();

        // Returns to the top so a shorter filtered list is not shown scrolled past its end.
        rvList.scrollToPosition(0);
    }
}
