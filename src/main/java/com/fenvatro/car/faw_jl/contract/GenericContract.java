/*
 * Declares a presenter that submits, deletes and updates bookings, and a view with loading, empty
 * and refresh signals.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface GenericContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void submitBooking(long time, String param, String query);

        /**
         * Delete identifies a booking by a time String, while submit and update take the time as a
         * long.
         */
        public abstract void deleteBooking(String time);

        public abstract void updateBooking(String ac, long time, String param, String query);
    }

    interface View2 extends ResultCallback {
        void showLoading();
        void onEmpty();
        void hideLoading();
        void onRefresh();
    }
}
