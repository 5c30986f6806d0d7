// Stand-in for the Weibo SDK's share handler. There is no Weibo client here to hand a message to,
// so shareMessage drops it; doResultIntent reads the result code a Weibo client sends back
// ("_weibo_resp_errcode": 0 shared, 1 cancelled, other failed) and reports it to the callback.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    public void registerApp() {
    }

    public void setProgressColor(int color) {
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    public void doResultIntent(Intent intent, a_2 callback) {
        if (intent == null || callback == null || !intent.hasExtra("_weibo_resp_errcode")) {
            return;
        }
        int code = intent.getIntExtra("_weibo_resp_errcode", -1);
        if (code == 0) {
            callback.a();
        } else if (code == 1) {
            callback.i_();
        } else {
            callback.c();
        }
    }
}
