// Stand-in for the AMap map SDK's location source: the map activates it while its my-location
// layer is on and takes the fixes through the listener it hands over.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
