// Stand-in for the Tingyun (NBS) APM agent's JSONObject wrapper: parses as new JSONObject(json).
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
