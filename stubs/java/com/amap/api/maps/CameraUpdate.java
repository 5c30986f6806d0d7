// Stand-in for the AMap map SDK's camera move. The plain map view has no camera, so a move holds
// nothing.
package com.amap.api.maps;

public final class CameraUpdate {
}
