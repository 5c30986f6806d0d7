/*
 * Hands the app's RecordListener to the handler registered under record.tool. The lookup runs a
 * single time, when getInstance first builds the singleton.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.RecordToolHandler;

/**
 * 描述：录音监听类
 */
public class RecordTool implements SdkSerializable {

    private RecordToolHandler tool;

    private RecordTool() {
        tool = (RecordToolHandler) RequestManager.getInstance().query("record.tool");
    }

    public static RecordTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface RecordListener extends SdkSerializable {
        void startRecord();

        void endRecord();

        void initRecord();
    }

    public void setRecordListener(RecordListener recordListener) {
        // A null handler from that single lookup makes every call here a no-op, with no log and no
        // exception.
        if (tool != null) {
            tool.setRecordListener(recordListener);
        }
    }

    private static class InstanceHolder {
        private static RecordTool instance = new RecordTool();
    }
}
