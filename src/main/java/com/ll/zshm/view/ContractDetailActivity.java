/*
 * Shows one contract's details and picks the actions on offer from its status. initialize reads
 * the order and stall ids from the launching intent and asks the injected presenter for the
 * contract. The presenter answers through contractDetailSuccess or contractDetailFailed, and both
 * dismiss the progress indicator shown before the request. A ContractRefreshValue event repeats
 * the same request, so the screen redraws after another screen posts that event, as
 * ContractOrderActivity does after a payment. The loaded contract is kept in a field and handed on
 * by the click handler to the next screen.
 */
package com.ll.zshm.view;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ll.zshm.R;
import com.ll.zshm.base.BaseMvpActivity;
import com.ll.zshm.contract.ContractDetailContract;
import com.ll.zshm.di.DaggerActivityComponent;
import com.ll.zshm.di.module.ActivityModule;
import com.ll.zshm.presenter.ContractDetailPresenter;
import com.ll.zshm.utils.ToastUtils;
import com.ll.zshm.utils.UserUtils;
import com.ll.zshm.utils.Utils;
import com.ll.zshm.value.ContractValue;
import com.ll.zshm.value.event.ContractRefreshValue;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractDetailActivity extends BaseMvpActivity<ContractDetailPresenter> implements ContractDetailContract.View{
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_stall_name)
    TextView stallNameTv;
    @BindView(R.id.tv_order)
    TextView orderTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_money)
    TextView moneyTv;
    @BindView(R.id.layout_contract_content)
    View contractContentLayout;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_pay)
    TextView payTv;

    @BindView(R.id.tv_order_status)
    TextView orderStatusTv;

    @BindView(R.id.layout_refuse_reason)
    View refuseReasonLayout;

    @BindView(R.id.tv_refuse_reason)
    TextView refuseReasonTv;

    /**
     * Last contract received from the presenter. It stays null until the first successful
     * response, and onClick sends whatever it holds at click time as the "contract" extra.
     */
    private ContractValue contractValue;

    /**
     * Sent as order_id with every detail request, both the first one and each refresh.
     */
    private String orderId;
    /**
     * Stall id from the intent, 0 when the extra is absent. It is used only as house_id in the
     * contract page URL.
     */
    private int stallId;


    @Override
    protected void initialize() {
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        setTitleText("合同详情");
        orderId = getIntent().getStringExtra("order_id");
        stallId = getIntent().getIntExtra("stall_id",0);

        // Both presenter callbacks dismiss this indicator, so every request path closes it.
        progressHUD.show();
        Map<String, Object> map = new HashMap<>();
        map.put("order_id",orderId);
        mPresenter.contractDetail(map);
    }

    /**
     * Runs on the main thread because it touches the progress view and the presenter. The event
     * carries nothing that is read; the same order_id request is simply sent again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContractDetail(ContractRefreshValue value){
        progressHUD.show();
        Map<String, Object> map = new HashMap<>();
        map.put("order_id",orderId);
        mPresenter.contractDetail(map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Swaps the content row for the embedded page and loads the contract page for the current user
     * and stall. contractDetailSuccess calls it for statuses 1, 2 and 4.
     */
    private void showContractWeb(){  //合同内容
        mWebView.setVisibility(View.VISIBLE);
        contractContentLayout.setVisibility(View.GONE);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持js
        mWebView.setWebChromeClient(new WebChromeClient());
        webSettings.setUseWideViewPort(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Bypasses cached copies, so each load fetches the page from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // webview从5.0开始默认不允许混合模式,https中不能加载http资源,需要设置为兼容模式。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebViewClient(new WebViewClient()
        {
            // Loads every followed link inside this WebView. Returning true tells the WebView the
            // navigation has already been handled here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // Cancels any load that hits a certificate error, so that page does not display.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error)
            {
                handler.cancel();
            }

            // Request-based overload used on newer platform levels; it defers to the default
            // handling.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request)
            {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        // The host comes from the zshm.market.host system property, with a fallback when it is
        // unset. The user id and stall id choose which contract the page shows.
        String url = System.getProperty("zshm.market.host", "https://market.example") + "/api/contract/index?user_id=" + UserUtils.getUserId() +"&house_id="+ stallId;
        mWebView.loadUrl(url);
    }

    /**
     * ButterKnife wires both ids here through the binding class, with debounced listeners. Both
     * targets pass on the contract currently held.
     */
    @OnClick({R.id.layout_contract_content, R.id.tv_pay})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout_contract_content:
                startActivity(new Intent(mContext,ContractPDFActivity.class).putExtra("contract",contractValue));
                break;
            case R.id.tv_pay: //支付
                startActivity(new Intent(mContext,ContractOrderActivity.class).putExtra("contract",contractValue));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initInject() {
        DaggerActivityComponent
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void contractDetailSuccess(ContractValue contractValue) {
        progressHUD.dismiss();
        this.contractValue = contractValue;
        if (contractValue !=null){
            nameTv.setText(contractValue.getName());
            stallNameTv.setText(contractValue.getBooth_name());
            orderTv.setText(contractValue.getOrder_id());
            moneyTv.setText(Utils.formatAmount(contractValue.getMoney())+"元");
            timeTv.setText(Utils.formatTime(contractValue.getAddtime()));
            orderStatusTv.setText(contractValue.getStatusStr());
            // Every optional view is hidden first, so a refresh whose status changed does not
            // leave the previous status's views visible. A status outside 1 to 4 leaves them all
            // hidden.
            contractContentLayout.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            refuseReasonLayout.setVisibility(View.GONE);
            payTv.setVisibility(View.GONE);


            // Example: status 2 shows the web page plus the pay button labelled for payment.
            // Status 3 shows the content row instead of the page and relabels the same button for
            // viewing the order, and that button still opens ContractOrderActivity.
            if (contractValue.getStatus() == 1){
                showContractWeb();
            } else if (contractValue.getStatus() == 2){//待付款
                payTv.setText("去支付");
                payTv.setVisibility(View.VISIBLE);
                showContractWeb();
            } else if (contractValue.getStatus() == 3){
                contractContentLayout.setVisibility(View.VISIBLE);
                payTv.setText("查看订单");
                payTv.setVisibility(View.VISIBLE);
            } else if (contractValue.getStatus() == 4){
                // Status 4 adds the denial reason above the web page.
                refuseReasonLayout.setVisibility(View.VISIBLE);
                refuseReasonTv.setText(contractValue.getDenial_reason());
                showContractWeb();
            }
        } else {
            ToastUtils.toastText(mContext,"没有找到该合同",false);
            finish();
        }

    }

    /**
     * Any failure closes the screen after showing the message, including a failure on a refresh.
     */
    @Override
    public void contractDetailFailed(String message) {
        progressHUD.dismiss();
        ToastUtils.toastText(mContext,message,false);
        finish();
    }
}
