/*
 * Checks the update prompt that MainActivity shows. With the Store's default versions no "发现新版本"
 * dialog appears. With a newer 1.0.1 entry the dialog shows its content, and the positive button
 * downloads the APK into the cache directory and asks for REQUEST_INSTALL_PACKAGES. Granting that
 * starts a VIEW intent whose content URI reads back the same bytes.
 */
package com.ll.zshm.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.TestBackend;
import com.ll.zshm.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.StandInServer;
import backend.Store;
import okio.Okio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 版本更新（MainActivity → AppUpdateUtils → index/version）：有新版本时提示下载，同版本不提示
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateUtilsTest {

    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        PreferenceUtil.getInstance().putBool("show_protocol", false);
    }

    /** 启动 MainActivity，等版本检查答复后返回“发现新版本”弹窗（没有则 null） */
    private static MaterialDialog start(MainActivity[] activity) {
        activity[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] rounds = {0};
        // There is no state to watch when no dialog will appear, so the counter makes the wait
        // evaluate its check 101 times before returning.
        TestBackend.waitUntil(() -> ++rounds[0] > 100);
        // Every shown dialog is searched by title, not only the latest, so other dialogs don't
        // hide the prompt.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && ((MaterialDialog) dialog).getTitleView().getText().toString().equals("发现新版本")) {
                return (MaterialDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void sameVersionDoesNothing() {
        // Without an added version, no prompt is found.
        assertNull(start(new MainActivity[1]));
    }

    @Test
    public void newerVersionOffersTheDownloadAndInstallsIt() throws Exception {
        Store.Version version = new Store.Version();
        // 1.0.1 counts as newer here, so the prompt appears; the url is a path on the test server.
        version.version = "1.0.1";
        version.url = "/files/app.apk";
        version.content = "修复已知问题";
        version.addtime = 1750000000L;
        server.store().versions.add(version);

        MainActivity[] main = new MainActivity[1];
        MaterialDialog dialog = start(main);
        assertEquals("修复已知问题", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        File apk = new File(main[0].getCacheDir(), "update.apk");
        // The permission request comes after the download, so once it is seen the file can be
        // compared.
        TestBackend.waitUntil(() -> shadowOf(main[0]).getLastRequestedPermission() != null);
        assertArrayEquals(Store.resource("app.apk"), Files.readAllBytes(apk.toPath()));
        String[] permissions = shadowOf(main[0]).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.REQUEST_INSTALL_PACKAGES), Arrays.asList(permissions));

        shadowOf(main[0]).clearNextStartedActivities();
        // Calling the handler with request code 100 and a granted result plays the user's answer
        // and starts the installer intent.
        main[0].onRequestPermissionsResult(100, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent install = shadowOf(main[0]).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // 经 FileProvider 交给安装器：content:// 可读出下载的安装包
        assertEquals("content", install.getData().getScheme());
        // The read grant lets the installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertArrayEquals(Store.resource("app.apk"),
                Okio.buffer(Okio.source(main[0].getContentResolver().openInputStream(install.getData()))).readByteArray());
    }
}
