/*
 * Shows the manual's web page, loaded from the manua_url string, in the layout's WebView, with
 * back, retry and close buttons. onCreate attaches a chrome client, a page client and three click
 * listeners, each a static nested class that holds this activity explicitly. The page client sets
 * hasError when a load fails, and the retry listener clears it before reloading through the static
 * webView field. onDestroy destroys the WebView and clears that shared field.
 */
package com.fenvatro.seniar9;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

/**
 * 手册页面：the manual's page in a WebView, with back, retry and close controls.
 */
public class ManuaSetActivity extends Activity {
    /**
     * Static, so RetryListener reaches the view without going through the activity; it points at
     * the WebView of the activity created last.
     */
    static WebView webView;
    boolean hasError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manua_activity_set);
        webView = (WebView) findViewById(R.id.manua_web);
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setWebViewClient(new PageClient(this));
        findViewById(R.id.manua_back).setOnClickListener(new BackListener(this));
        findViewById(R.id.manua_retry).setOnClickListener(new RetryListener(this));
        findViewById(R.id.manua_close).setOnClickListener(new CloseListener(this));
        webView.loadUrl(getString(R.string.manua_url));
    }

    @Override
    protected void onDestroy() {
        // The view is looked up again rather than read from the static field, which a newer
        // instance may have replaced. The field is cleared only when it still holds this
        // activity's view, so a second instance's view stays reachable.
        WebView view = (WebView) findViewById(R.id.manua_web);
        if (webView == view) {
            webView = null;
        }
        if (view != null) {
            view.destroy();
        }
        super.onDestroy();
    }

    static class ChromeClient extends WebChromeClient {
        final ManuaSetActivity activity;

        ChromeClient(ManuaSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    @NBSInstrumented
    static class PageClient extends NBSWebViewClient {
        final ManuaSetActivity activity;

        PageClient(ManuaSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // On API 23 and later this callback also fires for failed sub-resources such as
            // images, so hasError can be set even though the main page loaded.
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
         * Web links load in this same WebView; other schemes are handed to another app when one
         * can open them.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For a tel: link the scheme is tel, which is not http or https, so the link goes out
            // as ACTION_VIEW to whatever app handles it. Returning true stops the WebView from
            // loading it itself, and when no app can open it the link is dropped without notice.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                return false;
            }
            try {
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
            }
            return true;
        }

    }

    @NBSInstrumented
    static class BackListener implements View.OnClickListener {
        final ManuaSetActivity activity;

        BackListener(ManuaSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The enter and exit calls bracket the handler, and exit comes after finish.
            NBSEventTraceEngine.onClickEventEnter(view, this);
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    @NBSInstrumented
    static class RetryListener implements View.OnClickListener {
        final ManuaSetActivity activity;

        RetryListener(ManuaSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Cleared before the reload, so an error during the reload sets it again.
            this.activity.hasError = false;
            ManuaSetActivity.webView.reload();
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    @NBSInstrumented
    static class CloseListener implements View.OnClickListener {
        final ManuaSetActivity activity;

        CloseListener(ManuaSetActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            // Close does the same as back: finishing ends the activity, and its onDestroy destroys
            // the WebView.
            this.activity.finish();
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
