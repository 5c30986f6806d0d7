/*
 * Turns music.tool commands into calls on a registered MusicTool.MusicPlayer, deserialising the
 * JSON in data with Gson. The payload is either a single MusicInfo to play or search, or a
 * PlayListArgs holding a list and a start index. Search is started with a callback whose results
 * are discarded, and handle always returns null.
 */
package com.baidu.che.codriversdk.handler;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.tools.MusicTool;

import java.util.List;

public class MusicToolHandler implements RequestManager.RequestHandler {

    private MusicTool.MusicPlayer musicPlayer;

    @Override
    public String handle(String cmdType, String param, String data) {
        if (musicPlayer != null && TextUtils.equals("music.tool", cmdType)) {
            if (TextUtils.equals("play.music", param)) {
                MusicTool.MusicInfo info = (new Gson()).fromJson(data, MusicTool.MusicInfo.class);
                musicPlayer.play(info);
            } else if (TextUtils.equals("play.list", param)) {
                PlayListArgs args = (new Gson()).fromJson(data, PlayListArgs.class);
                // index is 0 when the JSON omits it, because Gson leaves an unset int field at its
                // Java default.
                musicPlayer.playList(args.items, args.index);
            } else if (TextUtils.equals("search", param)) {
                MusicTool.MusicInfo info = (new Gson()).fromJson(data, MusicTool.MusicInfo.class);
                musicPlayer.search(info, new MusicTool.SearchCallback() {
                    // search results are ignored here
                    @Override
                    public void onFound(List<MusicTool.MusicInfo> items) {

                    }

                    @Override
                    public void onNotFound() {

                    }
                });
            }
        }

        return null;
    }

    /**
     * Gson target for play.list payloads; the field names must match the JSON keys items and index
     * to be filled.
     */
    static class PlayListArgs implements SdkSerializable {
        List<MusicTool.MusicInfo> items;
        int index;
    }

    public void setMusicPlayer(MusicTool.MusicPlayer player) {
        this.musicPlayer = player;
    }

}
