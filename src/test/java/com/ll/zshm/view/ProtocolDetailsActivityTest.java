/*
 * Checks the user-protocol gate on MainActivity. start() launches the activity and returns only a
 * PopDialog shown during that launch. Disagreeing finishes the activity and keeps the
 * show_protocol preference at true, so the dialog returns on the next launch. Agreeing stores
 * false and stops it from appearing again. A span in the dialog's text and an entry in
 * MineFragment both open ProtocolDetailsActivity.
 */
package com.ll.zshm.view;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.fragment.MineFragment;
import com.ll.zshm.utils.PreferenceUtil;
import com.ll.zshm.widget.PopDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 用户协议：首次启动弹出 PopDialog（show_protocol），同意后不再弹出；我的 → 用户协议 打开 ProtocolDetailsActivity
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolDetailsActivityTest {

    /** 启动 MainActivity，返回它弹出的协议弹窗（没有则 null） */
    private static PopDialog start(MainActivity[] activity) {
        // The current count marks where this launch's dialogs begin, so dialogs from earlier
        // launches are skipped.
        int before = ShadowDialog.getShownDialogs().size();
        activity[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears intents started during launch, so later getNextStartedActivity calls see only
        // what the test's clicks start.
        shadowOf(activity[0]).clearNextStartedActivities();
        PopDialog pop = null;
        // If several PopDialogs were shown, the last one found is returned.
        for (Dialog dialog : ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size())) {
            if (dialog instanceof PopDialog) {
                pop = (PopDialog) dialog;
            }
        }
        return pop;
    }

    @Test
    public void firstStartAsksUntilAgreedAndTheProtocolOpensFromMine() {
        // Started inside the test, since this class has no @Before method.
        TestBackend.start();
        MainActivity[] main = new MainActivity[1];

        PopDialog pop = start(main);
        assertTrue(pop.isShowing());
        pop.findViewById(R.id.tv_disagree).performClick();
        assertTrue(main[0].isFinishing());
        // Disagreeing leaves the stored flag unchanged, so it still reads true, which is also the
        // default passed here.
        assertTrue(PreferenceUtil.getInstance().getBool("show_protocol", true));

        pop = start(main);
        Spanned content = (Spanned) ((TextView) pop.findViewById(R.id.tv_content)).getText();
        // The first ClickableSpan in the content is invoked directly, as a tap on the link would
        // do.
        content.getSpans(0, content.length(), ClickableSpan.class)[0].onClick(pop.findViewById(R.id.tv_content));
        assertEquals(ProtocolDetailsActivity.class.getName(), shadowOf(main[0]).getNextStartedActivity().getComponent().getClassName());
        pop.findViewById(R.id.tv_agree).performClick();
        assertFalse(pop.isShowing());
        assertFalse(main[0].isFinishing());
        assertFalse(PreferenceUtil.getInstance().getBool("show_protocol", true));

        // After agreeing, a third launch shows no protocol dialog.
        assertNull(start(main));
        // MineFragment is found by type rather than by its position in the list.
        main[0].getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MineFragment)
                .findFirst().get().getView().findViewById(R.id.layout_xieyi).performClick();
        ProtocolDetailsActivity protocol = Robolectric.buildActivity(ProtocolDetailsActivity.class,
                shadowOf(main[0]).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((TextView) protocol.findViewById(R.id.tv_title)).getText().toString());
    }
}
