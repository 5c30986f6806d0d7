/*
 * Singleton that looks up a media handler under "media.tool" on first use and registers a
 * MediaCallback with it, letting the caller follow playback events such as start, pause,
 * buffering, errors and volume changes. Without a handler, setListener has no effect.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.MediaToolHandler;

/**
 * 描述：多媒体播放器回调
 *
 */
public class MediaTool implements SdkSerializable {

    private MediaToolHandler tool;

    private MediaTool() {
        tool = (MediaToolHandler) RequestManager.getInstance().query("media.tool");
    }

    public static MediaTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface MediaCallback extends SdkSerializable {

        void onStart();

        /**
         * The Uri variants carry the played item's address as a string, next to the plain start
         * and stop events.
         */
        void onStartUri(String uri);

        void onStop();

        void onStopUri(String uri);

        void onPause();

        void onResume();

        void onPrepared();

        void onError();

        void onComplete();

        void onBuffering();

        void onSeek();

        void onVolumeChange();

        void onMute();

        void onUnmute();

        void onRelease();
    }

    public void setListener(MediaCallback listener) {
        if (tool != null) {
            tool.setListener(listener);
        }
    }

    private static class InstanceHolder {
        private static MediaTool instance = new MediaTool();
    }
}
