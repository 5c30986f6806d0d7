/*
 * Declares a presenter that loads provinces and cities in one call. Its view receives the list of
 * province beans, or an empty signal, along with show and hide loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.AllProsAndCitiesResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

public interface ProvincesContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void loadProvincesAndCities();
    }

    interface View2 extends ResultCallback {
        void showProvinces(List<AllProsAndCitiesResponse.ProvincesBean> provinces);
        void showLoading();
        void onProvincesEmpty();
        void hideLoading();
    }
}
