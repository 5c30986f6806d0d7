package com.fenvatro.seniar9;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 手册页面：the manual's page in a WebView, with back, retry and close controls.
 */
public class ManuaSetActivity extends Activity {
    static WebView webView;
    boolean hasError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manua_activity_set);
        webView = (WebView) findViewById(R.id.manua_web);
        webView.setWebChromeClient(new ManuaSetActivity$1(this));
        webView.setWebViewClient(new ManuaSetActivity$2(this));
        findViewById(R.id.manua_back).setOnClickListener(new ManuaSetActivity$3(this));
        findViewById(R.id.manua_retry).setOnClickListener(new ManuaSetActivity$4(this));
        findViewById(R.id.manua_close).setOnClickListener(new ManuaSetActivity$5(this));
        webView.loadUrl(getString(R.string.manua_url));
    }

    @Override
    protected void onDestroy() {
        WebView view = (WebView) findViewById(R.id.manua_web);
        if (webView == view) {
            webView = null;
        }
        if (view != null) {
            view.destroy();
        }
        super.onDestroy();
    }
}
