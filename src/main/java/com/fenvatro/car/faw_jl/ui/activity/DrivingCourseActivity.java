/*
 * Shows one trip: its start and end time, four figures in a two-column grid, and its route as a
 * line on an AMap map. The trip arrives as a serializable extra. initData fills the views and only
 * then creates the presenter and asks for the locations between the trip's start and end. The
 * presenter answers through showRoute, which draws the line and fits the camera around it. The map
 * view is found in initViews, and this activity's lifecycle callbacks are forwarded to it.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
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
import com.fenvatro.car.faw_jl.contract.DriveRouteContract;
import com.fenvatro.car.faw_jl.model.response.DriveContentBean;
import com.fenvatro.car.faw_jl.model.response.DriveRouteResponse;
import com.fenvatro.car.faw_jl.model.response.DrivingItemBean;
import com.fenvatro.car.faw_jl.presenter.DriveRoutePresenter;
import com.fenvatro.car.faw_jl.ui.adapter.DrivingTotalContentAdapter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行程详情：一次行程的时间、行驶数据和地图上的行驶路线
 */
public class DrivingCourseActivity extends BaseActivity implements DriveRouteContract.View {

    public static final String EXTRA_DRIVE_CONTENT = "drive_content";//行程数据

    @Bind(R.id.title_driving_course)
    TitleView titleDrivingCourse;
    @Bind(R.id.tv_act_driving_course_time)
    TextView tvActDrivingCourseTime;
    @Bind(R.id.rv_act_driving_course)
    RecyclerView rvActDrivingCourse;
    @Bind(R.id.rl_act_driving_course)
    RelativeLayout rlActDrivingCourse;//地图容器

    /**
     * Assigned in initViews and used by every lifecycle forward below.
     */
    private MapView mapView;
    private AMap aMap;
    /** The route drawn on the map, once the locations are in. */
    Polyline routeLine;
    private DriveRoutePresenter presenter;

    /**
     * The trip may be null (the trip tab passes none when it has no trip): the screen then shows
     * no figures and no route.
     */
    public static Intent createIntent(Context context, DriveContentBean contentBean) {
        Intent intent = new Intent(context, DrivingCourseActivity.class);
        intent.putExtra(EXTRA_DRIVE_CONTENT, contentBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mapView is only assigned in initViews, so this call relies on initViews having run
        // inside super.onCreate.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driving_course;
    }

    @Override
    public void initViews() {
        titleDrivingCourse.setTitle(getString(R.string.str_driving_course_title));
        mapView = (MapView) findViewById(R.id.map_act_driving_course);
        aMap = mapView.getMap();
        rvActDrivingCourse.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initData() {
        DriveContentBean contentBean = (DriveContentBean) getIntent().getSerializableExtra(EXTRA_DRIVE_CONTENT);
        // Without a trip, no figures are added and no presenter is made, so no route is requested.
        if (contentBean == null) {
            tvActDrivingCourseTime.setText("——");
            return;
        }
        // The timestamps are turned into strings before formatting, and both ends use month-day
        // and hour-minute.
        tvActDrivingCourseTime.setText(DateUtils.formatDateWithPattern(contentBean.getStartTime() + "", "MM-dd HH:mm")
                + " 至 " + DateUtils.formatDateWithPattern(contentBean.getEndTime() + "", "MM-dd HH:mm"));
        List<DrivingItemBean> drivingItems = new ArrayList<>();
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", contentBean.getTravelTime(), "", false));
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", contentBean.getTripOdograph(), "km", false));
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", contentBean.getAvgSpeed(), "km/h", false));
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", contentBean.getAvgFuelConsumer(), "%", false));
        // Four items in two columns make two rows.
        rvActDrivingCourse.setAdapter(new DrivingTotalContentAdapter(this, drivingItems, null));

        presenter = new DriveRoutePresenter(this, this);
        // The route is requested by the trip's start and end times.
        presenter.loadDriveRoute(contentBean.getStartTime(), contentBean.getEndTime());
    }

    /**
     * Draws the trip as one line and shows all of it.
     */
    @Override
    public void showRoute(List<DriveRouteResponse.LocationsBean> route) {
        // With no location there is neither a line to draw nor bounds for the camera.
        if (route.isEmpty()) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        LatLngBounds.Builder bounds = new LatLngBounds.Builder();
        for (DriveRouteResponse.LocationsBean location : route) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            points.add(point);
            // Every point goes into the bounds, so the camera can frame the whole route.
            bounds.include(point);
        }
        routeLine = aMap.addPolyline(new PolylineOptions().addAll(points)
                .width(DensityUtils.dpToPx(this, 4)).color(ContextCompat.getColor(this, R.color.color_00b6ed)));
        // The 40 dp padding keeps the ends of the line off the map's edge.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), DensityUtils.dpToPx(this, 40)));
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView needs the activity's lifecycle calls forwarded to it; here resume and pause are
        // passed on.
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
        // The map saves its own state into the same bundle that onCreate later passes back to it.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The presenter is null when the screen opened without a trip.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
