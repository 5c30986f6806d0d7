/*
 * Connects a screen that shows vehicle locations grouped by time with its presenter, which is
 * created from a Context and the view.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.GetLocationsByTimesResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;
import java.util.Map;

/**
 * 路径时间契约类
 */
public interface LocationsByTimeContract {

    interface View extends ResultCallback {

        /**
         * Each map key labels one group and maps to that group's list of location entries.
         */
        void showLocations(Map<String, List<GetLocationsByTimesResponse.LocationsBean>> locations);


        void showLoading();

        void hideLoading();

        void showEmpty();
    }

    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
