/*
 * Connects ContractPDFActivity to its layout. The constructor looks up the download TextView and
 * the PDFView in the given root view, stores them in the activity's fields and routes download
 * clicks to the activity's onClick. unbind reverses each step. The download view is also kept in
 * its own field so its listener can still be removed after the activity's field is cleared.
 */
package com.ll.zshm.view;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity_ViewBinding;

/**
 * 合同PDF文件查看
 */

public class ContractPDFActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ContractPDFActivity target;

    private View downloadView;

    @UiThread
    public ContractPDFActivity_ViewBinding(ContractPDFActivity target) {
        // Uses the window's decor view as the root, so both views must be part of the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }


    @UiThread
    public ContractPDFActivity_ViewBinding(final ContractPDFActivity target, View source) {
        super(target,source);
        this.target = target;
        View view;
        // The download view is both a field and a click target, so it is looked up once and then
        // cast for the field.
        view = Utils.findRequiredView(source,R.id.tv_download,"field 'downloadTv' and method 'onClick'");
        target.downloadTv = Utils.castView(view,R.id.tv_download,"field 'downloadTv'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.pdfView = Utils.findRequiredViewAsType(source,R.id.pdfView,"field 'pdfView'",PDFView.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws, so the bindings can be cleared only once.
        ContractPDFActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.downloadTv = null;
        target.pdfView = null;

        downloadView.setOnClickListener(null);
        downloadView = null;
        super.unbind();
    }
}
