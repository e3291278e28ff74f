/*
 * Runs a single Robolectric test that starts the test backend, resolves the app's launcher
 * activity through the package manager, and creates it. It then processes main-thread messages for
 * about a second. Finally it prints the activity's class name and, as an indented tree, the text
 * of every visible TextView in its window.
 */
package com.ll.zshm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 宿主：启动后台替身，在 Robolectric 里打开启动页（launcher activity），打印主界面上显示的文字。
 * README: mvn -B -q test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        TestBackend.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent's component names the activity class. It is narrowed to an Activity
        // subclass so that Robolectric can build it.
        Class<? extends Activity> main = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        final Activity activity = Robolectric.buildActivity(main, launcher).setup().get();
        final int[] rounds = {0};
        // The condition becomes true on its 101st check. With a looper idle before each check and
        // a 10 ms sleep after each false check, the app gets about one second to load.
        TestBackend.waitUntil(() -> ++rounds[0] > 100);
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are not printed. Each level of children is indented two more
        // spaces.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
