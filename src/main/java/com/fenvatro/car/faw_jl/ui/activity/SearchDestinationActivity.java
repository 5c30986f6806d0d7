/*
 * Destination picking on a map: a tap on the top text opens keyword search, and the place it
 * returns is marked, described and measured from the current location. The chosen place is kept in
 * destination and drives the marker, the three texts and the send button. Location updates from
 * the base class refresh the distance while a place is shown. Sending goes through
 * SendMessagePresenter, which disables the button while busy and enables it again when done.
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

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.SimpleActionContract;
import com.fenvatro.car.faw_jl.presenter.SendMessagePresenter;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

/**
 * 目的地设置：搜索目的地，在地图上显示地址和距离，发送到车
 */
public class SearchDestinationActivity extends BaseLocationActivity implements SimpleActionContract.View2 {

    /**
     * Set by createIntent and shown in the top text by initData as the starting search words.
     */
    public static final String EXTRA_KEY_WORDS = "keyWords";//搜索关键字
    /** The kind of place sent to the car. */
    private static final String INFORMATION_TYPE = "DESTINATION";

    @Bind(R.id.iv_search_close)
    ImageView ivSearchClose;
    @Bind(R.id.tv_search_top)
    TextView tvSearchTop;
    @Bind(R.id.iv_search_des_myposition)
    ImageView ivSearchDesMyposition;
    @Bind(R.id.tv_search_addr)
    TextView tvSearchAddr;
    @Bind(R.id.tv_search_addr_down)
    TextView tvSearchAddrDown;
    @Bind(R.id.tv_search_distance)
    TextView tvSearchDistance;
    @Bind(R.id.tv_search_send)
    TextView tvSearchSend;
    @Bind(R.id.ll_act_search_info)
    LinearLayout llSearchInfo;
    @Bind(R.id.ll_search_title)
    LinearLayout llSearchTitle;

    private SendMessagePresenter presenter;
    /** The destination chosen, or null before the first search. */
    private PoiItem destination;
    /**
     * Only one marker is kept: showDestination removes the old one before it adds the next.
     */
    private Marker destinationMarker;

    public static Intent createIntent(Context context, String keyWords) {
        Intent intent = new Intent(context, SearchDestinationActivity.class);
        intent.putExtra(EXTRA_KEY_WORDS, keyWords);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_destination;
    }

    @Override
    public void initViews() {
        // mapView and aMap are inherited fields; they are set here from this layout's map so the
        // base class and showDestination share the same map.
        mapView = (MapView) findViewById(R.id.map_search_destination);
        aMap = mapView.getMap();
    }

    @Override
    public void initData() {
        tvSearchTop.setText(getIntent().getStringExtra(EXTRA_KEY_WORDS));
        presenter = new SendMessagePresenter(this, this);
    }

    @OnClick({R.id.iv_search_close, R.id.tv_search_top, R.id.iv_search_des_myposition, R.id.tv_search_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_close:
                finish();
                break;
            case R.id.tv_search_top:
                // The search starts near the current location with the words now shown; its answer
                // comes back through onActivityResult.
                ActivityNavigator.startPoiKeywordSearchActivityForResult(this, myLocation, tvSearchTop.getText().toString());
                break;
            case R.id.iv_search_des_myposition:
                // Moves the map back to the last known location.
                moveToPoint(myLocation);
                break;
            case R.id.tv_search_send:
                // Nothing is sent before a place is chosen. The address sent is the full text of
                // tvSearchAddrDown, and longitude comes before latitude in this call.
                if (destination != null) {
                    presenter.sendMessage(destination.getLatLonPoint().getLongitude(), destination.getLatLonPoint().getLatitude(),
                            tvSearchAddrDown.getText().toString(), INFORMATION_TYPE, true);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request 1011 answered with OK and data is used; a cancel leaves the earlier
        // destination, marker and texts as they were.
        if (requestCode == 1011 && resultCode == RESULT_OK && data != null) {
            destination = data.getParcelableExtra(PoiKeywordSearchActivity.EXTRA_POI_ITEM);
            showDestination();
        }
    }

    /**
     * Marks the destination and shows its name, address and distance from here.
     */
    private void showDestination() {
        // Order matters: the point is taken first, the old marker goes, the new one is added and
        // the camera moves before the texts are filled and the panel shown.
        LatLng point = destinationPoint();
        if (destinationMarker != null) {
            destinationMarker.remove();
        }
        destinationMarker = aMap.addMarker(new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromBitmap(
                NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.icon_poi_marker))));
        moveToPoint(point);
        tvSearchTop.setText(destination.toString());
        tvSearchAddr.setText(destination.toString());
        // Province, city, district and snippet are joined with no separator, so parts "P", "C",
        // "D" and "S" read "PCDS".
        tvSearchAddrDown.setText(destination.getProvinceName() + destination.getCityName() + destination.getAdName() + destination.getSnippet());
        // Measured from myLocation, the last position the base class holds.
        tvSearchDistance.setText(formatDistance(myLocation, point));
        llSearchInfo.setVisibility(View.VISIBLE);
    }

    private LatLng destinationPoint() {
        // LatLng takes latitude first, the reverse of the order sendMessage uses.
        return new LatLng(destination.getLatLonPoint().getLatitude(), destination.getLatLonPoint().getLongitude());
    }

    /**
     * The distance follows the walker.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        super.onLocationChanged(aMapLocation);
        // Skipped until a place is chosen, and while the bound view field is not set.
        if (destination != null && tvSearchDistance != null) {
            tvSearchDistance.setText(formatDistance(myLocation, destinationPoint()));
        }
    }

    /**
     * The presenter calls this when the request starts: one send at a time.
     */
    @Override
    public void onActionDone() {
        // Disables the button so a second tap cannot send again while a request runs.
        tvSearchSend.setEnabled(false);
    }

    @Override
    public void onActionReset() {
        // Null-checked because the reset may come when the view field is not set.
        if (tvSearchSend != null) {
            tvSearchSend.setEnabled(true);
        }
    }

    @Override
    public void onResult() {
        // The presenter calls this on a token failure; the base dialog handles it.
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter from calling back into a destroyed screen.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
