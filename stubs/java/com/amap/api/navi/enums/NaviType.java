// Stand-in for the AMap navigation SDK's navigation types (real GPS guidance).
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
}
