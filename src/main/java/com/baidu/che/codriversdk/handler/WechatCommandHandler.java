/*
 * Forwards the raw data of wechat.tool send_message commands to a registered
 * WechatTool.MessageSender without parsing it. Every call is logged and returns null.
 */
package com.baidu.che.codriversdk.handler;

import android.text.TextUtils;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkLog;
import com.baidu.che.codriversdk.tools.WechatTool;

public class WechatCommandHandler implements RequestManager.RequestHandler {
    private WechatTool.MessageSender messageSender;
    @Override
    public String handle(String cmdType, String param, String data) {
        // The log records cmdType and param but not the message text in data.
        SdkLog.logDebug("WechatCommandHandler", "onReceiveCommand-cmdType:" + cmdType + ";param:" + param);
        if("wechat.tool".equals(cmdType) && messageSender != null) {
           if(TextUtils.equals(param, "send_message")) {
               messageSender.send(data);
           }
        }
        return null;
    }

    public void setMessageSender(WechatTool.MessageSender messageSender) {
        this.messageSender = messageSender;
    }
}
