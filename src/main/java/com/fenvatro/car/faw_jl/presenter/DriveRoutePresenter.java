/*
 * Fetches the location points recorded between two times and hands a thinned route to a
 * DriveRouteContract view. Live data and, for non-owners, bundled sample JSON stored under the
 * same path both pass through filterLocations before showRoute. filterLocations removes points
 * near (0,0) and points within the movement threshold of the last kept point.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.DriveRouteRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.DriveRouteResponse;
import com.fenvatro.car.faw_jl.contract.DriveRouteContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DriveRoutePresenter extends DriveRouteContract.Presenter {
    public DriveRoutePresenter(Context context, DriveRouteContract.View view) {
        super(context, view);
        attachView(view);
    }

    /**
     * The live path calls showRoute only for a non-null, non-empty list. The sample path filters
     * whatever list the asset holds.
     */
    @Override
    public void loadDriveRoute(long startDate, long endDate) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else if (!AppPrefs.isCarOwner()){
            // Not a car owner: answer from bundled sample data
            DriveRouteResponse response = JsonUtils.fromJson(AssetHelper.readAssetJson(
                    "location/public/location/getLocations"), DriveRouteResponse.class);
            if (view != null && response != null) {
                view.showRoute(filterLocations(response.getLocations()));
            }
        }else {
            // The time range is forwarded to the request exactly as given.
            DriveRouteRequest request = new DriveRouteRequest("location/public/location/getLocations", startDate, endDate);
            ApiClient.getInstance().createService(ApiService.class)
                    .getLocations(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object response) {
                            handleResponse((DriveRouteResponse) response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null) {
                                view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.hideLoading();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        // On SUCCEED, a null or empty location list leads to no view call at all.
                        // Other statuses get the usual handling: user.0032 calls onResult,
                        // SYS.0015 shows a toast and then calls onResult, and any other code shows
                        // the mapped message or the server's message.
                        public void handleResponse(DriveRouteResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null && response.getLocations() != null && response.getLocations().size() > 0) {
                                    view.showRoute(filterLocations(response.getLocations()));
                                }
                            } else {
                                if (response.errorCode.equals("user.0032")) {
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                }
                            }
                        }
                    });
        }
    }

    // Drops (0,0) points and points that barely moved from the previous one
    private List<DriveRouteResponse.LocationsBean> filterLocations(List<DriveRouteResponse.LocationsBean> locations){
        // Output beans are built with the two-argument constructor from latitude and longitude
        // alone, so the caller receives new objects, not the input beans.
        List<DriveRouteResponse.LocationsBean> result = new ArrayList<>();
        for (int i = 0; i < locations.size(); i++) {
            // A point counts as (0,0) only when both coordinates are within 0.0001 of zero. For
            // example, (0.00005, -0.00003) is dropped but (0.00005, 0.0002) is kept.
            if (Math.abs(locations.get(i).getLatitude() - 0.0) < 0.0001 && Math.abs(locations.get(i).getLongitude() - 0.0) < 0.0001){
                continue;
            }
            // Each point is compared with the last kept point, not with the raw point before it.
            // A slow drift of 0.000008 per point therefore keeps a point once the total movement
            // passes the threshold.
            if (!result.isEmpty()){
                DriveRouteResponse.LocationsBean last = result.get(result.size() - 1);
                // A point is kept if either coordinate differs from the last kept point by more
                // than 0.00001. With the last kept point at (30.0, 120.0), (30.000005, 120.000005)
                // is dropped and (30.00002, 120.0) is kept.
                if (Math.abs(locations.get(i).getLatitude() - last.getLatitude()) > 0.00001
                        || Math.abs(locations.get(i).getLongitude() - last.getLongitude()) > 0.00001){
                    result.add(new DriveRouteResponse.LocationsBean(locations.get(i).getLatitude(), locations.get(i).getLongitude()));
                }
            }else {
                // The first point not near (0,0) is always kept and becomes the reference for the
                // next comparison.
                result.add(new DriveRouteResponse.LocationsBean(locations.get(i).getLatitude(), locations.get(i).getLongitude()));
            }
        }
        // Input that is empty or holds only (0,0) points gives an empty list.
        return result;
    }
}
