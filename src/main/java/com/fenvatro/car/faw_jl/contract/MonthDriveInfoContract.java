/*
 * Declares a presenter that loads drive information for a number of months given as an int. Its
 * view receives the list of monthly result beans, an empty signal or a completion signal.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.MonthDriveInfoResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface MonthDriveInfoContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void loadDriveInfos(int months);
    }

    interface View2 extends ResultCallback {
        void onEmpty();
        void showMonthDriveInfo(List<MonthDriveInfoResponse.ResultBean> monthDriveInfos);
        void onLoadDone();
    }
}
