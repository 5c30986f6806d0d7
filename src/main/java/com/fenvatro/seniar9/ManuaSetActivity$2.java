package com.fenvatro.seniar9;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * hasError is set here and read here and in the reload listener.
 */
@NBSInstrumented
class ManuaSetActivity$2 extends NBSWebViewClient {
    final ManuaSetActivity activity;

    ManuaSetActivity$2 (ManuaSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /**
     * This overload is only called on API 23 and above, and then for sub-resources too, so any
     * failed resource sets hasError.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        this.activity.hasError = true;
        if (this.activity.hasError) {
        }

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.activity.hasError) {
        }

    }

    /**
     * Every link loads in this same WebView and true is returned, so the system never hands the
     * URL to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

}
