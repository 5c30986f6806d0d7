/*
 * Passes the app's RadioListener to the handler registered under private_radio.tool. That handler
 * is looked up once, when getInstance first builds the singleton. OpenRadioArgs carries the type
 * and name strings that open receives.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.PrivateRadioHandler;

/**
 * 描述：私人电台监听类
 */
public class PrivateRadioTool implements SdkSerializable {

    private PrivateRadioHandler tool;

    private PrivateRadioTool() {
        tool = (PrivateRadioHandler) RequestManager.getInstance().query("private_radio.tool");
    }

    public static PrivateRadioTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface RadioListener extends SdkSerializable {
        void open(OpenRadioArgs args);
    }

    public static class OpenRadioArgs implements SdkSerializable {
        public String type;
        public String name;
    }

    public void setRadioListener(RadioListener radioListener) {
        // If the lookup at construction found no handler, the listener is dropped without error
        // and is never retried.
        if (tool != null) {
            tool.setRadioListener(radioListener);
        }
    }

    private static class InstanceHolder {
        private static PrivateRadioTool instance = new PrivateRadioTool();
    }
}
