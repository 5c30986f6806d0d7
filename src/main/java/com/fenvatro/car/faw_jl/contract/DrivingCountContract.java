/*
 * Ties a driving statistics screen to a presenter that loads counts for one vehicle identifier
 * over a time range. The view can clear old counts, show a new list and toggle loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.DrivingCountListResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

/**
 * 车辆行驶统计数据契约类
 */
public interface DrivingCountContract {

    interface View extends ResultCallback {

        void showDrivingCounts(List<DrivingCountListResponse.ResultBean> counts);

        /**
         * Lets the view empty its current list separately from receiving new counts.
         */
        void clearCounts();

        void showLoading();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }

        public abstract void loadDrivingCount(String vin, long startDate, long endDate);
    }
}
