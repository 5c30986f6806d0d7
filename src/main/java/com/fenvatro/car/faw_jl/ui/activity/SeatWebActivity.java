/*
 * Web page for online customer service: the URL comes from the intent or, when none is given, from
 * SeatPresenter, which answers through showValue. showValue shows either the web view or a "none"
 * text, never both, and a load error switches to the "none" text as well. A tap on that text runs
 * load again, and back first walks the web history before leaving.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.StringValueContract;
import com.fenvatro.car.faw_jl.presenter.SeatPresenter;
import com.fenvatro.car.faw_jl.util.NetworkUtils;

/**
 * 在线客服（坐席）：打开给定的网址，没有时向服务器获取坐席网址；无网络或加载失败时点击重试
 */
public class SeatWebActivity extends BaseActivity implements StringValueContract.View {

    private static final String EXTRA_URL = "url";

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.rl_web)
    RelativeLayout rlWeb;
    @Bind(R.id.iv_title_view_left)
    ImageView ivTitleViewLeft;
    @Bind(R.id.tv_title_view_text)
    TextView tvTitleViewText;
    @Bind(R.id.tv_none_web)
    TextView tvNoneWeb;
    @Bind(R.id.titleview_web)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_web_title)
    ImageView ivTitleBg;

    private SeatPresenter presenter;
    /**
     * The last URL: from the intent, then overwritten by each showValue, so a retry reuses a good
     * one and asks the server again only when it is empty.
     */
    private String url;

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, SeatWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_seat_web;
    }

    @Override
    public void initViews() {
        tvTitleViewText.setText(R.string.str_seat_title);
        // JavaScript and DOM storage are turned on for the seat page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error hides the page and shows the retry text.
                showNoneWeb(true);
            }
        });
    }

    @Override
    public void initData() {
        presenter = new SeatPresenter(this, this);
        url = getIntent().getStringExtra(EXTRA_URL);
        load();
    }

    private void load() {
        // With no URL the server is asked; with one, it is shown at once through the same
        // showValue path.
        if (TextUtils.isEmpty(url)) {
            presenter.loadSeat();
        } else {
            showValue(url);
        }
    }

    private void showNoneWeb(boolean none) {
        // The two views are switched as a pair so exactly one shows.
        tvNoneWeb.setVisibility(none ? View.VISIBLE : View.GONE);
        rlWeb.setVisibility(none ? View.GONE : View.VISIBLE);
    }

    /**
     * The seat's URL; empty when there is none or it could not be had.
     */
    @Override
    public void showValue(String result) {
        // Stored even when empty, so the next retry asks the server again.
        url = result;
        // A URL with no network shows the retry text too; a retry then checks the network once
        // more with the same URL.
        if (TextUtils.isEmpty(result) || !NetworkUtils.isNetworkAvailable(this)) {
            showNoneWeb(true);
        } else {
            showNoneWeb(false);
            webView.loadUrl(result);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_view_left:
                onBackPressed();
                break;
            case R.id.tv_none_web:
                // The retry text runs the same load as initData.
                load();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the pages visited before the screen closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
