package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.handler.AsrToolHandler;

/**
 * 描述：对话流界面类。The host tells the listener when its dialogue screen shows (a), exits (b) or
 * is cancelled (c); the app can put a text on that screen and close it.
 */
public class a_2 {

    private AsrToolHandler tool;

    private a_2() {
        // Looked up once, like the other tools; a null handler drops the listener.
        tool = (AsrToolHandler) RequestManager.getInstance().query("asr.tool");
    }

    public static a_2 a() {
        return InstanceHolder.instance;
    }

    public interface a_3 {
        void a();

        void b();

        void c();
    }

    public void a(a_3 listener) {
        if (tool != null) {
            tool.setListener(listener);
        }
    }

    /**
     * 在对话流界面显示文字
     */
    public void a(String text) {
        RequestManager.getInstance().sendMessage("asr.tool", "ui.text", text);
    }

    /**
     * 关闭对话流界面
     */
    public void d() {
        RequestManager.getInstance().sendMessage("asr.tool", "ui.close", null);
    }

    private static class InstanceHolder {
        private static a_2 instance = new a_2();
    }
}
