/*
 * Declares a presenter that loads drive history for a year given as an int. Its view receives the
 * list of total result beans, an empty signal or a completion signal.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.TotalDriveInfoResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface TotalDriveInfoContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void loadDriveHistory(int year);
    }

    interface View2 extends ResultCallback {
        void onTotalEmpty();
        void showTotalDriveInfo(List<TotalDriveInfoResponse.ResultBean> totalInfos);
        void onLoadDone();
    }
}
