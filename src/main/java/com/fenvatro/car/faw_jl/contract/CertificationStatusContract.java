/*
 * Declares a presenter with no operations of its own and a view that receives one certification
 * status entry and the vehicle user list.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehicleUserListResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface CertificationStatusContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }
    }

    /**
     * Besides the two data callbacks, the view gets separate signals for empty results, refresh,
     * completion and loading state.
     */
    interface View2 extends ResultCallback {
        void showCertificationStatus(CertificationStatusResponse.ListBean certificate);
        void showVehicleUsers(GetVehicleUserListResponse vehicleUsers);
        void onLoadDone();
        void showLoading();
        void onEmpty();
        void hideLoading();
        void onRefresh();
    }
}
