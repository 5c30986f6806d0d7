/*
 * Forwards carInfo.tool queries to a registered CarInfoTool.CarInfoCallback, pulling the feature
 * and extra fields out of a JSON payload in data. Only the query_notebook param reaches the
 * callback. Each call is logged first and returns null.
 */
package com.baidu.che.codriversdk.handler;

import android.text.TextUtils;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkLog;
import com.baidu.che.codriversdk.tools.CarInfoTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * CarInfoTool internal impl
 **/
@NBSInstrumented
public class CarInfoQueryHandler implements RequestManager.RequestHandler {

    private CarInfoTool.CarInfoCallback infoListener;

    @Override
    public String handle(String cmdType, String param, String data) {
        SdkLog.logDebug("CarInfoQueryCommandHandler", "onReceiveCommand-cmdType:"
                + cmdType + ";param:" + param + ";data:" + data);
        // A wrong command type, an empty param or a missing listener ends the call before any JSON
        // parsing.
        if (!TextUtils.equals(cmdType, "carInfo.tool")
                || TextUtils.isEmpty(param)
                || infoListener == null) {
            return null;
        }

        // With these empty defaults a malformed payload still reaches the callback, as matches("",
        // "") when parsing fails before either field is read.
        String feature = "";
        String extra = "";
        try {
            JSONObject obj = NBSJSONObjectInstrumentation.init(data);
            // optString yields an empty string for a missing key, so {"feature":"fuel"} leaves
            // extra empty.
            feature = obj.optString("feature");
            extra = obj.optString("extra");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.equals(param, "query_notebook")) {
            infoListener.matches(feature,extra);
        }

        return null;
    }

    public void setInfoListener(CarInfoTool.CarInfoCallback infoListener) {
        this.infoListener = infoListener;
    }
}
