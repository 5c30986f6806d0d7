/*
 * Shows where the car was last reported on an AMap map. initViews takes the map from the layout,
 * and initData asks RemoteControlPresenter2 for the last location, which comes back through
 * showLastLocation. That callback places the car marker, centres the map, shows the GPS time and
 * starts a one-result place search within 1000 m. The search answers in onPoiSearched, which fills
 * in the address. carLocation, set there, and the inherited myLocation feed the buttons that
 * recentre the map and start walking navigation from the phone to the car.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.LastLocationContract;
import com.fenvatro.car.faw_jl.model.response.LastLocationResponse;
import com.fenvatro.car.faw_jl.presenter.RemoteControlPresenter2;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

/**
 * 车辆定位：车辆最后上报的位置、地址和时间，可步行导航到车
 */
public class VehicleLocationActivity extends BaseLocationActivity implements LastLocationContract.View, PoiSearch.OnPoiSearchListener {

    /** The car's address is the nearest known place within this many metres. */
    private static final int ADDRESS_RADIUS = 1000;

    @Bind(R.id.iv_my_position)
    ImageView ivMyPosition;
    @Bind(R.id.iv_car_position)
    ImageView ivCarPosition;
    @Bind(R.id.titleview_location)
    TitleView titleviewLocation;
    @Bind(R.id.iv_location_notice)
    ImageView ivLocationNotice;//没有车辆位置时的提示
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_navigation)
    TextView tvNavigation;
    @Bind(R.id.ll_location_info)
    LinearLayout llLocationInfo;
    @Bind(R.id.tv_refresh_time)
    TextView tvRefreshTime;

    private RemoteControlPresenter2 presenter;
    /** The car's last position, or null while unknown. */
    LatLng carLocation;
    private Marker carMarker;

    public static Intent createIntent(Context context) {
        return new Intent(context, VehicleLocationActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vehicle_location;
    }

    @Override
    public void initViews() {
        // The inherited mapView and aMap are assigned here, and showLastLocation adds its marker
        // through aMap, so this has to run before any location arrives.
        mapView = (MapView) findViewById(R.id.map_vehicle_location);
        aMap = mapView.getMap();
    }

    /**
     * Owners ask the server; a prospective customer sees the bundled position.
     */
    @Override
    public void initData() {
        // This activity serves the presenter both as its Context and as its LastLocationContract
        // view.
        presenter = new RemoteControlPresenter2(this, this);
        presenter.loadLastLocation(AppPrefs.isCarOwner());
    }

    @OnClick({R.id.iv_my_position, R.id.iv_car_position, R.id.tv_navigation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_my_position:
                moveToPoint(myLocation);
                break;
            case R.id.iv_car_position:
                moveToPoint(carLocation);
                break;
            case R.id.tv_navigation:
                // Walking navigation needs both ends. The car is checked first, so with neither
                // position known the user sees the no-car toast.
                if (carLocation == null) {
                    ToastUtils.show(getString(R.string.str_location_no_car));
                } else if (myLocation == null) {
                    ToastUtils.show(getString(R.string.str_location_locating));
                } else {
                    // The phone's position is the start and the car's the end; both LatLng values
                    // are copied into the NaviLatLng type the route screen takes.
                    ActivityNavigator.startWalkRouteCalculateActivity(this,
                            new NaviLatLng(myLocation.latitude, myLocation.longitude),
                            new NaviLatLng(carLocation.latitude, carLocation.longitude));
                }
                break;
        }
    }

    /**
     * Marks the car, centres the map on it, shows the report time and looks up the address; no
     * position shows the notice instead.
     */
    @Override
    public void showLastLocation(LastLocationResponse.LocationBean location) {
        if (location == null) {
            // With no position, the info panel is hidden and the notice shown; carLocation and any
            // earlier marker keep their previous values.
            llLocationInfo.setVisibility(View.GONE);
            ivLocationNotice.setVisibility(View.VISIBLE);
            return;
        }
        ivLocationNotice.setVisibility(View.GONE);
        llLocationInfo.setVisibility(View.VISIBLE);
        carLocation = new LatLng(location.getLatitude(), location.getLongitude());
        // Removing the old marker first keeps a single car marker on the map when a location is
        // shown again.
        if (carMarker != null) {
            carMarker.remove();
        }
        carMarker = aMap.addMarker(new MarkerOptions().position(carLocation).icon(BitmapDescriptorFactory.fromBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.icon_car_position))));
        moveToPoint(carLocation);
        // A GPS time of 0 counts as no time and leaves the text blank; any other value is passed
        // to DateUtils.formatDateTime as its decimal string.
        tvRefreshTime.setText(location.getGpsTime() == 0 ? "" : getString(R.string.str_location_refresh_time,
                DateUtils.formatDateTime(String.valueOf(location.getGpsTime()))));

        // An empty keyword, category and city with a page size of one ask for a single place of
        // any kind inside the circle set below.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(carLocation.latitude, carLocation.longitude), ADDRESS_RADIUS));
        poiSearch.setOnPoiSearchListener(this);
        // The search runs asynchronously, so the address text is set in onPoiSearched after this
        // method has returned.
        poiSearch.searchPOIAsyn();
    }

    /**
     * The nearest place around the car names its address.
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // AMap reports success as 1000; any other code, a null result or an empty list shows the
        // no-address text instead.
        if (rCode != 1000 || result == null || result.getPois().isEmpty()) {
            showAddress(getString(R.string.str_location_no_address));
            return;
        }
        PoiItem poiItem = result.getPois().get(0);
        // Province, city, district and snippet are joined with no separators as the first format
        // argument, and the item's toString text is the second.
        showAddress(getString(R.string.str_location_address, poiItem.getProvinceName() + poiItem.getCityName()
                + poiItem.getAdName() + poiItem.getSnippet(), poiItem.toString()));
    }

    @Override
    public void showAddress(String address) {
        // The asynchronous place search reaches this method, and the null check skips the text
        // when the view is not bound.
        if (tvAddr != null) {
            tvAddr.setText(address);
        }
    }

    /**
     * The presenter calls showEmpty when the request starts and showError when it ends.
     */
    @Override
    public void showEmpty() {
        showLoading();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    /**
     * This screen sends no command: there is nothing to refresh.
     */
    @Override
    public void showRefresh() {
    }

    @Override
    public void onResult() {
        // A result reported through onResult is answered with the base class's token-failure
        // dialog.
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before initData has created the presenter.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
