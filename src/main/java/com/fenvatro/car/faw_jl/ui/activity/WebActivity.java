/*
 * Loads the intent's URL into a WebView with JavaScript and DOM storage turned on and a plain
 * WebViewClient. Back presses walk the page history first and close the screen only at its first
 * page. onViewClicked sends a tap through that same path. onDestroy starts the follow-up status
 * request only when the activity is actually finishing.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.presenter.CertificationPresenter;

/**
 * 普通H5页面：打开给定的网址；消息的网址无标题时用消息标题；带vin的页面（实名认证）关闭后重新查询该车的实名状态
 */
public class WebActivity extends BaseActivity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE_INFO = "messageInfo";
    private static final String EXTRA_VIN = "vin";

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.rl_web)
    RelativeLayout rlWeb;
    @Bind(R.id.iv_title_view_left)
    ImageView ivTitleViewLeft;
    @Bind(R.id.tv_title_view_text)
    TextView tvTitleViewText;
    @Bind(R.id.titleview_web)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_web_title)
    ImageView ivTitleBg;

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    public static Intent createIntent(Context context, String url, String title, MessageListResponse.ResultListBean messageInfo) {
        return createIntent(context, url, title).putExtra(EXTRA_MESSAGE_INFO, messageInfo);
    }

    public static Intent createIntent(Context context, String url, String title, String vin) {
        return createIntent(context, url, title).putExtra(EXTRA_VIN, vin);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        MessageListResponse.ResultListBean messageInfo =
                (MessageListResponse.ResultListBean) getIntent().getSerializableExtra(EXTRA_MESSAGE_INFO);
        // The message title is used only when the given title is null or empty. For example, a
        // title of "" with a message titled "Notice" shows "Notice".
        if (TextUtils.isEmpty(title) && messageInfo != null) {
            title = messageInfo.getTitle();
        }
        tvTitleViewText.setText(title);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    /**
     * Gives a tap the same history-aware back behaviour as the system back key.
     */
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the WebView are undone one at a time; the activity closes only once
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        String vin = getIntent().getStringExtra(EXTRA_VIN);
        // isFinishing is false when the activity is torn down for a configuration change, so the
        // status is reloaded only when the user leaves. Screens without a VIN skip it.
        if (isFinishing() && !TextUtils.isEmpty(vin)) {
            // Touches no view, so the request may outlive this screen.
            new CertificationPresenter(getApplicationContext(), null).loadCertificationStatus(vin);
        }
        super.onDestroy();
    }
}
