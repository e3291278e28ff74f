/*
 * Lets a user add a withdraw account by picking one of three method rows (layout_wechat as type 1,
 * layout_ali as type 2, layout_unionpay as type 3) and filling in what that method needs. The
 * showType list decides which rows appear and which one starts selected. Row clicks keep type, the
 * selected images and selectType in step, while showView swaps between the single account line and
 * the bank fields. Types 1 and 2 get their account text from the caller through setOpenId and
 * setAccount, while type 3 takes typed input. The confirm button validates according to selectType
 * and reports through Delegate.bind.
 */
package com.ll.zshm.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AddWithdrawTypeDialog extends Dialog {

    private ImageView wechatImg, aliImg, img_unionpay;
    private LinearLayout ll, ll_back_zhanghao, ll_back_name;
    private TextView accountTv;
    /**
     * type is the method code sent to the delegate. selectType only says which form is showing:
     * "1" is the account line used by types 1 and 2, and "2" is the bank fields used by type 3.
     */
    private int type = 1;
    /**
     * openId backs type 1 and account backs type 2; each one is shown in accountTv when its row is
     * chosen.
     */
    private String openId = "", account = "";
    String selectType = "1";
    private List<String> showType = new ArrayList<>();
    private Context context;
    private Delegate delegate;
    private EditText nameEt, et_zhangaho, et_back_name;

    public AddWithdrawTypeDialog(@NonNull Context context, List<String> showType, Delegate delegate) {
        super(context, R.style.BottomDialog);
        this.context = context;
        this.delegate = delegate;
        this.showType = showType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_withdraw_type);
        aliImg = findViewById(R.id.img_ali);
        wechatImg = findViewById(R.id.img_wechat);
        img_unionpay = findViewById(R.id.img_unionpay);
        ll = findViewById(R.id.ll);
        ll_back_zhanghao = findViewById(R.id.ll_back_zzhanghao);
        ll_back_name = findViewById(R.id.ll_back_name);
        accountTv = findViewById(R.id.tv_account);
        et_zhangaho = findViewById(R.id.et_zhangaho);
        et_back_name = findViewById(R.id.et_back_name);
        // The loop only ever makes rows visible. Entries "2" and "3" select their row only if no
        // earlier row is selected, while "1" and "0" select type 1, and "0" also shows all three
        // rows. For example, ["2","3"] selects the ali row with type 2, then shows the union pay
        // row without selecting it. A null or empty list leaves type 1 and selectType "1", and no
        // row is made visible here.
        if (showType != null && showType.size() > 0) {
            for (int j = 0; j < showType.size(); j++) {
                if (showType.get(j).equals("1")) {
                    type = 1;
                    findViewById(R.id.layout_wechat).setVisibility(View.VISIBLE);
                    wechatImg.setSelected(true);
                } else if (showType.get(j).equals("2")) {
                    findViewById(R.id.layout_ali).setVisibility(View.VISIBLE);
                    if (!wechatImg.isSelected()) {
                        type = 2;
                        aliImg.setSelected(true);
                    }
                } else if (showType.get(j).equals("3")) {
                    findViewById(R.id.layout_unionpay).setVisibility(View.VISIBLE);
                    if (!(wechatImg.isSelected() || aliImg.isSelected())) {
                        showView("2");
                        img_unionpay.setSelected(true);
                        type = 3;
                        selectType = "2";
                    }
                } else if (showType.get(j).equals("0")) {
                    wechatImg.setSelected(true);
                    findViewById(R.id.layout_wechat).setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_ali).setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_unionpay).setVisibility(View.VISIBLE);
                    type = 1;
                }
            }
        }
        findViewById(R.id.layout_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliImg.setSelected(false);
                wechatImg.setSelected(true);
                img_unionpay.setSelected(false);
                type = 1;
                // Switching rows reuses the value the caller already supplied for that method, so
                // accountTv stays empty until setOpenId or setAccount has been called.
                accountTv.setText(openId);
                showView("1");
                selectType = "1";
            }
        });
        findViewById(R.id.layout_ali).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aliImg.setSelected(true);
                wechatImg.setSelected(false);
                img_unionpay.setSelected(false);
                type = 2;
                accountTv.setText(account);
                showView("1");
                selectType = "1";
            }
        });
        findViewById(R.id.layout_unionpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 leaves accountTv untouched, because its form hides that line and reads
                // the typed account and bank name instead.
                aliImg.setSelected(false);
                wechatImg.setSelected(false);
                img_unionpay.setSelected(true);
                type = 3;
                showView("2");
                selectType = "2";
            }
        });

        findViewById(R.id.tv_authorize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends an empty account string, unlike the text watcher below, which sends what
                // was typed.
                if (delegate != null)
                    delegate.authorize(type, "");
            }
        });

        nameEt = findViewById(R.id.et_name);

        et_zhangaho.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String content = charSequence.toString();
                // Fires on each change once the field holds more than 15 characters, using
                // whatever type is selected at that moment.
                if (!TextUtils.isEmpty(content) && content.length() > 15) {
                    if (delegate != null)
                        delegate.authorize(type, content);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the name check (at least 2 characters), the form that is showing decides
                // what is required: the account line for types 1 and 2, or both bank fields for
                // type 3. bind gets an empty bank for the first form, and this path does not
                // dismiss the dialog.
                if (nameEt.getText().length() < 2) {
                    ToastUtils.toastText(context, "请填写真实姓名", false);
                    return;
                }
                if (selectType.equals("1")) {
                    if (TextUtils.isEmpty(accountTv.getText().toString())) {
                        ToastUtils.toastText(context, "请先授权", false);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(et_zhangaho.getText().toString())) {
                        ToastUtils.toastText(context, "请填写账号", false);
                        return;
                    }
                    if (TextUtils.isEmpty(et_back_name.getText().toString())) {
                        ToastUtils.toastText(context, "请填写开户行", false);
                        return;
                    }
                }
                if (delegate != null) {
                    if (selectType.equals("1"))
                        delegate.bind(type, nameEt.getText().toString(), accountTv.getText().toString(), "");
                    else delegate.bind(type, nameEt.getText().toString(), et_zhangaho.getText().toString(), et_back_name.getText().toString());
                }
            }
        });
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Takes a form code, not the payment type: "2" hides the account line and shows the bank
     * account and bank name rows, and any other value does the reverse.
     */
    private void showView(String type) {
        if (type.equals("2")) {
            ll.setVisibility(View.GONE);
            ll_back_zhanghao.setVisibility(View.VISIBLE);
            ll_back_name.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.VISIBLE);
            ll_back_zhanghao.setVisibility(View.GONE);
            ll_back_name.setVisibility(View.GONE);
        }

    }

    /**
     * Stores the value even while another row is selected, so that choosing type 1 later shows it.
     * accountTv is assigned in onCreate, so call this only after the dialog has been created.
     */
    public void setOpenId(String openId) {
        this.openId = openId;
        if (type == 1) {
            accountTv.setText(this.openId);
        }
    }

    /**
     * Works like setOpenId, but for type 2 and the account field.
     */
    public void setAccount(String account) {
        this.account = account;
        if (type == 2) {
            accountTv.setText(this.account);
        }
    }

    /**
     * Needs the dialog to be created first, because et_back_name is assigned in onCreate.
     */
    public void setBankName(String bankName) {
        et_back_name.setText(bankName);
    }

    public interface Delegate {
        void authorize(int type, String account);

        void bind(int type, String realName, String account, String bank);
    }
}
