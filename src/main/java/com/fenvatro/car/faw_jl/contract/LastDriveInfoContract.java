/*
 * Connects a latest-drive screen with a presenter whose loadLastDriveInfo takes no arguments, so
 * whatever the request needs comes from the presenter's own state or Context. Results arrive as a
 * list, or as error or empty states.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.LastDriveInfoResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

/**
 * 最新行驶信息契约类
 */
public interface LastDriveInfoContract {

    interface View extends ResultCallback {

        void showLastDriveInfos(List<LastDriveInfoResponse.ResultBean> result);

        void showError();

        void showEmpty();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }

        public abstract void loadLastDriveInfo();
    }
}
