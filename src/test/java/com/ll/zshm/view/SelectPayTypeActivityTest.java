/*
 * Builds SelectPayTypeActivity with no extras and checks its title. It also collects the visible
 * texts of the whole content tree in layout order: back, the title, then the three payment
 * options.
 */
package com.ll.zshm.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.zshm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 支付方式页（没有别的页面打开它；它的 contract / presenter 没有方法）：显示三种支付方式
 */
@RunWith(RobolectricTestRunner.class)
public class SelectPayTypeActivityTest {

    @Test
    public void showsTheThreeWaysToPay() {
        SelectPayTypeActivity activity = Robolectric.buildActivity(SelectPayTypeActivity.class).setup().get();
        assertEquals("支付方式", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        assertEquals(Arrays.asList("返回", "支付方式", "余额支付", "支付宝支付", "微信支付"), texts);
    }

    /**
     * Depth-first walk that adds the text of each shown, non-empty TextView. TextViews are never
     * descended into, and hidden or empty ones are skipped, so the expected list holds only what
     * the user can read.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
