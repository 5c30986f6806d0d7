/*
 * Parses system.tool commands from the head unit. The param names an operation (open, close, up,
 * down, max, min, operate or car_info), and data is a JSON object carrying a feature plus one more
 * field. Control operations go to a SystemTool.SystemControl and car_info goes to a
 * SystemTool.CarInfoListener. Either listener may be unset, which skips its part. Every call is
 * logged and returns null.
 */
package com.baidu.che.codriversdk.handler;

import android.text.TextUtils;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkLog;
import com.baidu.che.codriversdk.tools.SystemTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车机系统相关协议解析 handler
 */
@NBSInstrumented
public class SystemCommandHandler implements RequestManager.RequestHandler {
    private SystemTool.SystemControl systemControl;
    private SystemTool.CarInfoListener carInfoListener;

    public void setSystemControl(SystemTool.SystemControl systemControl) {
        this.systemControl = systemControl;
    }
    public void setCarInfoListener(SystemTool.CarInfoListener carInfoListener) {
        this.carInfoListener = carInfoListener;
    }
    @Override
    public String handle(String cmdType, String param, String data) {
        SdkLog.logDebug("SystemCommandHandler", "onReceiveCommand-cmdType:" + cmdType + ";param:" + param + ";data:" + data);
        if(!"system.tool".equals(cmdType) || param == null) {
            return null;
        }
        // The JSON is parsed whenever a control is set, even when param is car_info and no control
        // method will be called.
        if (systemControl != null) {
            boolean isDataSplitError = false;
            String feature = "";
            String value = "";
            try {
                JSONObject object = NBSJSONObjectInstrumentation.init(data.trim());
                // getString throws when a key is absent, so a payload with feature but no value
                // counts as a split error, just like non-JSON text.
                feature = object.getString("feature");
                value = object.getString("value");

            } catch (org.json.JSONException e) {
                e.printStackTrace();
                isDataSplitError = true;
            }
            if("open".equals(param)) {
                // On a parse failure the raw data becomes the feature with an empty value, so
                // plain text such as "wifi" still yields open("wifi", "").
                if (isDataSplitError) {
                    systemControl.open(data, "");
                } else {
                    systemControl.open(feature, value);
                }
            } else if("close".equals(param)) {
                if (isDataSplitError) {
                    systemControl.close(data, "");
                } else {
                    systemControl.close(feature, value);
                }
            } else if("up".equals(param)) {
                if (isDataSplitError) {
                    systemControl.up(data, "");
                } else {
                    systemControl.up(feature, value);
                }
            } else if("down".equals(param)) {
                if (isDataSplitError) {
                    systemControl.down(data, "");
                } else {
                    systemControl.down(feature, value);
                }
            } else if("max".equals(param)) {
                if (isDataSplitError) {
                    systemControl.max(data, "");
                } else {
                    systemControl.max(feature, value);
                }
            } else if("min".equals(param)) {
                if (isDataSplitError) {
                    systemControl.min(data, "");
                } else {
                    systemControl.min(feature, value);
                }
            } else if("operate".equals(param)) {
                // operate has no raw-data fallback. After a parse failure it receives empty
                // feature and value, or the parsed feature alone if only value was missing.
                systemControl.operate(feature, value);
            }
        }

        // car_info is read with optString under the keys feature and extra, so missing keys become
        // empty strings and the listener is called even when parsing fails.
        if(null != carInfoListener && TextUtils.equals(param, "car_info")){
            String feature = "";
            String extra = "";
            try {
                JSONObject obj = NBSJSONObjectInstrumentation.init(data);
                feature = obj.optString("feature");
                extra = obj.optString("extra");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            carInfoListener.onCarInfo(feature, extra);
        }
        return null;
    }
}
