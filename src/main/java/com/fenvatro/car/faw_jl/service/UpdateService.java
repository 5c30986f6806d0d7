/*
 * Downloads an update APK in the background and opens the installer once it is complete.
 * onStartCommand reads the app name, URL and target version from the intent, queues an
 * asynchronous OkHttp request and, on API 26 and above, posts a progress notification with id
 * 10000. The OkHttp worker thread writes the body to a timestamped file in saveApk and reports to
 * the main-thread handler with codes 1 (progress), 2 (finished) and 3 (error). The handler updates
 * the notification and the sp_downloading flag in PrefsStore, and code 2 launches the installer.
 * progress, apkFile and hasError are written on the worker thread and read by the handler.
 */
package com.fenvatro.car.faw_jl.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.listener.BaseCallback;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.util.FileUtils;
import com.fenvatro.car.faw_jl.ui.activity.UpDatePersonDataActivity;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@NBSInstrumented
public class UpdateService extends Service {
    private String downloadUrl = "";
    private String targetVersion = "";
    private NotificationManager notificationManager;
    private Notification notification;
    private String appName;
    /**
     * Set by saveApk before any completion message can be sent; installApk reads it after code 2.
     */
    private File apkFile;
    /**
     * Whole percent from 0 to 100, computed in saveApk and read by handler case 1; it stays 0 when
     * the server gives no length.
     */
    private int progress;
    /**
     * Content length of the response, or -1 when the server sends none, in which case no
     * percentage is computed.
     */
    private long totalBytes;
    private String progressText;
    private String lastText = "";
    /**
     * Set by onFailure and by saveApk; inside saveApk it ends the read loop and blocks the
     * completion message.
     */
    private boolean hasError = false;
    /**
     * Created only in createUpdateNotification, together with notificationManager, so the handler
     * touches it only after checking that notificationManager is non-null.
     */
    private RemoteViews remoteViews;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can pass a null intent when it restarts the service; then no download starts.
        if (intent != null) {
            appName = intent.getStringExtra("Key_App_Name");
            downloadUrl = intent.getStringExtra("Key_Down_Url");
            targetVersion = intent.getStringExtra("KEY_target_version");
            // The request is queued before the notification exists; notificationManager is set
            // only once showUpdateNotification runs, and every handler case checks it first.
            startDownload(downloadUrl, new BaseCallback() {
            });
            showUpdateNotification();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    //下载
    public void startDownload(String url, final BaseCallback callback) {
        // The target version and the download marker are saved before the request, so they are
        // recorded even if the request later fails.
        PrefsStore.saveValue(getApplicationContext(), "target_version", targetVersion);
        PrefsStore.saveValue(getApplicationContext(), "sp_down_apk", true);
        //1、构造客户端
        OkHttpClient client = new OkHttpClient();
        //2、构造Request
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        //3、将Request封装成Call
        Call call = client.newCall(request);
        //4、执行Call

        if ((Boolean) PrefsStore.getValue(getApplicationContext(), "sp_downloading", false)
                && BaseApplication.isInBackground) {
            ToastUtils.show("有下载任务正在进行，请等待下载完成");
        } else {
            // Both callbacks run on an OkHttp worker thread; onFailure reports through code 3, the
            // same code as a failed HTTP status.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Timeouts, refused connections and unknown hosts set hasError while other
                    // IOExceptions clear it, but both paths send code 3.
                    if (e instanceof SocketTimeoutException || e instanceof ConnectException || e instanceof UnknownHostException) {
                        hasError = true;
                    } else {
                        hasError = false;
                    }
                    handler.sendEmptyMessage(3);
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                /*
                 * 此时的代码执行在子线程，修改UI的操作请使用handler跳转到UI线程。
                 */
                    if (response.isSuccessful()) {
                        //10、开始下载
                        BaseApplication.isInBackground = true;
                        // saveApk runs synchronously on this worker thread, and IOExceptions from
                        // creating or closing the file propagate to OkHttp.
                        saveApk(response);
                    } else {
                        // Responses that are not successful close the body unread and report error
                        // code 3.
                        response.close();
                        handler.sendEmptyMessage(3);
                    }
                }

            });
        }


    }

    //获取下载目录（应用自己的存储，其他应用无法替换其中的安装包）
    public static File getDownloadDir() {
        // Files go in a carlink folder under the app-specific external Pictures directory, which
        // is created if missing.
        File file = new File(BaseApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "carlink");
        UpDatePersonDataActivity.makeDirs(file);
        return file;
    }


    /**
     * Streams the body to a new file in reads of up to 1 MiB, updating progress and progressText
     * after each read and messaging the handler at most once per even percentage.
     */
    public void saveApk(Response response) throws IOException {
        hasError = false;
        //11、新建文件
        apkFile = new File(UpdateService.getDownloadDir(), "carlink_" + System.currentTimeMillis() + ".apk");
        Log.i("aaa", apkFile.toString());
        totalBytes = response.body().contentLength();

        //格式化数字，保留两位小数
        java.text.DecimalFormat myformat = new java.text.DecimalFormat("0.00");
        InputStream inputStream = response.body().byteStream();
        byte[] buffer = new byte[1024 * 1024];
        int len = 0;
        int current = 0;
        int previous = 0;
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(apkFile));
        do {
            try {
                len = inputStream.read(buffer);
                if (len > 0) {
                    bufferedOutputStream.write(buffer, 0, len);
                    current += len;
                    // Example: 3,670,016 bytes read gives 3.5 MiB, shown as "3.50MB".
                    double value = current / 1024f / 1024f;
                    progressText = myformat.format(value) + "MB";
                    // Example: 5,242,880 of 10,485,760 bytes gives 50.
                    progress = totalBytes > 0 ? (int) ((current / (float) totalBytes) * 100) : 0;
                    // Only an even percentage that differs from the last one sent posts code 1:
                    // going from 3 to 4 sends an update at 4, while a jump from 1 to 3 sends none.
                    if (previous != progress && progress % 2 == 0) {
                        previous = progress;
                        handler.sendEmptyMessage(1);
                    }
                }
            } catch (Exception e) {
                // A read or write failure marks the error, posts code 3 and ends the loop through
                // the while condition.
                Log.i("aaa", e.toString());
                hasError = true;
                handler.sendEmptyMessage(3);
            }


        } while (len > 0 && !hasError);

        // Completion needs no error and either 100 percent or an unknown length; a body that ends
        // before its declared length leaves the loop without sending any message.
        if (!hasError && (progress == 100 || totalBytes <= 0)) {
            Log.i("aaa", "over");
            handler.sendEmptyMessage(2);
        }

        // The nested finally blocks make sure the output is flushed and closed even if closing the
        // input throws.
        try {
            inputStream.close();
        } finally {
            try {
                bufferedOutputStream.flush();
            } finally {
                bufferedOutputStream.close();
            }
        }
    }


    private void showUpdateNotification() {
        // Below API 26 no notification is created, notificationManager stays null and the handler
        // skips every notification update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createUpdateNotification("system_update", "推送消息", NotificationManager.IMPORTANCE_LOW);
        }

    }

    //创建消息通知
    @TargetApi(Build.VERSION_CODES.O)
    private void createUpdateNotification(String id, String name, int importance) {
        NotificationChannel channel = new NotificationChannel(id, name, importance);
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "system_update");
        // Only the first post alerts, so the repeated progress updates under id 10000 stay silent.
        builder.setOnlyAlertOnce(true);
        notification = builder.setContentTitle(appName + "正在下载").setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher))
                .setAutoCancel(true).build();
        // flags is set after build, which makes the notification ongoing; auto-cancel is OR-ed in
        // again once the custom view is attached.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // The view_notify_item layout holds the percent text and a 0 to 100 progress bar, and the
        // handler updates both in place.
        remoteViews = new RemoteViews(getPackageName(), R.layout.view_notify_item);

        remoteViews.setTextViewText(R.id.tv_notify_updata_values, "0%");
        remoteViews.setProgressBar(R.id.progress_notify_updata, 100, 0, false);
        notification.contentView = remoteViews;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Posted at 0 percent right after the request has been queued.
        notificationManager.notify(10000, notification);
    }

    /**
     * Built with the default constructor while the service is constructed, so it uses the main
     * looper, and all notification and install work runs on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each progress update sets sp_downloading, the flag startDownload checks
                    // before refusing a second download.
                    PrefsStore.saveValue(getApplicationContext(), "sp_downloading", true);
                    if (notificationManager != null) {
                        // progress is read from the field when the message is handled, so it may
                        // already be ahead of the value that sent it.
                        remoteViews.setTextViewText(R.id.tv_notify_updata_values, progress + "%");
                        remoteViews.setProgressBar(R.id.progress_notify_updata, 100, progress, false);
                        notification.contentView = remoteViews;
                        notificationManager.notify(10000, notification);// 这里要使id保持一致，才会只有一个通知栏
                    }
                    break;
                case 2:
                    PrefsStore.saveValue(getApplicationContext(), "sp_downloading", false);
                    if (notificationManager != null) {
                        remoteViews.setTextViewText(R.id.tv_notify_updata_values, "下载完成");
                        notification.contentView = remoteViews;
                        notificationManager.notify(10000, notification);// 这里要使id保持一致，才会只有一个通知栏
                        // The final text is posted and the notification is removed right away,
                        // before the installer opens.
                        notificationManager.cancel(10000);
                    }
                    // installApk runs whether or not a notification was shown.
                    installApk();//下载完成安装apk
                    break;
                case 3:
                    // Clearing the flag lets a later startDownload proceed, and the notification
                    // stays up with the error text.
                    PrefsStore.saveValue(getApplicationContext(), "sp_downloading", false);
                    ToastUtils.show("下载错误，请稍后重试");
                    if (notificationManager != null) {
                        remoteViews.setTextViewText(R.id.tv_notify_updata_values, "下载错误，请稍后重试");
                        notification.contentView = remoteViews;
                        notificationManager.notify(10000, notification);
                    }

                    break;
            }

        }

    };

    /**
     * 安装apk
     */
    private void installApk() {
        Log.i("===", apkFile.toString());
        // The check sees only the file name, which saveApk always builds with an .apk suffix.
        if (FileUtils.isApkFile(apkFile.getName())) {
            Log.i("aaa", apkFile.toString());
            if (apkFile.exists()) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service context.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri apkUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".fileprovider", apkFile);
                    install.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    Log.i("===", apkUri.toString());
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    install.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
                startActivity(install);
            }
        } else {
            ToastUtils.show("文件格式错误");
        }


    }

}
