/*
 * Runs a Weibo image share, authorising first when no earlier authorisation is stored. onCreate
 * reads the sp_sina_status preference and either starts the auth flow through ssoHandler with
 * WeiboAuthListener or builds shareHandler and shares at once. onActivityResult forwards results
 * to ssoHandler, and onNewIntent passes the returned intent to shareHandler with this activity as
 * listener. Every method here that finishes the activity also deletes the shared image through
 * ShareUtils.
 */
package com.fenvatro.car.faw_jl.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ShareUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.sina.weibo.sdk.auth.c_2;
import com.sina.weibo.sdk.auth.e;
import com.sina.weibo.sdk.auth.f;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * des: 微博授权Activity
 */

public class WBAuthActivity extends Activity implements com.sina.weibo.sdk.share.a_2 {

    private WbShareHandler shareHandler;
    private c_2 accessToken;
    /**
     * Created in onCreate before the branch, so onActivityResult can forward results on either
     * path.
     */
    private com.sina.weibo.sdk.auth.a.a_2 ssoHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ssoHandler = new com.sina.weibo.sdk.auth.a.a_2(this);

        // Until an authorisation has succeeded (the stored Weibo flag) the auth flow runs first;
        // afterwards sharing starts right away. Both paths set up shareHandler with the same
        // color, so keep them in step.
        if(!(Boolean) PrefsStore.getValue(this,"sp_sina_status",false)){
            ssoHandler.a(new WeiboAuthListener());
        }else{
            shareHandler = new WbShareHandler(this);
            shareHandler.registerApp();
            shareHandler.setProgressColor(0xff33b5e5);
            ShareUtils.shareImageToWeibo(this,shareHandler);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(ssoHandler!=null){
            ssoHandler.a(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        shareHandler.doResultIntent(intent, this);
    }

    /**
     * Shows the "分享成功" toast, then finishes and deletes the shared image.
     */
    @Override
    public void a() {
        ToastUtils.show("分享成功");
        finish();
        ShareUtils.deleteSharedImage();
    }

    @Override
    public void i_() {
        finish();
        ShareUtils.deleteSharedImage();
    }

    @Override
    public void c() {
        finish();
        ToastUtils.show("分享到微博失败");
        ShareUtils.deleteSharedImage();
    }

    /**
     * Receives the auth outcome; the token method either starts the share or ends the screen, and
     * the other two always end it.
     */
    private class WeiboAuthListener implements e {

        @Override
        public void a(final c_2 token) {
            // The work runs on the UI thread, where accessToken and shareHandler are set and the
            // toast, finish and share start happen.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    accessToken = token;
                    // Only when the token check passes is the flag saved, so later launches skip
                    // authorisation; otherwise the screen ends with the failure toast.
                    if (WBAuthActivity.this.accessToken.a()) {
                        PrefsStore.saveValue(WBAuthActivity.this,"sp_sina_status",true);
                        com.sina.weibo.sdk.auth.a_2.a(WBAuthActivity.this,token);
                        shareHandler = new WbShareHandler(WBAuthActivity.this);
                        shareHandler.registerApp();
                        shareHandler.setProgressColor(0xff33b5e5);
                        ShareUtils.shareImageToWeibo(WBAuthActivity.this,shareHandler);
                    } else {
                        ToastUtils.show("分享到微博失败");
                        ShareUtils.deleteSharedImage();
                        finish();
                    }
                }
            });
        }

        @Override
        public void a() {
            ShareUtils.deleteSharedImage();
            finish();
        }

        @Override
        public void a(f exception) {
            ToastUtils.show(exception.a());
            ShareUtils.deleteSharedImage();
            finish();
        }
    }

}
