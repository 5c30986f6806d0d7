// Stand-in for the AMap map SDK's circle settings; the plain map view draws no circle.
package com.amap.api.maps.model;

public final class CircleOptions {

    public CircleOptions strokeWidth(float width) {
        return this;
    }

    public CircleOptions fillColor(int color) {
        return this;
    }

    public CircleOptions strokeColor(int color) {
        return this;
    }

    public CircleOptions center(LatLng center) {
        return this;
    }

    public CircleOptions radius(double radius) {
        return this;
    }
}
