// Stand-in for the AMap navigation SDK's navigator (no route engine, no guidance): it reports what
// it is asked, on the main thread, to every listener added. A new listener hears that the
// navigator is ready; a walking route between two points is planned as route 0, unless they lie
// farther apart than a walk is planned (100 km), which fails with the SDK's code 20; starting
// navigation on a planned route is reported as started.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private static final float WALK_LIMIT_METRES = 100000f;
    private static final int ERROR_DISTANCE_TOO_LONG = 20;
    private boolean routeReady;

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    /**
     * Returns false, and plans nothing, when a point is missing.
     */
    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude(), distance);
        final boolean planned = distance[0] <= WALK_LIMIT_METRES;
        routeReady = planned;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    if (planned) {
                        listener.onCalculateRouteSuccess(new int[]{0});
                    } else {
                        listener.onCalculateRouteFailure(ERROR_DISTANCE_TOO_LONG);
                    }
                }
            }
        });
        return true;
    }

    /**
     * Returns false when no route is planned.
     */
    public boolean startNavi(final int type) {
        if (!routeReady) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onStartNavi(type);
                }
            }
        });
        return true;
    }

    public void stopNavi() {
        routeReady = false;
    }

    public void destroy() {
        stopNavi();
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }
}
