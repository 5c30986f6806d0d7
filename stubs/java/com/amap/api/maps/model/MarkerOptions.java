// Stand-in for the AMap map SDK's marker settings; the plain map view draws no marker.
package com.amap.api.maps.model;

public final class MarkerOptions {

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        return this;
    }
}
