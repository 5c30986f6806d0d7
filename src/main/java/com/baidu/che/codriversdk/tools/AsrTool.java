package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.handler.AsrToolHandler;

/**
 * 描述：对话流界面类。The host tells the listener when its dialogue screen shows, exits or is
 * cancelled; the app can put a text on that screen and close it.
 */
public class AsrTool {

    private AsrToolHandler tool;

    private AsrTool() {
        // Looked up once, like the other tools; a null handler drops the listener.
        tool = (AsrToolHandler) RequestManager.getInstance().query("asr.tool");
    }

    public static AsrTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface DialogListener {
        void onShow();

        void onExit();

        void onCancel();
    }

    public void setListener(DialogListener listener) {
        if (tool != null) {
            tool.setListener(listener);
        }
    }

    /**
     * 在对话流界面显示文字
     */
    public void showText(String text) {
        RequestManager.getInstance().sendMessage("asr.tool", "ui.text", text);
    }

    /**
     * 关闭对话流界面
     */
    public void closeDialog() {
        RequestManager.getInstance().sendMessage("asr.tool", "ui.close", null);
    }

    private static class InstanceHolder {
        private static AsrTool instance = new AsrTool();
    }
}
