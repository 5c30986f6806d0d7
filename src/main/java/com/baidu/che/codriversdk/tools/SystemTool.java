/*
 * Gives the app two hooks into the handler registered under system.tool. The first is a
 * SystemControl whose open, close, up, down, max, min and operate methods each take a feature and
 * a value. The second is a CarInfoListener that takes a feature and an extra string. The handler
 * is looked up once, when getInstance first builds the singleton.
 */
package com.baidu.che.codriversdk.tools;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.SystemCommandHandler;

/**
 * 描述：车机系统控制类
 */
public class SystemTool implements SdkSerializable {

    private SystemCommandHandler tool;

    private SystemTool() {
        tool = (SystemCommandHandler) RequestManager.getInstance().query("system.tool");
    }

    public static SystemTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface SystemControl extends SdkSerializable {
        void open(String feature, String value);

        void close(String feature, String value);

        void up(String feature, String value);

        void down(String feature, String value);

        void max(String feature, String value);

        void min(String feature, String value);

        void operate(String feature, String value);
    }

    public interface CarInfoListener extends SdkSerializable {
        void onCarInfo(String feature, String extra);
    }

    public void setSystemControl(SystemControl systemControl) {
        // Both setters go to the same handler, so both are dropped together when the lookup at
        // construction returned null.
        if (tool != null) {
            tool.setSystemControl(systemControl);
        }
    }

    public void setCarInfoListener(CarInfoListener carInfoListener) {
        if (tool != null) {
            tool.setCarInfoListener(carInfoListener);
        }
    }

    private static class InstanceHolder {
        private static SystemTool instance = new SystemTool();
    }
}
