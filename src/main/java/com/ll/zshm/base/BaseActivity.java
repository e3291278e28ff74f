/*
 * Base class for screens. onCreate runs in a fixed order: set the layout, tint the status bar,
 * bind views with ButterKnife, build the loading dialog, wire the title bar, call the onViewBound
 * hook, then call initialize. Subclasses supply the layout and the initialize step, and can
 * override the status bar color, the text shade, the right-text click and back handling. Both the
 * system back key and the title back button go through onBackPressedSupport.
 */
package com.ll.zshm.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.di.AppComponent;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Holds this activity, set first in onCreate, so subclasses and anonymous listeners can use it
     * as a Context.
     */
    protected Activity mContext;

    /**
     * 加载框
     */
    protected MaterialDialog progressHUD;

    /**
     * Holds the ButterKnife binding so onDestroy can release it.
     */
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before binding and before initTitle, because both look up views
        // in it.
        setContentView(getLayoutId());
        setStatusBar();
        // Binding runs after setContentView, so the @BindView fields resolve against the inflated
        // layout.
        mUnbinder = ButterKnife.bind(this);
        // The loading dialog is built once per activity and reused; it shows an indeterminate
        // spinner with the text 加载中.
        progressHUD = new MaterialDialog.Builder(this).content("加载中...").progress(true, 0).build();
        initTitle();
        onViewBound();
        initialize();
    }

    /**
     * 绑定View之后、initialize之前（BaseMvpActivity在这里注入）
     */
    protected void onViewBound() {
    }

    /**
     * 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void initialize();

    /**
     * 状态栏颜色（颜色资源id）
     */
    protected int getStatusBarColor() {
        // The default is a white status bar; paired with isStatusBarDark() returning true, this
        // gives dark icons on white.
        return android.R.color.white;
    }

    /**
     * 状态栏文字是否为深色
     */
    protected boolean isStatusBarDark() {
        return true;
    }

    private void setStatusBar() {
        // setStatusBarColor exists only from Lollipop; on older devices the status bar is left
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, getStatusBarColor()));
            // The light-status-bar flag (dark icons) is available only from Android M, so on
            // Lollipop the dark-text request is ignored.
            if (isStatusBarDark() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    private void initTitle() {
        // Layouts without a title bar have no such view, and the null check lets them skip the
        // wiring.
        View backView = findViewById(R.id.img_title_back);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes through onBackPressedSupport, so a subclass override handles both
                    // this button and the system back key.
                    onBackPressedSupport();
                }
            });
        }
        View rightView = findViewById(R.id.tv_title_right);
        if (rightView != null) {
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightTextClick();
                }
            });
        }
    }

    /**
     * 标题
     */
    protected void setTitleText(String title) {
        TextView titleTv = findViewById(R.id.tv_title);
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * 标题栏右侧文字
     */
    protected void setTitleRightText(String text) {
        TextView rightTv = findViewById(R.id.tv_title_right);
        if (rightTv != null) {
            // Makes the right text visible when text is set, since a layout may start with it
            // hidden.
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setText(text);
        }
    }

    /**
     * 标题栏右侧文字点击
     */
    protected void rightTextClick() {
    }

    public AppComponent getAppComponent() {
        // The cast works only if the application class is BaseApplication.
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    /**
     * 权限申请结果交给 EasyPermissions，回调实现了 PermissionCallbacks 的页面
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back this activity if it implements the
        // permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key into onBackPressedSupport, so only one method needs
        // overriding.
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        // Calls the framework's default back behavior; subclasses that override this without
        // calling super block the back key.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressHUD != null) {
            // Dismissing here keeps a still-visible dialog from outliving its window.
            progressHUD.dismiss();
        }
        if (mUnbinder != null) {
            // Releases the view references taken in onCreate.
            mUnbinder.unbind();
        }
    }
}
