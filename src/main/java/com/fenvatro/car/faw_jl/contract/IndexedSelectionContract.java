/*
 * Pairs a view with a presenter constructed from a Context and that view; the view selects an item
 * by integer index, shows errors and toggles loading.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface IndexedSelectionContract {

    interface View extends ResultCallback {

        void selectIndex(int index);

        void showError();

        void showLoading();

        void hideLoading();
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
