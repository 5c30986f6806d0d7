// Stand-in for the AMap map SDK's marker on a map; the plain map view draws none.
package com.amap.api.maps.model;

public final class Marker {

    public void remove() {
    }

    public void destroy() {
    }
}
