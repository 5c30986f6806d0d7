// Stand-in for the AMap navigation SDK's AMapLaneInfo, which the app receives only as a listener argument.
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
