/*
 * Declares a presenter that loads reservable test-drive times for a city, brand and page id. Its
 * view receives the list of times or an empty signal.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.TestDriverTimesResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface ReservableTimesContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        /**
         * seconds is a boxed Long, so the signature admits null as well as a value.
         */
        public abstract void loadReservableTimes(String city, String brand, String audiPageId, Long seconds);
    }

    public interface View2 extends ResultCallback {
        void showReservableTimes(List<TestDriverTimesResponse.ReservableTimesVo> reservableTimes);
        void showLoading();
        void hideLoading();
        void onTimesEmpty();
    }
}
