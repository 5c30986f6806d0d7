/*
 * Declares a presenter with no operations of its own and a view that receives yearly drive result
 * beans, an empty signal or a completion signal.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.YearDriveInfoResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface YearDriveInfoContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }
    }

    interface View2 extends ResultCallback {
        void onYearEmpty();
        void showYearDriveInfos(List<YearDriveInfoResponse.ResultBean> yearDriveInfos);
        void onLoadDone();
    }
}
