/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the package and
 * hands it to the system installer. checkNewVersion sends the installed version name and compares
 * it with the first returned entry, then either shows the dialog or calls isNewVersion. Accepting
 * the dialog starts a background download into the cache directory. When the download completes,
 * apkFile is set and requestPermission is posted to the UI thread. installApk reads apkFile, so
 * the caller should invoke it, or open the unknown-sources settings first, only after that
 * callback.
 */
package com.ll.zshm.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.base.BaseApplication;
import com.ll.zshm.base.BaseSubscriber;
import com.ll.zshm.base.BaseValue;
import com.ll.zshm.value.VersionValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 检查版本更新、下载并安装新版本
 */
public class AppUpdateUtils {

    /**
     * mActivity supplies the context for the dialog, the cache directory and the intents; apkFile
     * stays null until a download finishes.
     */
    private Activity mActivity;
    private UpdateCallback mCallback;
    private File apkFile;

    public AppUpdateUtils(Activity activity, UpdateCallback callback) {
        this.mActivity = activity;
        this.mCallback = callback;
    }

    public void checkNewVersion() {
        // Captured as final so the subscriber below compares against the same value that was sent
        // in the request.
        final String versionName = getVersionName();
        Map<String, Object> map = new HashMap<>();
        map.put("version", versionName);
        map.put("type", 1);
        BaseApplication.getInstance().getAppComponent().getHttpApi().versionList(map)
                .subscribeWith(new BaseSubscriber<BaseValue<List<VersionValue>>>() {
                    @Override
                    public void onSuccess(BaseValue<List<VersionValue>> value) {
                        List<VersionValue> list = value.getData();
                        // Only the first list element is considered; a null or empty list, or a
                        // version that is not strictly newer, counts as up to date. Example:
                        // server 1.2.10 against installed 1.2.9 gives 10 - 9 = 1 > 0, so the
                        // dialog appears.
                        if (list != null && !list.isEmpty() && compareVersion(list.get(0).getVersion(), versionName) > 0) {
                            showUpdateDialog(list.get(0));
                        } else {
                            mCallback.isNewVersion();
                        }
                    }

                    // A failed check is swallowed, so neither the dialog nor any callback follows.
                    @Override
                    public void onFailure(Throwable e, String code, int errorCode, String errorMsg) {
                        // 检查失败不打扰用户
                    }
                });
    }

    private void showUpdateDialog(final VersionValue versionValue) {
        new MaterialDialog.Builder(mActivity)
                .title("发现新版本")
                .content(versionValue.getContent())
                .positiveText("立即更新")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        downloadApk(versionValue.getUrl());
                    }
                })
                .show();
    }

    private void downloadApk(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every download writes to the same cache file, replacing the previous one.
                File file = new File(mActivity.getCacheDir(), "update.apk");
                Request request = new Request.Builder().url(url).build();
                // try-with-resources closes the response even on the early return for a
                // non-success status.
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        mCallback.updateFailed("下载失败");
                        return;
                    }
                    // Copies the body in 8 KB chunks until read returns -1 at end of stream; both
                    // streams are closed before apkFile is assigned.
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // Assigned only after the file is fully written and closed, so installApk sees
                    // a complete file through this path.
                    apkFile = file;
                    // Posted to the UI thread because the caller is expected to start activities
                    // or dialogs from this callback.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.requestPermission();
                        }
                    });
                } catch (IOException e) {
                    // An IOException from the call or the copy reports the same message as a bad
                    // status, and apkFile keeps its earlier value.
                    mCallback.updateFailed("下载失败");
                }
            }
        }).start();
    }

    /**
     * Opens the downloaded package with the system installer; apkFile must already have been set
     * by a finished download.
     */
    public void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Android 7.0 起不能把 file:// 交给其他应用：经 FileProvider 授权安装器读取
        Uri uri = Uri.fromFile(apkFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider" and must match the provider
            // this app declares.
            uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        mActivity.startActivity(intent);
    }

    /**
     * Opens the system screen where the user lets this package install unknown apps, targeting it
     * through a "package:" URI.
     */
    public void startInstallPermissionSettingActivity(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }

    /**
     * If the package lookup fails, an empty string is returned and sent as the version.
     */
    private String getVersionName() {
        try {
            return mActivity.getPackageManager().getPackageInfo(mActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 比较点分版本号，v1 新于 v2 返回正数
     */
    private int compareVersion(String v1, String v2) {
        // Splits on literal dots; the backslash escape is needed because split takes a regular
        // expression.
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        // Missing parts count as 0, so 1.2 equals 1.2.0, and the first differing part decides the
        // result. For example, 2.0 against 1.9.9 returns 2 - 1 = 1.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x - y;
            }
        }
        return 0;
    }

    /**
     * Outcome hooks for the caller. updateFailed is invoked on the download thread, while
     * requestPermission arrives on the UI thread.
     */
    public interface UpdateCallback {
        void updateFailed(String msg);

        void requestPermission();

        void startSettingPermission();

        void isNewVersion();
    }
}
