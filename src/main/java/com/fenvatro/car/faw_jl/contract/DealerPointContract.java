/*
 * Links a dealer outlet screen to a presenter that can search outlets by keyword with paging, or
 * find outlets near a coordinate. Results come back either as one response or as a list of outlet
 * entries.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.DealerPointResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

/**
 * 经销商网点契约类
 */
public interface DealerPointContract {

    interface View extends ResultCallback {

        void showDealerPoint(DealerPointResponse dealer);

        void showDealerPoints(List<DealerPointResponse.DataListBean> dealers);

        void showEmpty();

        void showLoading();

        void hideLoading();
    }

    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }

        /**
         * Abstract, so each concrete presenter decides how keyword, page size and page index form
         * the request.
         */
        public abstract void loadDealerPoints(String keyword, int pageSize, int pageIndex);

        public abstract void loadNearbyDealers(double latitude, double longitude, float radio);
    }
}
