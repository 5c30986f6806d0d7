// Stand-in for JsBridge's web view: a WebView with JavaScript on whose page calls the handlers the
// app registers, through window.WebViewJavascriptBridge.callHandler(name, data, callbackName); a
// handler's answer goes back to the page function named callbackName.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        addJavascriptInterface(new PageBridge(), "WebViewJavascriptBridge");
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** What the page sees; it calls in on a background thread, the handlers run on the UI thread. */
    class PageBridge {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackName) {
            post(new Runnable() {
                @Override
                public void run() {
                    BridgeHandler handler = handlers.get(handlerName);
                    if (handler != null) {
                        handler.handler(data, new CallBackFunction() {
                            @Override
                            public void onCallBack(String answer) {
                                if (callbackName != null && callbackName.length() > 0) {
                                    loadUrl("javascript:" + callbackName + "(" + JSONObject.quote(answer) + ")");
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
