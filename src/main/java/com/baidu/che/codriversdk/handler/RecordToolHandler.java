/*
 * Relays the record.tool params start_record, end_record and init_record to the matching
 * RecordTool.RecordListener method. data is never read, and null is always returned.
 */
package com.baidu.che.codriversdk.handler;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.RecordTool;

public class RecordToolHandler implements RequestManager.RequestHandler {
    /**
     * While this is null, handle ignores every command.
     */
    RecordTool.RecordListener recordListener;

    @Override
    public String handle(String cmdType, String param, String data) {
        // Params other than the three known names fall through silently.
        if(recordListener != null && "record.tool".equals(cmdType)) {
            if("start_record".equals(param)) {
                recordListener.startRecord();
            } else if("end_record".equals(param)) {
                recordListener.endRecord();
            } else if("init_record".equals(param)) {
                recordListener.initRecord();
            }
        }
        return null;
    }

    public void setRecordListener(RecordTool.RecordListener recordListener) {
        this.recordListener = recordListener;
    }
}
