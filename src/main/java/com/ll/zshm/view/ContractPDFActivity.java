/*
 * Shows a contract as a PDF. The contract in the launching intent under "contract" supplies a
 * remote path, which is downloaded, and on success the local copy is rendered in pdfView. The
 * download callback stores the local file path in contractPath. The download button's click
 * handler later copies that file to external storage, and until the callback has run a click only
 * reports that data is still loading. If the download fails, a toast is shown and the download
 * button is hidden, so no save can be attempted.
 */
package com.ll.zshm.view;

import android.graphics.Canvas;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ContractValue;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;

/**
 * 合同PDF文件查看
 *
 */

public class ContractPDFActivity extends BaseActivity {
    @BindView(R.id.tv_download)
    TextView downloadTv;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Local path of the downloaded PDF. It stays null until onSuccess runs, and onClick uses that
     * null to decide whether a copy can be made.
     */
    private String contractPath;
    private ContractValue contractValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_pdf;
    }

    @Override
    protected void initialize() {
        setTitleText("合同文档");

        // Read before the download starts because it supplies the remote path here and the stall
        // id and start time used in onClick.
        contractValue = (ContractValue) getIntent().getSerializableExtra("contract");
        // 下载远程PDF，完成后在pdfView中显示
        new RemotePDFViewPager(mContext, contractValue.getPath(), new DownloadFile.Listener() {
            @Override
            public void onSuccess(String url, String destinationPath) {
                // Set before rendering, so the save button works even if the viewer later fails to
                // load the file.
                contractPath = destinationPath;
                Log.i("pdf","display-->"+System.currentTimeMillis());
                // Opens at page 0 with page snapping and flinging. The page-change and draw
                // listeners are empty, and onLoad only logs a timestamp that can be paired with
                // the one logged just before to time the render.
                pdfView.fromFile(new File(destinationPath))
                        .defaultPage(0)
                        .autoSpacing(false)
                        .pageSnap(true)
                        .pageFling(true)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                            }
                        })
                        .onDraw(new OnDrawListener() {
                            @Override
                            public void onLayerDrawn(Canvas canvas,float pageWidth,  float  pageHeight,  int displayedPage) {
                            }
                        })
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                Log.i("pdf","success-->"+System.currentTimeMillis());
                            }
                        })
                        .enableSwipe(true)
                        .enableAnnotationRendering(true)
                        .load();
            }

            @Override
            public void onFailure(Exception e) {
                ToastUtils.toastText(mContext, "合同文件加载失败", false);
                // Hiding the button removes the only way to reach the save path, since
                // contractPath stays null after a failure.
                downloadTv.setVisibility(View.GONE);
            }

            @Override
            public void onProgressUpdate(int progress, int total) {
                Log.i("","");
            }
        });

    }

    @OnClick({R.id.tv_download})
    public void onClick(View v){
        if (v.getId() == R.id.tv_download) {
            if (contractPath != null) {
                // The target name is the stall id, an underscore and the formatted start time, in
                // a contract folder on external storage. For stall 12 this gives
                // .../contract/12_<formatted start time>.pdf.
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/contract/" + contractValue.getStallId() + "_" + Utils.formatDate(contractValue.getStart_time()) + ".pdf";
                Utils.copyFile(contractPath, path);
                ToastUtils.toastText(mContext, "已保存到" + path, true);
            }else{
                ToastUtils.toastText(mContext,"数据加载中",false);
            }
        }
    }
}
