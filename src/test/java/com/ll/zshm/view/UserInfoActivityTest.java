/*
 * Robolectric tests of the personal-info screen and the screens it opens, each with a freshly
 * started StandInServer and the user already logged in. The helpers read and fill fields, click
 * and then wait on a condition, and open a child activity from the Intent UserInfoActivity started
 * for a result. returnResult feeds the child's result code and Intent back into UserInfoActivity,
 * which is how its labels change. The tests cover the profile and linked stalls, uploading an
 * avatar and fetching it back from the served URL, changing nickname and phone, logging out
 * through a dialog, and losing the login after a server reset.
 */
package com.ll.zshm.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.fragment.MineFragment;
import com.ll.zshm.utils.UserUtils;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import backend.StandInServer;
import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 个人中心：资料与关联商铺、换头像、改昵称、改手机号、退出登录、会话失效（310）
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    /**
     * Started per test; its store is checked after each change the screens make.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.logIn("13800000001", "123456");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The condition decides when the wait ends: () -> true for a plain click, otherwise a toast, a
     * label, or the activity finishing.
     */
    private static void click(Activity activity, int id, TestBackend.Condition until) {
        activity.findViewById(id).performClick();
        TestBackend.waitUntil(until);
    }

    private static UserInfoActivity openUserInfo() {
        return Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    }

    /** 点击后打开的页面（startActivityForResult 的结果回到 info） */
    private static <T extends Activity> T open(UserInfoActivity info, int id, Class<T> type) {
        click(info, id, () -> true);
        // peek leaves the Intent queued, so returnResult can still take it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(info).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void returnResult(UserInfoActivity info, Activity from) {
        // Takes the for-result Intent still queued by open and answers it with the result the
        // child set before it finished.
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        shadowOf(info).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void showsTheUserMineLoadedAndTheLinkedStalls() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until UserUtils holds the owner name before the Mine tab's info row is clicked.
        TestBackend.waitUntil(() -> !UserUtils.getOwnerName().isEmpty());
        // Here the Mine fragment is taken by index, as the fourth fragment of MainActivity.
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(3);
        mine.getView().findViewById(R.id.layout_user_info).performClick();
        TestBackend.waitUntil(() -> true);
        Intent intent = shadowOf(main).getNextStartedActivity();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();

        assertEquals("张伟", text(info, R.id.tv_nick_name));
        assertEquals("13800000001", text(info, R.id.tv_phone));
        assertEquals("陈建国", text(info, R.id.tv_name));
        final RecyclerView stalls = info.findViewById(R.id.rc_stall);
        // Linked stalls load asynchronously; this user has two of them.
        TestBackend.waitUntil(() -> stalls.getAdapter().getItemCount() == 2);
    }

    @Test
    public void changeAvatar() throws Exception {
        UserInfoActivity info = openUserInfo();
        click(info, R.id.layout_avatar, () -> true);
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ISListActivity.class.getName(), picker.getComponent().getClassName());

        // Writes a small byte array to a file in the cache dir; its path becomes the picker's
        // one-element result list.
        File file = new File(info.getCacheDir(), "avatar.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(file.toPath(), bytes);
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(file.getPath()));
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // The upload runs asynchronously, and its success toast marks the end.
        TestBackend.waitUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        Store.Upload upload = server.store().uploads.get(0);
        // The server stored the upload with type 1 and exactly the written bytes.
        assertEquals(1, upload.type);
        assertArrayEquals(bytes, upload.bytes);
        String pic = server.store().userByPhone("13800000001").pic;
        // The user's pic URL ends with the upload's stored name under /uploads/.
        assertTrue(pic.endsWith("/uploads/" + upload.name));
        byte[] served = new byte[bytes.length];
        // Reads the file back over HTTP: readFully needs at least the original length, and read
        // returning -1 shows nothing follows, so the served content matches byte for byte.
        try (DataInputStream in = new DataInputStream(new URL(pic).openStream())) {
            in.readFully(served);
            assertEquals(-1, in.read());
        }
        assertArrayEquals(bytes, served);
    }

    @Test
    public void modifyName() {
        UserInfoActivity info = openUserInfo();
        ModifyNameActivity modify = open(info, R.id.layout_nickname, ModifyNameActivity.class);
        assertEquals("张伟", text(modify, R.id.ed_user_nick_name));
        // An empty nickname is refused with a toast before anything is sent.
        fill(modify, R.id.ed_user_nick_name, "");
        click(modify, R.id.tv_modify, () -> true);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

        fill(modify, R.id.ed_user_nick_name, "张大伟");
        // Waits for the screen to finish, after which the server already holds the new name.
        click(modify, R.id.tv_modify, modify::isFinishing);
        assertEquals("张大伟", server.store().userByPhone("13800000001").name);
        returnResult(info, modify);
        assertEquals("张大伟", text(info, R.id.tv_nick_name));
    }

    @Test
    public void modifyPhone() {
        UserInfoActivity info = openUserInfo();
        ModifyPhoneActivity modify = open(info, R.id.layout_phone, ModifyPhoneActivity.class);
        fill(modify, R.id.et_phone, "13800000002");
        // A number that is already registered is refused when a code is requested.
        click(modify, R.id.tv_send_code, () -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        fill(modify, R.id.et_phone, "13911114444");
        // The countdown suffix shows the code was sent; it is then read from the server under type
        // 6.
        click(modify, R.id.tv_send_code, () -> text(modify, R.id.tv_send_code).endsWith("s"));
        fill(modify, R.id.et_code, server.code("13911114444", 6));
        fill(modify, R.id.et_password, "wrong");
        // A wrong login password is refused even with the correct code.
        click(modify, R.id.tv_bind, () -> "登录密码错误".equals(ShadowToast.getTextOfLatestToast()));

        fill(modify, R.id.et_password, "123456");
        click(modify, R.id.tv_bind, modify::isFinishing);
        // The user is looked up by id 1, since the phone used as the lookup key has itself
        // changed.
        assertEquals("13911114444", server.store().user(1).phone);
        returnResult(info, modify);
        assertEquals("13911114444", text(info, R.id.tv_phone));
    }

    @Test
    public void logOut() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        UserInfoActivity info = openUserInfo();
        click(info, R.id.tv_logout, () -> true);
        // Logout asks for confirmation, and the positive button of the latest dialog confirms it.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestBackend.waitUntil(() -> true);

        assertFalse(UserUtils.isLogin());
        // Logging out finishes both MainActivity and the info screen, and starts LoginActivity
        // from the info screen.
        assertTrue(main.isFinishing());
        assertTrue(info.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownSessionLogsOut() {
        // The reset clears what the server holds, including the session from setUp; just opening
        // the info screen is then enough for the app to leave the logged-in state.
        server.reset();
        openUserInfo();
        TestBackend.waitUntil(() -> !UserUtils.isLogin());
    }
}
