/*
 * Handles config.tool commands. On notify_system_sleep it kills the current process, but only when
 * the RequestManager singleton reports no connection.
 */
package com.baidu.che.codriversdk.handler;

import android.os.Process;
import android.text.TextUtils;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkLog;

public class ConfigHandler implements RequestManager.RequestHandler {

    @Override
    public String handle(String cmdType, String param, String data) {
        if ("config.tool".equals(cmdType)) {
            if (TextUtils.equals("notify_system_sleep", param)) {
                // While connected, the sleep notice is ignored. The log line is written before the
                // kill because nothing in this process runs after killProcess on its own pid.
                if (!RequestManager.getInstance().isConnected()) {
                    SdkLog.logDebug("ConfigHandler", "onReceiveCommand-cmdType:" + cmdType
                            + ";param:" + param);
                    Process.killProcess(Process.myPid());
                }
            }
        }

        return null;
    }
}
