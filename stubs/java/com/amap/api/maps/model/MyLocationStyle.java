// Stand-in for the AMap map SDK's my-location layer style.
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
