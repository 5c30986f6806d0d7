/*
 * Shows service stations on a map around the user's position, with the chosen station's details in
 * a panel below the map. The first location fix centres the map and triggers a single
 * nearby-stations request; the answer marks every station and selects the first. The search screen
 * can return one station, which is marked and selected the same way. The selected station is kept
 * in dealer, which the send and call buttons read. Sending goes through a second presenter, whose
 * start and reset callbacks disable and re-enable the send button.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.DealerPointContract;
import com.fenvatro.car.faw_jl.contract.SimpleActionContract;
import com.fenvatro.car.faw_jl.model.response.DealerPointResponse;
import com.fenvatro.car.faw_jl.presenter.DealerPointPresenter;
import com.fenvatro.car.faw_jl.presenter.SendMessagePresenter;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 查找经销网点：附近的服务站，可搜索、拨打电话、把地址发送到车
 */
public class DealerPointActivity extends BaseLocationActivity implements DealerPointContract.View, SimpleActionContract.View2 {

    /** The kind of place sent to the car. */
    private static final String INFORMATION_TYPE = "DEALER";
    /** Stations within this many kilometres count as nearby. */
    private static final float NEARBY_RADIUS = 50f;

    @Bind(R.id.map)
    MapView map;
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
    @Bind(R.id.tv_search_dealer_send)
    TextView tvSearchSend;
    @Bind(R.id.ll_search_info)
    LinearLayout llSearchInfo;
    @Bind(R.id.iv_search_call)
    ImageView ivCall;
    @Bind(R.id.ll_search_title)
    LinearLayout llSearchTitle;

    private DealerPointPresenter presenter;
    private SendMessagePresenter sendMessagePresenter;
    /** The station shown below the map, or null. */
    DealerPointResponse.DataListBean dealer;
    private final List<Marker> dealerMarkers = new ArrayList<>();
    /** The nearby stations are asked for once, at the first fix. */
    private boolean nearbyRequested;

    public static Intent createIntent(Context context) {
        return new Intent(context, DealerPointActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dealer_point;
    }

    @Override
    public void initViews() {
        // mapView and aMap are fields inherited from the base activity; here they are pointed at
        // this screen's map.
        mapView = map;
        aMap = map.getMap();
    }

    @Override
    public void initData() {
        presenter = new DealerPointPresenter(this, this);
        sendMessagePresenter = new SendMessagePresenter(this, this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // super runs first, and myLocation is read only after it returns.
        super.onLocationChanged(aMapLocation);
        // A null myLocation is skipped and the next fix tries again. nearbyRequested stops later
        // fixes from moving the map back and repeating the request.
        if (myLocation != null && !nearbyRequested) {
            nearbyRequested = true;
            moveToPoint(myLocation);
            presenter.loadNearbyDealers(myLocation.latitude, myLocation.longitude, NEARBY_RADIUS);
        }
    }

    @OnClick({R.id.iv_search_close, R.id.tv_search_top, R.id.iv_search_des_myposition, R.id.tv_search_dealer_send, R.id.iv_search_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_close:
                finish();
                break;
            case R.id.tv_search_top:
                // Opens the search screen with the current position and the text now in the top
                // bar. The station picked there comes back through onActivityResult.
                ActivityNavigator.startDealerSearchActivityForResult(this, myLocation, tvSearchTop.getText().toString());
                break;
            case R.id.iv_search_des_myposition:
                moveToPoint(myLocation);
                break;
            case R.id.tv_search_dealer_send:
                // With no station selected yet the tap does nothing. In this call longitude comes
                // before latitude, followed by the joined address and the place kind.
                if (dealer != null) {
                    sendMessagePresenter.sendMessage(dealer.getLon(), dealer.getLat(), addressOf(dealer), INFORMATION_TYPE, true);
                }
                break;
            case R.id.iv_search_call:
                // A missing station and a missing phone number give the same toast.
                if (dealer == null || TextUtils.isEmpty(dealer.getPhone())) {
                    ToastUtils.show(getString(R.string.str_dealer_no_phone));
                } else {
                    // ACTION_DIAL only fills in the dialler and the user still places the call, so
                    // no call permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dealer.getPhone())));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data is handled. The station is read from the
        // extra that DealerSearchActivity sets under EXTRA_DEALER.
        if (requestCode == 1022 && resultCode == RESULT_OK && data != null) {
            DealerPointResponse.DataListBean found = (DealerPointResponse.DataListBean) data.getSerializableExtra(DealerSearchActivity.EXTRA_DEALER);
            tvSearchTop.setText(found.getStationName());
            // This marker joins dealerMarkers, so the next nearby result removes it along with the
            // rest.
            addDealerMarker(found);
            showDealer(found);
        }
    }

    /**
     * Marks every nearby station; the nearest, which comes first, is shown below the map.
     */
    @Override
    public void showDealerPoints(List<DealerPointResponse.DataListBean> dealers) {
        // Old markers are removed first so that a repeated result does not stack markers on the
        // map. This also runs when the new list is empty.
        for (Marker marker : dealerMarkers) {
            marker.remove();
        }
        dealerMarkers.clear();
        // On an empty result the map is left with no markers, and the panel keeps whatever it
        // showed before.
        if (dealers == null || dealers.isEmpty()) {
            ToastUtils.show(getString(R.string.str_dealer_none_nearby));
            return;
        }
        for (DealerPointResponse.DataListBean station : dealers) {
            addDealerMarker(station);
        }
        showDealer(dealers.get(0));
    }

    /**
     * The keyword search belongs to the search screen.
     */
    @Override
    public void showDealerPoint(DealerPointResponse dealer) {
    }

    @Override
    public void showEmpty() {
    }

    private void addDealerMarker(DealerPointResponse.DataListBean station) {
        dealerMarkers.add(aMap.addMarker(new MarkerOptions().position(new LatLng(station.getLat(), station.getLon()))
                .icon(BitmapDescriptorFactory.fromBitmap(NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.icon_dealer_marker)))));
    }

    /**
     * Replaces the selection that the send and call buttons use, fills the panel with the
     * station's name, address and distance from myLocation, and centres the map on the station.
     */
    private void showDealer(DealerPointResponse.DataListBean station) {
        dealer = station;
        LatLng point = new LatLng(station.getLat(), station.getLon());
        tvSearchAddr.setText(station.getStationName());
        tvSearchAddrDown.setText(addressOf(station));
        tvSearchDistance.setText(formatDistance(myLocation, point));
        llSearchInfo.setVisibility(View.VISIBLE);
        moveToPoint(point);
    }

    /** Province, city and street, missing parts left out. */
    private static String addressOf(DealerPointResponse.DataListBean station) {
        // Parts are joined with no separator, and a null or empty part adds nothing. For example,
        // an empty province, city "A" and street "B" give "AB".
        return (TextUtils.isEmpty(station.getProvinceName()) ? "" : station.getProvinceName())
                + (TextUtils.isEmpty(station.getCityName()) ? "" : station.getCityName())
                + (TextUtils.isEmpty(station.getAddress()) ? "" : station.getAddress());
    }

    /**
     * The presenter calls this when the request starts: one send at a time.
     */
    @Override
    public void onActionDone() {
        tvSearchSend.setEnabled(false);
    }

    @Override
    public void onActionReset() {
        // The null check lets this reset run even when the send view is not bound.
        if (tvSearchSend != null) {
            tvSearchSend.setEnabled(true);
        }
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Both presenters are detached, and either may be null if initData never ran.
            presenter.detachView();
        }
        if (sendMessagePresenter != null) {
            sendMessagePresenter.detachView();
        }
    }
}
