/*
 * First step of online renewal. It collects name, ID number, phone and years, checks them in that
 * order, and starts RerentOnlineThreeActivity with these values and the stall_id extra under
 * request code 100. When that step returns RESULT_OK, this screen finishes too.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity;
import com.ll.zshm.utils.ToastUtils;

/**
 * 在线续签 第一步：填写续签信息
 */
public class RerentOnlineActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_card_id)
    EditText cardIdEt;
    @BindView(R.id.et_phone)
    EditText phoneEt;
    @BindView(R.id.et_years)
    EditText yearsEt;

    /**
     * Taken from the stall_id extra; 0 when the extra is missing, and passed on unchanged.
     */
    private int stallId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rerent_online;
    }

    @Override
    protected void initialize() {
        setTitleText("在线续签");
        stallId = getIntent().getIntExtra("stall_id", 0);
    }

    @OnClick({R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next:
                // Every input is trimmed, so an entry made only of spaces counts as empty.
                String name = nameEt.getText().toString().trim();
                String cardId = cardIdEt.getText().toString().trim();
                String phone = phoneEt.getText().toString().trim();
                String years = yearsEt.getText().toString().trim();
                // Checks run in field order and stop at the first failure, so only one toast
                // appears per tap.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.toastText(mContext, "请输入姓名", false);
                    return;
                }
                if (TextUtils.isEmpty(cardId)) {
                    ToastUtils.toastText(mContext, "请输入身份证号", false);
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.toastText(mContext, "请输入手机号", false);
                    return;
                }
                // Years must parse to a positive int; for example "0" or "-2" gets the toast.
                if (TextUtils.isEmpty(years) || Integer.parseInt(years) <= 0) {
                    ToastUtils.toastText(mContext, "请输入续租年限", false);
                    return;
                }
                // years is sent as an int parsed from the same text that passed the check, and
                // request code 100 ties the result back to onActivityResult.
                startActivityForResult(new Intent(mContext, RerentOnlineThreeActivity.class)
                        .putExtra("stall_id", stallId)
                        .putExtra("name", name)
                        .putExtra("card_id", cardId)
                        .putExtra("phone", phone)
                        .putExtra("years", Integer.parseInt(years)), 100);
                break;
        }
    }

    /**
     * Any other outcome, such as backing out of step two, leaves this form open with its entered
     * values.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第二步提交成功：一起关闭
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
