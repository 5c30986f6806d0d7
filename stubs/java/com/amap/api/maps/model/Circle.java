// Stand-in for the AMap map SDK's circle on a map; the plain map view draws none.
package com.amap.api.maps.model;

public final class Circle {
    public void remove() {
    }
}
