/*
 * Bridges navigator callbacks to a TextToSpeech engine, and onGetNavigationText is the only
 * navigator callback that does anything. init() creates the engine, which counts as ready only
 * once the asynchronous onInit reports success; until then guidance texts are dropped, not queued.
 * pause() cuts the current speech but keeps the engine. release() clears the ready flag and shuts
 * the engine down, and init() can then build a new one.
 */
package com.fenvatro.car.faw_jl.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;

import java.util.Locale;

/**
 * Voice guidance of a navigation screen: it listens to the navigator and speaks its guidance
 * texts. init() starts the speech engine, pause() stops what is being spoken, release() shuts the
 * engine down.
 */
public class NaviListenerHelper implements AMapNaviListener, TextToSpeech.OnInitListener {

    private final Context context;
    /**
     * Null before init() and after release(); onInit, pause and release all check it first.
     */
    private TextToSpeech textToSpeech;
    /**
     * Set only by onInit and cleared by release; onGetNavigationText skips speaking while it is
     * false.
     */
    private boolean ready;

    private NaviListenerHelper(Context context) {
        this.context = context;
    }

    public static NaviListenerHelper create(Context context) {
        return new NaviListenerHelper(context);
    }

    public void init() {
        // A second init() while an engine exists does nothing, so repeated calls do not start
        // extra engines.
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context, this);
        }
    }

    @Override
    public void onInit(int status) {
        // The null check covers an onInit that arrives after release() has dropped the engine;
        // without it a shut-down engine would be marked ready.
        ready = status == TextToSpeech.SUCCESS && textToSpeech != null;
        if (ready) {
            // The language is set once per engine start, and ready depends only on the init
            // status, not on this call's result.
            textToSpeech.setLanguage(Locale.CHINA);
        }
    }

    public void pause() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    public void release() {
        // ready is cleared before shutdown, so a guidance text that arrives meanwhile is not
        // spoken.
        ready = false;
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            // Dropping the reference makes the next init() build a fresh engine instead of keeping
            // a shut-down one.
            textToSpeech = null;
        }
    }

    /**
     * A new guidance text replaces the one being spoken.
     */
    @Override
    public void onGetNavigationText(int type, String text) {
        if (ready && text != null) {
            // The params argument is null, so the engine's default stream and volume are used.
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    /**
     * The remaining overrides are empty: the interface requires them, and this helper reacts to
     * none of the navigator's other events.
     */
    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onStartNavi(int type) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onArrivedWayPoint(int wayId) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo naviInfo) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreaInfos) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void notifyParallelRoad(int type) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo info) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] infos) {
    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo info) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat stat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo info) {
    }

    @Override
    public void onPlayRing(int type) {
    }
}
