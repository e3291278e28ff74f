/*
 * Lets the user hand-sign, pick front and back ID-card photos and optionally add a proxy signer's
 * ID photos, then submits the lease renewal. `initialize` sets up a single-image picker whose
 * thumbnails load through Glide. `onClick` starts the picker with request code 101 or 102, or
 * starts `ReplaceSignActivity` with 103. `onActivityResult` stores the returned paths by request
 * code. `submit` checks the inputs, saves the signature as a PNG in the cache dir, builds the
 * request from the launching Intent's extras plus an ordered file list, and hands it to the
 * presenter. The presenter answers through `addRenewalSuccess` or `addRenewalFailed`.
 */
package com.ll.zshm.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.AddRenewalContarct;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.AddrenewalPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.teltabex.signatureview.SignatureView;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 在线续签 第二步：手写签名、身份证正反面（可选代签），提交续签
 */
public class RerentOnlineThreeActivity extends BaseMvpActivity<AddrenewalPresenter> implements AddRenewalContarct.View {

    /**
     * Drawing pad for the signature. `submit` refuses while `isBitmapEmpty()` is true, and
     * `tv_clear` wipes it through `clearCanvas()`.
     */
    @BindView(R.id.signature_view)
    SignatureView signatureView;
    @BindView(R.id.img_card1)
    ImageView card1Img;
    @BindView(R.id.img_card2)
    ImageView card2Img;

    /**
     * Picker settings built once in `initialize` and shared by both card requests (101 and 102).
     */
    private ISListConfig config;

    /**
     * Local paths of the front and back ID photos. Each stays null until its picker result
     * arrives, and `submit` needs both.
     */
    private String card1Path, card2Path;

    // 代签人身份证正反面（ReplaceSignActivity 返回）
    private String sigCard1Path, sigCard2Path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rerent_online_three;
    }

    @Override
    protected void initInject() {
        // Builds the activity component and injects this activity, which sets `mPresenter` through
        // `RerentOnlineThreeActivity_MembersInjector`.
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("在线续签");
        // `multiSelect(false)` with `maxNum(1)` means the picker returns one path, which
        // `onActivityResult` reads with `get(0)`.
        config = new ISListConfig.Builder().multiSelect(false).rememberSelected(false)
                .needCrop(false).maxNum(1).needCamera(true).build();
        // Registers the loader the picker uses to draw its thumbnails, here through Glide.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    @OnClick({R.id.img_card1, R.id.img_card2, R.id.tv_clear, R.id.tv_replace_sign, R.id.tv_submit})
    public void onClick(View v) {
        // Request codes 101, 102 and 103 must match the branches in `onActivityResult`.
        switch (v.getId()) {
            case R.id.img_card1:
                ISNav.getInstance().toListActivity(this, config, 101);
                break;
            case R.id.img_card2:
                ISNav.getInstance().toListActivity(this, config, 102);
                break;
            case R.id.tv_clear:
                signatureView.clearCanvas();
                break;
            case R.id.tv_replace_sign:
                // The result of request 103 carries the proxy signer's photo paths as the
                // `sig_card1` and `sig_card2` extras.
                startActivityForResult(new Intent(mContext, ReplaceSignActivity.class), 103);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        // Checks run in this order: photos, then signature, then file save. Each failure shows a
        // toast and returns before the progress HUD is shown.
        if (card1Path == null || card2Path == null) {
            ToastUtils.toastText(mContext, "请上传身份证正反面照片", false);
            return;
        }
        if (signatureView.isBitmapEmpty()) {
            ToastUtils.toastText(mContext, "请先签名", false);
            return;
        }
        // The millisecond timestamp gives every submit a new cache file, for example
        // `sign_1700000000000.png`.
        File signFile = new File(getCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(signFile)) {
            // PNG is lossless, so `Bitmap.compress` ignores the quality value of 100. If writing
            // fails, the submit is abandoned.
            signatureView.getSignatureBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.toastText(mContext, "签名保存失败", false);
            return;
        }

        // The fields come from extras put on the Intent by the screen that opened this one. A
        // missing int extra becomes 0 and a missing string becomes null.
        Intent intent = getIntent();
        Map<String, Object> params = new HashMap<>();
        params.put("stall_id", intent.getIntExtra("stall_id", 0));
        params.put("name", intent.getStringExtra("name"));
        params.put("card_id", intent.getStringExtra("card_id"));
        params.put("phone", intent.getStringExtra("phone"));
        params.put("years", intent.getIntExtra("years", 0));

        // The list order is fixed: signature, ID front, ID back, then the proxy front and back at
        // indexes 3 and 4 when present.
        List<String> pathList = new ArrayList<>();
        pathList.add(signFile.getAbsolutePath());
        pathList.add(card1Path);
        pathList.add(card2Path);
        // The proxy pair is appended only once `ReplaceSignActivity` has returned a front path.
        if (sigCard1Path != null) {
            pathList.add(sigCard1Path);
            pathList.add(sigCard2Path);
        }
        // The HUD stays up until the presenter calls back. Both callbacks dismiss it.
        progressHUD.show();
        mPresenter.addRenewal(params, pathList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing result Intent leaves any earlier path unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 101) {
            card1Path = data.getStringArrayListExtra("result").get(0);
            Glide.with(mContext).load(card1Path).into(card1Img);
        } else if (requestCode == 102) {
            card2Path = data.getStringArrayListExtra("result").get(0);
            Glide.with(mContext).load(card2Path).into(card2Img);
        } else if (requestCode == 103) {
            // A later result for request 103 overwrites both proxy paths.
            sigCard1Path = data.getStringExtra("sig_card1");
            sigCard2Path = data.getStringExtra("sig_card2");
        }
    }

    @Override
    public void addRenewalSuccess() {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, "提交成功", true);
        // 回到主页：RerentOnlineActivity 收到 RESULT_OK 一起关闭
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The picked photos and the drawn signature are kept, so the user can submit again. The
     * signature file already written stays in the cache.
     */
    @Override
    public void addRenewalFailed(String msg) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext, msg, false);
    }
}
