// Stand-in for the AMap navigation SDK's navigation view listener, with the callbacks the app
// implements.
package com.amap.api.navi;

public interface AMapNaviViewListener {

    void onNaviSetting();

    void onNaviCancel();

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    boolean onNaviBackClick();

    void onNaviMapMode(int mode);

    void onLockMap(boolean locked);

    void onNaviViewLoaded();
}
