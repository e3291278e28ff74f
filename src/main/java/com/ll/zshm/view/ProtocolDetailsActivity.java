/*
 * Static screen that only inflates the protocol layout and sets its title.
 */
package com.ll.zshm.view;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity;

/**
 * 用户协议
 */
public class ProtocolDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol_details;
    }

    @Override
    protected void initialize() {
        setTitleText("用户协议");
    }
}
