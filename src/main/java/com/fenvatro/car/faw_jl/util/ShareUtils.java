/*
 * Captures the current activity's window as a JPEG on external storage and shares that picture to
 * WeChat, QQ or Weibo. Every share method first calls captureScreenToFile, which leaves its result
 * in the static imagePath. On success that is the file's path; on failure it is an empty string,
 * so every later step must run after the capture within the same call. WeChat and Weibo decode the
 * file, or fall back to the launcher icon, then build their message, recycle the bitmap and delete
 * the file before sending. QQ is given the file path itself and is only called when the capture
 * succeeded.
 */
package com.fenvatro.car.faw_jl.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenvatro.car.faw_jl.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏分享到微信、QQ、微博
 */
@NBSInstrumented
public class ShareUtils {
    /**
     * Shared by every share call and by deleteSharedImage. It is overwritten on each successful
     * capture but not cleared after deletion, so it can still name a file that is already gone.
     */
    private static String imagePath = "";
    /**
     * Holds only the millisecond-based file name of the last capture, which imagePath already
     * contains.
     */
    private static String imageFileName = "";

    public static IWXAPI createWxApi(Context context) {

        // A new IWXAPI is created and registered on every call, including each WeChat share.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        return iwxapi;
    }

    public static void shareImageToWeChat(Context context, int shareType) {

        captureScreenToFile((Activity) context);
        Bitmap thumbBmp;
        if (TextUtils.isEmpty(imagePath)) {
            // When the capture failed, the launcher icon is shared instead, so a failed capture
            // still sends an image.
            thumbBmp = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        } else {
            thumbBmp = DensityUtils.decodeFile(imagePath);
        }

        // 初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject(thumbBmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // 设置缩略图
        Bitmap e = Bitmap.createScaledBitmap(thumbBmp, 100, 100, true);
        // The 100x100 scaled copy, not the full capture, is converted into the thumbnail bytes.
        msg.thumbData = DensityUtils.toByteArray(e);
        // Recycled only after both imgObj and the scaled thumbnail were built from it. Moving this
        // earlier would hand recycled pixels to either of them.
        thumbBmp.recycle();

        // 删除SDCard中保存的图片，以免占用空间
        deleteSharedImage();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildImageKey("img");  //transaction字段用于唯一标识一个请求
        req.message = msg;
        // shareType为2时发送给微信好友，否则发送到朋友圈
        req.scene = shareType == 2 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // 调用api接口发送数据到微信
        IWXAPI iwxapi = createWxApi(context);
        iwxapi.sendReq(req);
    }

    private static String buildImageKey(String type) {

        // Produces "img" followed by the current millisecond count. Two calls in the same
        // millisecond yield the same key.
        long timestamp = System.currentTimeMillis();
        if (type == null) {
            return String.valueOf(timestamp);
        } else {
            return type + timestamp;
        }
    }

    private static void captureScreenToFile(Activity context) {

        Activity activity = context;
        View rootView = activity.getWindow().getDecorView();
        // Enabling and building the drawing cache is what lets getDrawingCache return a bitmap of
        // the whole decor view.
        rootView.setWillNotCacheDrawing(false);
        rootView.setDrawingCacheEnabled(true);
        rootView.buildDrawingCache();
        Bitmap bitmap = rootView.getDrawingCache();
        if (bitmap == null) {
            // A window not laid out yet (WBAuthActivity shares from onCreate) has no picture, so
            // the capture fails as it does on an unwritable file.
            imagePath = "";
            return;
        }

        // When the directory cannot be created, imagePath keeps the value left by the previous
        // call. The write below then goes to that older path, or, if the path is empty, fails and
        // resets imagePath to empty.
        if (FileUtils.createDir("ShareCapture")) {
            imageFileName = System.currentTimeMillis() + ".jpg";
            imagePath = FileUtils.externalRoot + File.separator + "ShareCapture" + File.separator + imageFileName;
        }

        File file = new File(imagePath);
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            // Quality 100 is the top of JPEG's 0 to 100 range, so the picture is encoded at the
            // highest quality.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (FileNotFoundException e) {
            // An empty imagePath is the failure signal that all three share methods test for.
            imagePath = "";
            e.printStackTrace();
        } catch (IOException e1) {
            imagePath = "";
            e1.printStackTrace();
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Releases the cached bitmap once it has been written; the early null return above skips
        // this step.
        rootView.destroyDrawingCache();
    }

    public static void shareImageToQQ(Context context, Tencent qqAuth, IUiListener listener) {

        captureScreenToFile((Activity) context);
        // There is no fallback image here. If the capture failed, QQ is not called and the
        // listener receives no callback from this method. The file is not deleted afterwards,
        // since QQ is given only its path.
        if (!TextUtils.isEmpty(imagePath)) {
            final Bundle params = new Bundle();
            params.putString("imageLocalUrl",
                    imagePath);
            params.putString("appName", "逸驾智联");
            params.putInt("req_type", 5);
            qqAuth.shareToQQ((Activity) context, params, listener);
        }
    }

    public static void deleteSharedImage() {

        File file = new File(imagePath);
        // With an empty imagePath, new File("") is not a regular file, so nothing is deleted.
        if (file.isFile() && file.exists()) {
            file.delete();
        }
    }

    public static void shareImageToWeibo(Context context, WbShareHandler mSinaShareHandler) {

        captureScreenToFile((Activity) context);
        Bitmap thumbBmp;
        if (TextUtils.isEmpty(imagePath)) {
            thumbBmp = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        } else {
            thumbBmp = DensityUtils.decodeFile(imagePath);
        }

        WeiboMultiMessage message = new WeiboMultiMessage();
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(thumbBmp);
        // Recycled only after setImageObject has been given the bitmap, in the same order as the
        // WeChat path: decode, hand over, recycle, delete, send.
        thumbBmp.recycle();
        deleteSharedImage();
        message.imageObject = imageObject;
        // 发送请求消息到微博，唤起微博分享界面
        mSinaShareHandler.shareMessage(message, false);
    }
}
