// Stand-in for the AMap map SDK's marker icon.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
}
