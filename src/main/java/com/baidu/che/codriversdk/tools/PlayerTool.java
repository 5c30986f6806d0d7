/*
 * Hands the app's PlayerControl to the handler registered under player.tool. The handler is
 * fetched once, when getInstance first builds the singleton; if that lookup returned null,
 * setPlayerControl does nothing.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.PlayerToolHandler;

/**
 * 描述：播放器控制类
 */
public class PlayerTool implements SdkSerializable {

    private PlayerToolHandler tool;

    private PlayerTool() {
        tool = (PlayerToolHandler) RequestManager.getInstance().query("player.tool");
    }

    public static PlayerTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface PlayerControl extends SdkSerializable {
        void play();

        void pause();

        void prev();

        void next();

        void exit();

        void switchMode(int mode);

        void change();
    }

    public void setPlayerControl(PlayerControl playerControl) {
        if (tool != null) {
            tool.setPlayerControl(playerControl);
        }
    }

    private static class InstanceHolder {
        /**
         * Class initialisation creates the instance on the first getInstance call, not when the
         * app starts.
         */
        private static PlayerTool instance = new PlayerTool();
    }
}
