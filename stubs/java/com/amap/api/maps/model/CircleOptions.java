// Stand-in for the AMap map SDK's circle settings (radius in metres).
package com.amap.api.maps.model;

public final class CircleOptions {
    float strokeWidth = 10f;
    int fillColor;
    int strokeColor = 0xff000000;
    LatLng center;
    double radius;

    public CircleOptions strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public CircleOptions fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        this.radius = radius;
        return this;
    }
}
