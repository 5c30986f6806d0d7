/*
 * Shows the user guide page in a WebView. initViews sets the title and enables JavaScript with a
 * plain WebViewClient, and initData loads the guide URL built from the app's API base. In
 * onViewClicked, the left arrow goes through onBackPressed and the title reloads the guide's start
 * page. Back first walks the WebView's own history and only then leaves the screen.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.AppConfig;

/**
 * 用户指南：点击标题回到指南首页
 */
public class UserGuideWebActivity extends BaseActivity {

    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.iv_title_view_left)
    ImageView ivTitleViewLeft;
    @Bind(R.id.tv_title_view_text)
    TextView tvTitleViewText;
    @Bind(R.id.titleview_web)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_userguide_title)
    ImageView ivTitleBg;

    public static Intent createIntent(Context context) {
        return new Intent(context, UserGuideWebActivity.class);
    }

    private static String guideUrl() {
        // Both initData and a title tap load this address, so a change here affects both.
        return AppConfig.carAppApi() + "h5/userGuide.html";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_guide_web;
    }

    @Override
    public void initViews() {
        tvTitleViewText.setText(R.string.str_user_guide_title);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient makes links inside the guide open in this WebView instead
        // of being handed to an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(guideUrl());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_view_left:
                onBackPressed();
                break;
            case R.id.tv_title_view_text:
                // This loads the start page anew rather than going back, so the pages seen before
                // it stay in the WebView history.
                webView.loadUrl(guideUrl());
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Pages opened inside the guide are unwound one per back press, and the activity closes
        // only when no history is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
