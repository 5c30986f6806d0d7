/*
 * Connects a driving route screen, which draws a list of location points, with a presenter that is
 * asked to load the route between two times.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.DriveRouteResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

/**
 * 行驶路径契约类
 */
public interface DriveRouteContract {

    interface View extends ResultCallback {

        void showRoute(List<DriveRouteResponse.LocationsBean> route);

        void showLoading();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }

        /**
         * The two long values bound the requested span; the implementing presenter decides their
         * unit.
         */
        public abstract void loadDriveRoute(long startDate, long endDate);
    }
}
