/*
 * Nickname editing screen: the field starts with the stored user name, and a clear icon and its
 * label show only while the field has text. The modify click sends non-empty text to the
 * presenter. On success the new name goes back to the caller as the name extra with RESULT_OK and
 * the screen closes; on failure the message is shown as a toast.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.ModifyNameContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.ModifyPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;

public class ModifyNameActivity extends BaseMvpActivity<ModifyPresenter> implements ModifyNameContract.View {

    @BindView(R.id.ed_user_nick_name)
    EditText nickNameEt;

    @BindView(R.id.img_clear)
    ImageView clearImg;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("昵称");
        // setText runs before the TextWatcher is added, so the initial name does not update the
        // clear views' visibility, which stays as the layout sets it.
        nickNameEt.setText(UserUtils.getUserName());
        nickNameEt.requestFocus();
        nickNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    clearImg.setVisibility(View.GONE);
                } else {
                    clearImg.setVisibility(View.VISIBLE);
                }
                // tv_clear copies clearImg's visibility, so both are GONE for empty text and
                // VISIBLE otherwise.
                findViewById(R.id.tv_clear).setVisibility(clearImg.getVisibility());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.tv_modify, R.id.img_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_modify:
                // Only empty text is rejected; text made only of spaces is still sent.
                if (TextUtils.isEmpty(nickNameEt.getText())) {
                    ToastUtils.toastText(mContext, "请输入内容", false);
                    return;
                }
                progressHUD.show();
                mPresenter.modify(nickNameEt.getText().toString());
                break;
            case R.id.img_clear:
                // Setting empty text triggers onTextChanged, which hides both clear views.
                nickNameEt.setText("");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_name;
    }

    @Override
    public void modifySuccess(String name) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "修改成功", true);
        Intent intent = new Intent();
        // The caller reads the new name from the name extra; this method does not change the name
        // stored in UserUtils.
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void modifyFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }
}
