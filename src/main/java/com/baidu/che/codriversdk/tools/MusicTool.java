/*
 * Hands the app's MusicPlayer to the handler registered under music.tool. That handler is fetched
 * from RequestManager once, when getInstance first builds the singleton.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.MusicToolHandler;

import java.util.List;

/**
 * 描述：音乐播放监听类
 */
public class MusicTool implements SdkSerializable {

    private MusicToolHandler tool;

    private MusicTool() {
        // The cast throws ClassCastException if something other than a MusicToolHandler is
        // registered under music.tool. A null result is kept and turns setMusicPlayer into a
        // silent no-op.
        tool = (MusicToolHandler) RequestManager.getInstance().query("music.tool");
    }

    public static MusicTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface MusicPlayer extends SdkSerializable {
        void play(MusicInfo info);

        void playList(List<MusicInfo> items, int index);

        void search(MusicInfo info, SearchCallback callback);
    }

    public interface SearchCallback extends SdkSerializable {
        void onFound(List<MusicInfo> items);

        void onNotFound();
    }

    public static class MusicInfo implements SdkSerializable {
        public String name;
        public String singer;
        public String album;
    }

    public void setMusicPlayer(MusicPlayer player) {
        if (tool != null) {
            tool.setMusicPlayer(player);
        }
    }

    private static class InstanceHolder {
        private static MusicTool instance = new MusicTool();
    }
}
