/*
 * Passes private_radio.tool open commands to a registered PrivateRadioTool.RadioListener, with
 * data deserialised by Gson into OpenRadioArgs. Other params are ignored, and null is always
 * returned.
 */
package com.baidu.che.codriversdk.handler;

import com.google.gson.Gson;
import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.PrivateRadioTool;

public class PrivateRadioHandler implements RequestManager.RequestHandler {
    private PrivateRadioTool.RadioListener radioListener;

    @Override
    public String handle(String cmdType, String param, String data) {
        if (radioListener != null && "private_radio.tool".equals(cmdType)) {
            if ("open".equals(param)) {
                // The JSON keys in data must match the OpenRadioArgs field names to be filled in;
                // a new Gson is built on each call.
                PrivateRadioTool.OpenRadioArgs args = (new Gson()).
                        fromJson(data, PrivateRadioTool.OpenRadioArgs.class);
                radioListener.open(args);
            }
        }
        return null;
    }

    public void setRadioListener(PrivateRadioTool.RadioListener radioListener) {
        this.radioListener = radioListener;
    }
}
