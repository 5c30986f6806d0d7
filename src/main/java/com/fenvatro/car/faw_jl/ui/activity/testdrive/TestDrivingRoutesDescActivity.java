/*
 * Shows a booked test drive's route name and mileage and draws the recorded track on an AMap map.
 * initViews finds the MapView and its AMap, and onCreate then passes the saved state to the view.
 * The lifecycle overrides forward resume, pause, save and destroy to the MapView, which it needs
 * to draw and free itself. initData turns each location list from the intent into one polyline and
 * fits the camera to all drawn points.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.GetLocationsByTimesResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.DensityUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 试驾路线：一个已有预约的路线名称、里程和试驾时行驶的轨迹。只供查看，不返回路线（与选择路线同用请求码
 * 1028，预约页只在 RESULT_OK 时读取路线）
 */
public class TestDrivingRoutesDescActivity extends BaseActivity {

    @Bind(R.id.title_driving_course)
    TitleView titleDrivingCourse;
    @Bind(R.id.route_name)
    TextView tvRouteName;
    @Bind(R.id.route_miles)
    TextView routeMiles;

    private MapView mapView;
    /**
     * Taken from mapView once in initViews; every polyline is added through it.
     */
    private AMap aMap;
    /** One line for each driven time range. */
    List<Polyline> trackLines = new ArrayList<>();

    /**
     * @param locations the points of each driven time range, or null when there are none
     */
    public static Intent createIntent(Context context, TestDriverOrdersResponse.TestDriverOrder order,
                                      Map<String, List<GetLocationsByTimesResponse.LocationsBean>> locations) {
        Intent intent = new Intent(context, TestDrivingRoutesDescActivity.class);
        intent.putExtra("driverOrder", order);
        // The Map is cast to Serializable, so the caller must pass a serializable Map such as a
        // HashMap. initData casts it back unchecked.
        intent.putExtra("locations", (Serializable) locations);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is assigned in initViews, so this line depends on super.onCreate having already
        // run initViews.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_driving_routes_desc;
    }

    @Override
    public void initViews() {
        titleDrivingCourse.setTitle(getString(R.string.str_testdrive_routes_title));
        mapView = (MapView) findViewById(R.id.map_route_desc);
        aMap = mapView.getMap();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        TestDriverOrdersResponse.TestDriverOrder order = (TestDriverOrdersResponse.TestDriverOrder) getIntent().getSerializableExtra("driverOrder");
        tvRouteName.setText(order.getRouteName());
        // A null mileage shows an empty label rather than "nullkm"; a mileage of 12 shows "12km".
        routeMiles.setText(order.getRouteMileage() == null ? "" : order.getRouteMileage() + "km");
        Map<String, List<GetLocationsByTimesResponse.LocationsBean>> locations =
                (Map<String, List<GetLocationsByTimesResponse.LocationsBean>>) getIntent().getSerializableExtra("locations");
        // Without locations only the name and mileage show, and the map keeps its default camera.
        if (locations == null) {
            return;
        }
        // One bounds builder collects the points of every range, so the camera below frames all
        // tracks together.
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (List<GetLocationsByTimesResponse.LocationsBean> range : locations.values()) {
            List<LatLng> points = new ArrayList<>();
            for (GetLocationsByTimesResponse.LocationsBean location : range) {
                LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
                points.add(point);
                bounds.include(point);
            }
            // An empty range adds no line. Points reach the bounds only in ranges that draw one,
            // so bounds.build always has at least one point when trackLines is not empty.
            if (!points.isEmpty()) {
                // Each line is 4 dp wide in the app's color_00b6ed, converted to pixels for the
                // screen density.
                trackLines.add(aMap.addPolyline(new PolylineOptions().addAll(points)
                        .width(DensityUtils.dpToPx(this, 4)).color(ContextCompat.getColor(this, R.color.color_00b6ed))));
            }
        }
        if (!trackLines.isEmpty()) {
            // Frames every drawn point with 40 dp of padding, also converted to pixels.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), DensityUtils.dpToPx(this, 40)));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
