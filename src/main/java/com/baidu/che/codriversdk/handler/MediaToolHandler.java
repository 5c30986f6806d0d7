/*
 * Turns media.tool commands into calls on the app's MediaTool.MediaCallback. PlatformService
 * registers this handler under media.tool and passes it the tool name, action and data of each
 * incoming command. handle matches the action against a fixed set of player event names and calls
 * at most one callback method per command.
 */
package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.MediaTool;

/**
 * Player events from the host reach the callback once one is set; only start_uri and stop_uri
 * carry data (the uri). The result is always null.
 */
public class MediaToolHandler implements RequestManager.RequestHandler {
    /**
     * The single receiver of events; it is replaced on every setListener call, and setting null
     * turns delivery off again.
     */
    private MediaTool.MediaCallback listener;

    @Override
    public String handle(String cmdType, String param, String data) {
        // Each comparison calls equals on the constant, so a null tool name or action falls
        // through to the null return instead of throwing. An action that matches no branch is
        // dropped without any log.
        if (listener != null && "media.tool".equals(cmdType)) {
            if ("start".equals(param)) {
                listener.onStart();
            } else if ("start_uri".equals(param)) {
                listener.onStartUri(data);
            } else if ("stop".equals(param)) {
                listener.onStop();
            } else if ("stop_uri".equals(param)) {
                listener.onStopUri(data);
            } else if ("pause".equals(param)) {
                listener.onPause();
            } else if ("resume".equals(param)) {
                listener.onResume();
            } else if ("prepared".equals(param)) {
                listener.onPrepared();
            } else if ("error".equals(param)) {
                listener.onError();
            } else if ("complete".equals(param)) {
                listener.onComplete();
            } else if ("buffering".equals(param)) {
                listener.onBuffering();
            } else if ("seek".equals(param)) {
                listener.onSeek();
            } else if ("volume_change".equals(param)) {
                listener.onVolumeChange();
            } else if ("mute".equals(param)) {
                listener.onMute();
            } else if ("unmute".equals(param)) {
                listener.onUnmute();
            } else if ("release".equals(param)) {
                listener.onRelease();
            }
        }
        return null;
    }

    public void setListener(MediaTool.MediaCallback listener) {
        this.listener = listener;
    }
}
