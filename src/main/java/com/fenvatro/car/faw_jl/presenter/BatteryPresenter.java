/*
 * Loads the battery energy figure for a view and maps a numeric status to a display color.
 * fetchBatteryEnergy picks one of three sources: nothing when offline, a bundled asset JSON when
 * the user is not a car owner, or a network query for owners whose reply is observed on the main
 * thread. Every outcome ends in view.showBatteryEnergy, with null meaning no data. Each view call
 * is guarded because detachView can clear the view.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.model.request.BatteryAlarmQueryRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.BatteryResponse;
import com.fenvatro.car.faw_jl.contract.BatteryContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.AppPrefs;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BatteryPresenter extends BatteryContract.Presenter {
    public BatteryPresenter(Context context, BatteryContract.View2 view) {
        super(context, view);
        // attachView runs after super has already stored the view so that the attach hook
        // executes; in LoadingPresenter that hook also pushes 0 into the loading subject.
        attachView(view);
    }

    public void fetchBatteryEnergy() {
        // The network check comes before the owner check, so an offline non-owner also gets null
        // instead of the asset data. No toast is shown on this path.
        if (!NetworkUtils.isNetworkAvailable(context)) {

            if (view != null) {
                view.showBatteryEnergy(null);
            }

        } else {
            if (!AppPrefs.isCarOwner()) {
                // The asset key is the same path the owner request uses, so the local JSON stands
                // in for that endpoint. If parsing yields null, the view is not called at all.
                String sourceJson = AssetHelper.readAssetJson("battery-alarm/batteryEnergy/query");
                BatteryResponse response = JsonUtils.fromJson(sourceJson, BatteryResponse.class);
                if (view != null && response != null) {
                    view.showBatteryEnergy(response.getBatteryEnergy());
                }
            } else {
                BatteryAlarmQueryRequest request = new BatteryAlarmQueryRequest("battery-alarm/batteryEnergy/query");
                // The request runs on the io scheduler and is observed on the main thread, so the
                // callbacks below update the view from the main thread.
                ApiClient.getInstance().createService(ApiService.class)
                        .getBatteryInfo(request.getFullPath(), request.getQuery())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .compose(observeLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {
                            @Override
                            public void onNext(Object o) {
                                BatteryResponse batteryResponse = (BatteryResponse) o;
                                handleBatteryResponse(batteryResponse);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                if (view != null) {
                                    view.showBatteryEnergy(null);
                                }
                            }

                            public void handleBatteryResponse(BatteryResponse batteryResponse) {
                                // Only SUCCEED shows data; any other status is shown as null, with
                                // no toast.
                                if (batteryResponse.status.equals(BaseResponse.Status.SUCCEED)) {
                                    if (view != null) {
                                        view.showBatteryEnergy(batteryResponse.getBatteryEnergy());
                                    }
                                } else {
                                    if (view != null) {
                                        view.showBatteryEnergy(null);
                                    }
                                }
                            }
                        });
            }
        }
    }


    public int getStatusColor(int status) {
        // Starts from the status-0 color so that codes outside 0 to 2 pass through default
        // unchanged. For example, status 5 returns the same color as status 0, and status 1
        // returns color_fc591c.
        int statusColor = BaseApplication.getAppContext().getResources().getColor(R.color.color_07b8ff);
        switch (status) {
            case 0:
                statusColor = BaseApplication.getAppContext().getResources().getColor(R.color.color_07b8ff);
                break;
            case 1:
                statusColor = BaseApplication.getAppContext().getResources().getColor(R.color.color_fc591c);
                break;
            case 2:
                statusColor = BaseApplication.getAppContext().getResources().getColor(R.color.color_f5d018);
                break;
            default:
                break;
        }
        return statusColor;
    }

}
