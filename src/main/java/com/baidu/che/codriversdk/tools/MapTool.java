/*
 * Gives the app one shared entry point for map events. Navigation-status and address listeners are
 * handed to the handler looked up under map.tool. The navi-state listener is only kept here, for
 * other code to read back through getNaviStateListener. NavigationStatus.parse turns the host's
 * JSON text into a status object.
 */
package com.baidu.che.codriversdk.tools;

import android.text.TextUtils;

import com.baidu.che.codriversdk.RequestManager;
import com.baidu.che.codriversdk.SdkSerializable;
import com.baidu.che.codriversdk.handler.MapToolHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：地图导航监听类
 */
public class MapTool implements SdkSerializable {

    private MapToolHandler tool;
    /**
     * Kept in this class rather than in the handler; nothing here calls it, it is only stored and
     * returned.
     */
    private NaviStateListener naviStateListener;

    private MapTool() {
        // Looked up once; a null handler stays cached and the map listeners are then dropped.
        tool = (MapToolHandler) RequestManager.getInstance().query("map.tool");
    }

    public static MapTool getInstance() {
        return InstanceHolder.instance;
    }

    public interface NavigationListener extends SdkSerializable {
        void onNavigationStatus(NavigationStatus status);
    }

    public interface AddressListener extends SdkSerializable {
        void onAddressFound(AddressInfo addressInfo);
    }

    public interface NaviStateListener extends SdkSerializable {
        void onNaviStateChanged(boolean isNavi);
    }

    /**
     * 导航状态：{"status":"..."}
     */
    public static class NavigationStatus implements SdkSerializable {
        public String status;

        /**
         * Empty or unparseable data gives null.
         */
        public static NavigationStatus parse(String data) {
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            try {
                NavigationStatus navigationStatus = new NavigationStatus();
                // A missing key gives "" rather than null: {"status":"x"} yields "x", while {}
                // yields "".
                navigationStatus.status = new JSONObject(data).optString("status", "");
                return navigationStatus;
            } catch (JSONException e) {
                // The trace goes to standard error and the caller only gets null, so it cannot
                // tell bad JSON from empty data.
                e.printStackTrace();
                return null;
            }
        }
    }

    public static class AddressInfo implements SdkSerializable {
        public String name;
        public String type;
        public String address;
        public double lat;
        public double lng;
    }

    public void setNavigationListener(NavigationListener listener) {
        if (tool != null) {
            tool.setNavigationListener(listener);
        }
    }

    public void setAddressListener(AddressListener listener) {
        if (tool != null) {
            tool.setAddressListener(listener);
        }
    }

    public void setNaviStateListener(NaviStateListener listener) {
        naviStateListener = listener;
    }

    public NaviStateListener getNaviStateListener() {
        return naviStateListener;
    }

    private static class InstanceHolder {
        private static MapTool instance = new MapTool();
    }
}
