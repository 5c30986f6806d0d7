/*
 * Ties a score screen to its presenter. The same ResultBean list type feeds both a chart and a
 * list, so one response can fill both.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.model.response.ScoreChatResponse;
import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

import java.util.List;

/**
 * 分数契约类
 */
public interface ScoreChatContract {

    interface View extends ResultCallback {

        void showScoreChart(List<ScoreChatResponse.ResultBean> scoreChart);

        /**
         * Takes the same element type as showScoreChart, so one list can be passed to both.
         */
        void showScoreList(List<ScoreChatResponse.ResultBean> scoreList);
    }


    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }
    }
}
