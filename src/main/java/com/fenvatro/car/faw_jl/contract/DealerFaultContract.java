/*
 * Declares the contract between one screen and its presenter; the screen shows dealer details and
 * recent vehicle faults. The presenter is built from a Context and the view, and takes its loading
 * behavior from LoadingPresenter.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.GetDealerInfoResponse;
import com.fenvatro.car.faw_jl.model.response.QueryLatestFaultsResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

/**
 * 经销商和故障契约类
 */
public interface DealerFaultContract {

    interface View extends ResultCallback {

        void showDealerInfo(GetDealerInfoResponse.DataBean dealerInfo);

        /**
         * Takes the whole faults response, unlike showDealerInfo, which receives only its data
         * object.
         */
        void showLatestFaults(QueryLatestFaultsResponse latestFaults);

        void showError();

        void showEmpty();

        void showFaultsLoading();

        void hideFaultsLoading();

        void showRetry();

        void showNoNetwork();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
