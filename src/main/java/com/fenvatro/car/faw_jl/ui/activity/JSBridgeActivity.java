/*
 * Shows an H5 page in a BridgeWebView and answers the page's share call by opening a ShareDialog.
 * The target picked there comes back through onPosition, which hands QQ and WeChat shares to
 * ShareUtils and starts WBAuthActivity for Weibo. A QQ share reports to qqShareListener, which
 * deletes the shared capture whatever QQ answers. The page title becomes the title bar text, and
 * back steps through the web history before it leaves the screen.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.listener.PositionCallback;
import com.fenvatro.car.faw_jl.ui.WBAuthActivity;
import com.fenvatro.car.faw_jl.ui.dialog.ShareDialog;
import com.fenvatro.car.faw_jl.util.ShareUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * JSBridge H5页面：页面调用 share 时截屏分享到QQ、微信好友、朋友圈或微博
 */
public class JSBridgeActivity extends BaseActivity implements PositionCallback {

    @Bind(R.id.iv_title_view_left)
    ImageView ivTitleViewLeft;
    @Bind(R.id.tv_title_view_text)
    TextView tvTitleViewText;
    @Bind(R.id.webView)
    BridgeWebView webView;
    @Bind(R.id.rl_web)
    RelativeLayout rlWeb;
    @Bind(R.id.titleview_web)
    RelativeLayout rlTitle;
    @Bind(R.id.iv_jstitlebg)
    ImageView ivTitleBg;

    /**
     * The QQ share leaves the capture on disk for the QQ client; it goes once QQ answers.
     */
    private final IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            ShareUtils.deleteSharedImage();
        }

        @Override
        public void onError(UiError error) {
            // Only an error is toasted; a cancelled share ends without a message.
            ToastUtils.show(getString(R.string.str_share_failed));
            ShareUtils.deleteSharedImage();
        }

        @Override
        public void onCancel() {
            ShareUtils.deleteSharedImage();
        }
    };

    public static Intent createIntent(Context context) {
        return new Intent(context, JSBridgeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_jsbridge;
    }

    @Override
    public void initViews() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each title the page reports replaces the text in the title bar.
                tvTitleViewText.setText(title);
            }
        });
        // The data and the callback from the page are not read, and a new dialog is built for
        // every share call.
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setListener(JSBridgeActivity.this);
                shareDialog.show(JSBridgeActivity.this);
            }
        });
    }

    @Override
    public void initData() {
        // The page address is the car-app API base with h5/jsbridge.html appended.
        webView.loadUrl(AppConfig.carAppApi() + "h5/jsbridge.html");
    }

    /**
     * The share target picked in the ShareDialog: 1 QQ, 2 WeChat friend, 3 Moments, 4 Weibo.
     */
    @Override
    public void onPosition(int position) {
        switch (position) {
            case 1:
                // The one listener field is reused for every QQ share, since it holds no state of
                // its own.
                ShareUtils.shareImageToQQ(this, Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext()), qqShareListener);
                break;
            case 2:
            case 3:
                // position is passed on unchanged, so ShareUtils gets 2 for a WeChat friend and 3
                // for Moments.
                ShareUtils.shareImageToWeChat(this, position);
                break;
            case 4:
                // Weibo goes through WBAuthActivity instead of ShareUtils.
                startActivity(new Intent(this, WBAuthActivity.class));
                break;
            default:
                break;
        }
    }

    public void onViewClicked() {
        // Goes through onBackPressed, so the title's back button also steps back in the web
        // history first.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: after two link taps, back twice returns to the first page, and a third back
        // closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
