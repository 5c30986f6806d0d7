// Stand-in for the AMap navigation SDK's AMapNaviCameraInfo, which the app receives only as a listener argument.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
