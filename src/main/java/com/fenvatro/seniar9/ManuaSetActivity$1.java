package com.fenvatro.seniar9;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Keeps the activity reference without using it.
 */
class ManuaSetActivity$1 extends WebChromeClient {
final  ManuaSetActivity  activity;

ManuaSetActivity$1 (ManuaSetActivity activity) {
        this.activity = activity;
        }


/**
 * Only forwards to super; progress is not shown.
 */
@Override
public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        }
}
