/*
 * Lets the user pick front and back ID card photos for a proxy signer and returns both file paths
 * to the caller. Tapping either image opens the ISNav picker with request code 101 or 102, and
 * onActivityResult stores the returned path and shows it with Glide. Submit refuses until both
 * paths exist, then sets RESULT_OK with sig_card1 and sig_card2 extras and finishes.
 */
package com.ll.zshm.view;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.ReplaceSignContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.AddrenewalPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

/**
 * 代签：选择代签人身份证正反面，路径以 sig_card1 / sig_card2 返回
 */
public class ReplaceSignActivity extends BaseMvpActivity<AddrenewalPresenter> implements ReplaceSignContract.View {

    @BindView(R.id.img_card1)
    ImageView card1Img;
    @BindView(R.id.img_card2)
    ImageView card2Img;

    /**
     * One picker setup shared by both card images.
     */
    private ISListConfig config;

    /**
     * Both stay null until the picker returns for that side, and submit needs both.
     */
    private String card1Path, card2Path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_sign;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void initialize() {
        setTitleText("代签");
        // Single image only, with no cropping and a camera option; maxNum(1) means the result list
        // holds one path.
        config = new ISListConfig.Builder().multiSelect(false).rememberSelected(false)
                .needCrop(false).maxNum(1).needCamera(true).build();
        // Registers a Glide-backed loader on the shared ISNav instance, which the picker uses to
        // display images.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
    }

    @OnClick({R.id.img_card1, R.id.img_card2, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_card1:
                // Request code 101 marks the front photo and 102 the back; onActivityResult uses
                // these codes to tell the sides apart.
                ISNav.getInstance().toListActivity(this, config, 101);
                break;
            case R.id.img_card2:
                ISNav.getInstance().toListActivity(this, config, 102);
                break;
            case R.id.tv_submit:
                // A null path means that side was never picked, so the user stays on this screen
                // and sees a toast.
                if (card1Path == null || card2Path == null) {
                    ToastUtils.toastText(mContext, "请上传代签人身份证正反面照片", false);
                    return;
                }
                // The caller reads the two local paths from the sig_card1 and sig_card2 extras of
                // this result.
                setResult(RESULT_OK, new Intent()
                        .putExtra("sig_card1", card1Path)
                        .putExtra("sig_card2", card2Path));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves both stored paths unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 101) {
            // Takes index 0 of the "result" list, which holds the single chosen path; picking the
            // same side again overwrites the earlier path.
            card1Path = data.getStringArrayListExtra("result").get(0);
            Glide.with(mContext).load(card1Path).into(card1Img);
        } else if (requestCode == 102) {
            card2Path = data.getStringArrayListExtra("result").get(0);
            Glide.with(mContext).load(card2Path).into(card2Img);
        }
    }
}
