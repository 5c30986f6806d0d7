// Stand-in for the AMap map SDK's my-location layer style.
package com.amap.api.maps.model;

public class MyLocationStyle {
    int type;

    public MyLocationStyle myLocationType(int type) {
        this.type = type;
        return this;
    }
}
