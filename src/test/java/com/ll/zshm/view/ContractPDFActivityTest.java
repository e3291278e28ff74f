/*
 * Follows the contract document from ContractDetailActivity to ContractPDFActivity. A click on the
 * detail screen's document entry yields an intent carrying the contract, and that intent builds
 * the PDF screen twice. With the backend stopped, the download button only reports that data is
 * loading; the failed load then shows a toast and hides the button. With the backend running, the
 * file lands in the cache directory and is handed to PDFView, which logs an error when its native
 * library cannot load. The download button then writes a copy, whose path is read back out of the
 * toast.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.view.View;

import com.ll.zshm.R;
import com.ll.zshm.TestBackend;
import com.ll.zshm.value.ContractValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 合同文档：从后台替身下载合同 PDF 交给 PDFView；下载按钮复制下载好的文件
 */
@RunWith(RobolectricTestRunner.class)
public class ContractPDFActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.logIn("13800000001", "123456");
    }

    @Test
    public void downloadsTheContractAndSavesACopy() throws Exception {
        ActivityController<ContractDetailActivity> controller = Robolectric.buildActivity(ContractDetailActivity.class,
                new Intent().putExtra("order_id", "HT202401001").putExtra("stall_id", 1)).setup();
        ContractDetailActivity detail = controller.get();
        TestBackend.waitUntil(() -> detail.findViewById(R.id.layout_contract_content).isShown());
        detail.findViewById(R.id.layout_contract_content).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        TestBackend.waitUntil(() -> true);
        // Only the captured intent is reused; the detail activity is no longer needed.
        controller.destroy();

        // 文件还没下载到（后台替身不在）：提示数据加载中，下载失败后提示并收起下载按钮
        TestBackend.stop();
        ContractPDFActivity waiting = Robolectric.buildActivity(ContractPDFActivity.class, intent).setup().get();
        waiting.findViewById(R.id.tv_download).performClick();
        // Clicking before any file has arrived gives this toast and saves nothing.
        assertEquals("数据加载中", ShadowToast.getTextOfLatestToast());
        TestBackend.waitUntil(() -> ShadowToast.showedToast("合同文件加载失败"));
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_download).getVisibility());
        TestBackend.start();

        ContractPDFActivity activity = Robolectric.buildActivity(ContractPDFActivity.class, intent).setup().get();
        // The download is stored in the cache directory under the order id.
        File downloaded = new File(activity.getCacheDir(), "HT202401001.pdf");
        // PDFView 打开下载的文件：pdfium 是本地库，在 JVM 上以 UnsatisfiedLinkError 结束（PDFView 记下 load pdf error）
        TestBackend.waitUntil(() -> pdfError() != null);
        // PDFView reaches the renderer only after the download completes, so once the error is
        // logged the cached bytes can be compared.
        assertTrue(pdfError() instanceof UnsatisfiedLinkError);
        assertArrayEquals(Store.resource("contract.pdf"), Files.readAllBytes(downloaded.toPath()));

        activity.findViewById(R.id.tv_download).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已保存到"));
        // substring(4) drops the four-character "已保存到" prefix, leaving the path of the saved copy.
        File copy = new File(ShadowToast.getTextOfLatestToast().substring(4));
        assertArrayEquals(Store.resource("contract.pdf"), Files.readAllBytes(copy.toPath()));
        TestBackend.waitUntil(() -> true);
    }

    /**
     * Returns the throwable of the first PDFView log entry whose message is "load pdf error", or
     * null while there is none; the poll above treats null as not yet.
     */
    private static Throwable pdfError() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PDFView")) {
            if ("load pdf error".equals(item.msg)) {
                return item.throwable;
            }
        }
        return null;
    }
}
