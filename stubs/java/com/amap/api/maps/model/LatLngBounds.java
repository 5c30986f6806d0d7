// Stand-in for the AMap map SDK's coordinate rectangle, built from the points it must hold. The
// plain map view does not move to it, so it holds nothing.
package com.amap.api.maps.model;

public final class LatLngBounds {

    public static final class Builder {

        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
