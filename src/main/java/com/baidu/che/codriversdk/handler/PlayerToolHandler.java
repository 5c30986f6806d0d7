/*
 * Maps player.tool param strings one-to-one onto PlayerTool.PlayerControl methods. It does nothing
 * until setPlayerControl supplies a control, or when param matches none of the names, and handle
 * always returns null.
 */
package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.PlayerTool;

public class PlayerToolHandler implements RequestManager.RequestHandler {
    private PlayerTool.PlayerControl playerControl;
    @Override
    public String handle(String cmdType, String param, String data) {
        if(playerControl != null && "player.tool".equals(cmdType)) {
            if("play".equals(param)) {
                playerControl.play();
            } else if("pause".equals(param)) {
                playerControl.pause();
            } else if("prev".equals(param)) {
                playerControl.prev();
            } else if("next".equals(param)) {
                playerControl.next();
            } else if("exit".equals(param)) {
                playerControl.exit();
            } else if("switch.mode".equals(param)) {
                // switch.mode is the only command that reads data, as a decimal integer;
                // non-numeric or null data throws NumberFormatException out of handle.
                playerControl.switchMode(Integer.parseInt(data));
            } else if("change".equals(param)) {
                playerControl.change();
            }
        }
        return null;
    }

    public void setPlayerControl(PlayerTool.PlayerControl playerControl) {
        this.playerControl = playerControl;
    }
}
