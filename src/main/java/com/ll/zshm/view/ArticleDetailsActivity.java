/*
 * Shows a web page in a WebView. It loads the url extra when one is given, and otherwise builds an
 * article details address from HttpApi.ImgUrl and the id extra; the title extra becomes the screen
 * title.
 */
package com.ll.zshm.view;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseActivity;
import com.ll.zshm.base.HttpApi;

/**
 * 文章详情 / 网页：extra url 直接打开，否则按文章 id 打开详情页
 */
public class ArticleDetailsActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_details;
    }

    @Override
    protected void initialize() {
        setTitleText(getIntent().getStringExtra("title"));
        String url = getIntent().getStringExtra("url");
        // An empty or missing url falls back to the article address; with no id extra the id is 0,
        // giving ...details?id=0.
        if (TextUtils.isEmpty(url)) {
            url = HttpApi.ImgUrl + "/api/article/details?id=" + getIntent().getIntExtra("id", 0);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
}
