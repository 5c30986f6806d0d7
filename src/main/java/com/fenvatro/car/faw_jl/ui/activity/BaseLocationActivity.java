/*
 * Base class for map screens on the AMap SDK. Subclasses must set mapView, and aMap for the
 * location layer, in initViews, because BaseActivity.onCreate calls it just before
 * setupLocationStyle and mapView.onCreate run here. Once setupLocationStyle registers this as the
 * location source and enables the layer, activate starts a client reporting every 5 s to
 * onLocationChanged, which stores the fix and passes it to the layer; onPause calls deactivate,
 * which stops and destroys the client. Lifecycle calls are forwarded to mapView, and helpers draw
 * a marker and an accuracy circle, move the camera and format distances.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.text.DecimalFormat;

/**
 * des:具有地图定位功能的Activity基类
 */
@NBSInstrumented
public class BaseLocationActivity extends BaseActivity implements AMapLocationListener, LocationSource {

    /**
     * May stay null; setupLocationStyle then leaves the map without the location layer, but the
     * marker, circle and camera helpers dereference it directly.
     */
    protected AMap aMap;
    protected MapView mapView;
    protected Marker locationMarker;
    protected OnLocationChangedListener locationChangedListener;
    protected AMapLocationClient locationClient;
    protected AMapLocationClientOption locationOption;
    /**
     * The last position the location client reported, or null before the first fix.
     */
    protected LatLng myLocation;

    /**
     * Accuracy circle outline at alpha 180 of 255, nearly opaque; the fill below at alpha 10 is
     * almost transparent.
     */
    private final static int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private final static int FILL_COLOR = Color.argb(10, 0, 0, 180);
    protected Circle accuracyCircle;
    private MyLocationStyle locationStyle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseActivity.onCreate has called initViews, so aMap and mapView are already
        // set by the subclass.
        setupLocationStyle();
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void setupLocationStyle() {
        // 自定义系统定位蓝点
        if (aMap != null) {
            locationStyle = new MyLocationStyle();
            locationStyle.myLocationType(6);
            aMap.setMyLocationStyle(locationStyle);
            aMap.setLocationSource(this);// 设置定位监听
            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.getUiSettings().setZoomControlsEnabled(false);//去掉缩放按钮


        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The marker is destroyed after the map view, and each step is skipped when its object was
        // never created.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (locationMarker != null) {
            locationMarker.destroy();
        }
    }

    @Override
    public void onResume() {
        // mapView is dereferenced without a check here and in onCreate, onPause and
        // onSaveInstanceState, so subclasses must set it in initViews.
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops and destroys the location client while the screen is paused, so no updates arrive
        // in the background.
        deactivate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Keeps the last good fix in myLocation and hands it to the map's my-location layer; a fix
     * that names its city stores the province and city, where the test-drive dealer choice opens.
     * A fix with an error code (no permission, no network ...) changes nothing.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        // The existing comment's error check means myLocation only ever holds a fix with error
        // code 0.
        myLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        // Province is saved together with city and only when the city is non-empty, so the two
        // stored values come from the same fix.
        if (!TextUtils.isEmpty(aMapLocation.getCity())) {
            PrefsStore.saveValue(this, "sp_location_province", aMapLocation.getProvince());
            PrefsStore.saveValue(this, "sp_location_city", aMapLocation.getCity());
        }
        if (locationChangedListener != null) {
            locationChangedListener.onLocationChanged(aMapLocation);
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        // The listener is replaced on every call, but a client is built only when none exists, so
        // repeated activation never starts a second client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            locationOption.setInterval(5000);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulled so the next activate builds and starts a fresh client.
        locationClient = null;
    }

    /**
     * Replaces any earlier marker, decoding the icon on each call; the 0.5, 0.5 anchor centres the
     * icon on point.
     */
    public void showLocationMarker(LatLng point) {
        if (locationMarker != null) {
            locationMarker.remove();
        }
        MarkerOptions options = new MarkerOptions();
        options.icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(this.getResources(),
                R.mipmap.icon_location_map)));
        options.anchor(0.5f, 0.5f);
        options.position(point);
        locationMarker = aMap.addMarker(options);
    }

    /**
     * Moves the map to point at street level; nothing happens while the point is unknown.
     */
    public void moveToPoint(LatLng point) {
        if (point != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f));
        }
    }

    /**
     * The straight distance between two points as the lists show it: "850.0 m", or "2.3 km" above
     * 1000 m; "" while either point is unknown.
     */
    public static String formatDistance(LatLng from, LatLng to) {
        if (from == null || to == null) {
            return "";
        }
        // Distance in metres; e.g. 2 300 m gives 2.3 and "2.3 km", while exactly 1 000 m fails the
        // strict test and gives "1000.0 m".
        float distance = AMapUtils.calculateLineDistance(from, to);
        DecimalFormat format = new DecimalFormat("#.0");
        return distance > 1000 ? format.format(distance / 1000) + " km" : format.format(distance) + " m";
    }

    /**
     * Replaces any earlier circle; the radius is the accuracy in metres, drawn with the colors
     * defined above.
     */
    public void showAccuracyCircle(LatLng point, float accuracy) {
        if (accuracyCircle != null) {
            accuracyCircle.remove();
        }
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(point);
        options.radius(accuracy);
        accuracyCircle = aMap.addCircle(options);
    }
}
