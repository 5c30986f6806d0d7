/*
 * Registers the app's MessageSender with the handler found under wechat.tool when getInstance
 * first builds the singleton. The sender receives one message string per send call.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.WechatCommandHandler;

/**
 * 描述：微信消息发送类
 */
public class WechatTool implements SdkSerializable {

    private WechatCommandHandler tool;

    private WechatTool() {
        tool = (WechatCommandHandler) RequestManager.getInstance().query("wechat.tool");
    }

    public static WechatTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface MessageSender extends SdkSerializable {
        void send(String message);
    }

    public void setMessageSender(MessageSender messageSender) {
        // If no handler was found, the sender is ignored without notice, and later calls never
        // retry the lookup.
        if (tool != null) {
            tool.setMessageSender(messageSender);
        }
    }

    private static class InstanceHolder {
        private static WechatTool instance = new WechatTool();
    }
}
