package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.AsrTool;

/**
 * 对话流界面 handler: the host asks the app to show (ui.show), leave (ui.exit) or cancel
 * (ui.cancel) its dialogue screen. Nothing happens until a listener is set; the result is always
 * null.
 */
public class AsrToolHandler implements RequestManager.RequestHandler {
    private AsrTool.DialogListener listener;

    @Override
    public String handle(String cmdType, String param, String data) {
        if (listener != null && "asr.tool".equals(cmdType)) {
            if ("ui.show".equals(param)) {
                listener.onShow();
            } else if ("ui.exit".equals(param)) {
                listener.onExit();
            } else if ("ui.cancel".equals(param)) {
                listener.onCancel();
            }
        }
        return null;
    }

    public void setListener(AsrTool.DialogListener listener) {
        this.listener = listener;
    }
}
