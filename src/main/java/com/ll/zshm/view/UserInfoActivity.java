/*
 * Shows the logged-in user's profile (avatar, nickname, phone, owner name and a horizontal list of
 * linked stalls) and sends edits to other screens. initialize reads the starting values from
 * UserUtils and then asks the presenter for the stall list, whose result replaces the contents of
 * the list the adapter reads. Nickname and phone edits come back through onActivityResult with
 * request codes 222 and 333, and avatar picks with 111. A picked avatar path is uploaded through
 * the presenter, and the success callback reloads the image. Logout asks for confirmation in a
 * dialog, finishes every tracked activity and opens the login screen.
 */
package com.ll.zshm.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ll.zshm.R;
import com.ll.zshm.adapter.UserInfoStallAdapter;
import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.UserInfoContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.UserInfoPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.value.UserStallValue;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseMvpActivity<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.tv_phone)
    TextView phoneTv;

    @BindView(R.id.tv_nick_name)
    TextView nicknameTv;

    @BindView(R.id.img_avatar)
    ImageView avatarImg;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.rc_stall)
    RecyclerView stallRc;

    /**
     * Picker settings built in initialize; they must exist before the avatar layout is tapped,
     * because onClick passes them straight to ISNav.
     */
    private ISListConfig config;

    private UserInfoStallAdapter mAdapter;

    /**
     * Owned by this activity and handed to the adapter once; later updates change it in place
     * instead of replacing it, so the adapter keeps reading the same list.
     */
    private List<UserStallValue> userStallValueList = new ArrayList<>();

    @OnClick({R.id.tv_modify_password, R.id.layout_nickname, R.id.layout_avatar, R.id.layout_phone, R.id.tv_logout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_modify_password:
                // Passes the extra type 1 to ForgetPasswordActivity; what that value selects is
                // decided by that screen.
                startActivity(new Intent(mContext, ForgetPasswordActivity.class).putExtra("type",1));
                break;
            case R.id.layout_nickname:
                // Request code 222 matches the nickname branch of onActivityResult, which reads
                // the returned "name" extra.
                startActivityForResult(new Intent(mContext,ModifyNameActivity.class),222);
                break;

            case R.id.layout_avatar:
                // Opens the image list with request code 111, which onActivityResult matches to
                // start the upload.
                ISNav.getInstance().toListActivity(this, config, 111);
                break;

            case R.id.layout_phone:
                // Request code 333 matches the phone branch, which rereads the number from
                // UserUtils instead of reading the returned intent.
                startActivityForResult(new Intent(mContext,ModifyPhoneActivity.class),333);
                break;

            case R.id.tv_logout:
                new MaterialDialog.Builder(mContext)
                        .content("确定退出当前登录？")
                        .negativeText("取消")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .positiveText("确定")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Clears the stored login, then finishes every activity the
                                // application tracks before it opens login and finishes this one,
                                // so the earlier screens are closed.
                                UserUtils.logout();
                                for (Activity activity : BaseApplication.getInstance().getActivityList()){
                                    activity.finish();
                                }
                                startActivity(new Intent(mContext,LoginActivity.class));
                                finish();
                            }
                        })
                        .negativeColor(Color.parseColor("#999999"))
                        .positiveColor(Color.parseColor("#146752"))
                        .autoDismiss(true)
                        .show();
                break;




        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code and RESULT_OK must both match; a cancelled pick or edit matches no
        // branch and changes nothing.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // Only the first path is used; the picker is set up with maxNum 1 and single
            // selection.
            String path = pathList.get(0);
            // The progress indicator stays up until one of the two upload callbacks dismisses it.
            progressHUD.show();
            mPresenter.uploadPic(path);
        }
        else if (requestCode == 222 && resultCode == RESULT_OK){
                nicknameTv.setText(data.getStringExtra("name"));
        }
        else if (requestCode == 333 && resultCode == RESULT_OK){
            phoneTv.setText(UserUtils.getPhoneNumber());
        }
    }

    @Override
    public void updateUserAvatarSuccess(String avatar_url) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,"上传成功",true);
        // The default avatar shows while the new URL loads and stays if loading fails.
        Glide.with(mContext).asBitmap().load(avatar_url).placeholder(R.mipmap.img_default_avatar).error(R.mipmap.img_default_avatar).into(avatarImg);
    }

    @Override
    public void updateUserAvatarFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,message,false);
    }

    @Override
    public void userStallListSuccess(List<UserStallValue> userStallValueList) {
        // Clears the list first so that a refresh replaces the old entries instead of adding to
        // them; a null result leaves the list empty.
        this.userStallValueList.clear();
        if (userStallValueList != null){
            this.userStallValueList.addAll(userStallValueList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void userStallListFailed(String message) {

    }

    @Override
    protected void initialize() {
        setTitleText("个人中心");
        // Skips loading when no avatar URL is stored, which leaves the layout's own image in
        // place.
        if (!TextUtils.isEmpty(UserUtils.getAvatarUrl())) {
            Glide.with(mContext).asBitmap().load(UserUtils.getAvatarUrl()).placeholder(R.mipmap.img_default_avatar).error(R.mipmap.img_default_avatar).into(avatarImg);
        }
        nicknameTv.setText(UserUtils.getUserName());
        phoneTv.setText(UserUtils.getPhoneNumber());
        // An empty or missing owner name is shown as a double dash.
        nameTv.setText(TextUtils.isEmpty(UserUtils.getOwnerName()) ? "--" : UserUtils.getOwnerName());


        config = new ISListConfig.Builder().multiSelect(false).rememberSelected(false)
                .btnBgColor(Color.GRAY).btnTextColor(Color.BLUE).statusBarColor(Color.parseColor("#ffffff")).backResId(R.mipmap.icon_back_white)
                .title("图片").titleColor(Color.BLACK).titleBgColor(Color.parseColor("#ffffff"))
                .cropSize(1, 1, 200, 200).needCrop(false).multiSelect(false)
                .maxNum(1).needCamera(true).build();

        // Gives the picker a Glide-based loader for its thumbnails; this must be set before the
        // picker is opened from onClick.
        ISNav.getInstance().init(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });

        stallRc.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        // The adapter is built over the shared list, which userStallListSuccess fills later.
        stallRc.setAdapter(mAdapter = new UserInfoStallAdapter(mContext,userStallValueList));
        mPresenter.userStallList();
    }

    @Override
    protected void initInject() {
        // Builds the activity component from the application component and an ActivityModule for
        // this activity, then injects this activity's fields, including the presenter.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }
}
