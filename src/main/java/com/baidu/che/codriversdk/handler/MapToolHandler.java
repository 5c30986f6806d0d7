/*
 * Dispatches map.tool commands to map listeners. Navigation status goes to the NavigationListener
 * set here, and navigation on/off flags go to the NaviStateListener held by the MapTool singleton.
 * Address results are parsed from JSON into a MapTool.AddressInfo for the AddressListener. Every
 * branch is gated on a navigation listener being set, so without one the address and navi-state
 * commands are dropped too.
 */
package com.baidu.che.codriversdk.handler;

import android.text.TextUtils;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.tools.MapTool;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class MapToolHandler implements RequestManager.RequestHandler {
    private MapTool.NavigationListener navigationListener;
    private MapTool.AddressListener addressListener;

    @Override
    public String handle(String cmdType, String param, String data) {
        {
            if (navigationListener != null && TextUtils.equals("map.tool", cmdType)) {
                if (TextUtils.equals("fun_navi_status_sync", param)) {
                    // NavigationStatus.parse may yield null, in which case no status is delivered.
                    MapTool.NavigationStatus status = MapTool.NavigationStatus.parse(data);
                    if(status != null){
                        navigationListener.onNavigationStatus(status);
                    }
                } else if (TextUtils.equals("is_navi", param)) {
                    MapTool.NaviStateListener naviStateListener = MapTool.getInstance().getNaviStateListener();
                    if(null != naviStateListener){
                        // Boolean.valueOf is true only for "true" ignoring case; any other text,
                        // null included, gives false.
                        naviStateListener.onNaviStateChanged(Boolean.valueOf(data));
                    }
                } else if (TextUtils.equals("get_appoint_address", param)) {
                    if (addressListener != null) {
                        addressListener.onAddressFound(parseAddress(data));
                    }

                }
            }

            return null;
        }

    }

    public void setNavigationListener(MapTool.NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    public void setAddressListener(MapTool.AddressListener addressListener) {
        if (this.addressListener != addressListener) {
            this.addressListener = addressListener;
        }

    }

    /**
     * Returns null only for empty data. A parse failure returns the partly filled AddressInfo,
     * because the object is created before parsing starts.
     */
    public MapTool.AddressInfo parseAddress(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        MapTool.AddressInfo addressInfo = null;
        try {
            addressInfo = new MapTool.AddressInfo();
            JSONObject obj = NBSJSONObjectInstrumentation.init(data);
            addressInfo.name = obj.optString("name", "");
            addressInfo.type = obj.optString("type", "");
            addressInfo.address = obj.optString("address", "");
            // Coordinates are read as strings with a "0" default and then parsed, so a missing lat
            // gives 0.0. A value such as "abc" throws NumberFormatException and stops filling the
            // object at that field.
            addressInfo.lat = Double.parseDouble(obj.optString("lat", "0"));
            addressInfo.lng = Double.parseDouble(obj.optString("lng", "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return addressInfo;
    }
}
