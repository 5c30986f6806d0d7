/*
 * Lets the user pick how many minutes, from 1 to 30, the engine runs after a remote start, and
 * saves each pick as soon as it is made. initData has VehicleConfigPresenter load the vehicle
 * config, and the stored value comes back through selectIndex to set both the picker and the big
 * number. Each later turn of the picker updates the number and calls setEngineTime. The presenter
 * is made in initData and detached in onDestroy.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.Bind;
import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.IndexedSelectionContract;
import com.fenvatro.car.faw_jl.presenter.VehicleConfigPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TimeScoreView;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;

/**
 * 发动机时长：远程启动后发动机运行的分钟数，选中即保存
 */
public class EngineTimeActivity extends BaseActivity implements IndexedSelectionContract.View,
        NumberPickerView.OnValueChangeListener {

    /**
     * Run times offered, in minutes.
     */
    private static final int MIN_MINUTES = 1, MAX_MINUTES = 30;

    @Bind(R.id.titleview_enginetime)
    TitleView titleviewEnginetime;
    @Bind(R.id.picker_act_enginetime)
    NumberPickerView pickerActEnginetime;
    @Bind(R.id.tsv_act_engine)
    TimeScoreView timeScoreView;
    @Bind(R.id.iv_title_bg)
    ImageView ivTitleBg;

    private VehicleConfigPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, EngineTimeActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_engine_time;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewEnginetime, ivTitleBg);
        pickerActEnginetime.setMinValue(MIN_MINUTES);
        pickerActEnginetime.setMaxValue(MAX_MINUTES);
        // Without wrapping, scrolling past 30 stops there instead of jumping back to 1.
        pickerActEnginetime.setWrapSelectorWheel(false);
        pickerActEnginetime.setOnValueChangedListener(this);
    }

    @Override
    public void initData() {
        presenter = new VehicleConfigPresenter(this, this);
        presenter.loadVehicleConfig();
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // The number is updated before the save call, so it shows the pick whatever the save later
        // reports.
        timeScoreView.setTvBigText(String.valueOf(newVal));
        presenter.setEngineTime(newVal);
    }

    /**
     * The stored run time, in minutes; one outside the offered range is not shown.
     */
    @Override
    public void selectIndex(int index) {
        // A stored value such as 0 or 45 leaves the picker and the big number as they were.
        if (index >= MIN_MINUTES && index <= MAX_MINUTES) {
            pickerActEnginetime.setValue(index);
            timeScoreView.setTvBigText(String.valueOf(index));
        }
    }

    /**
     * Saving has ended; the presenter has toasted how.
     */
    @Override
    public void showError() {
    }

    @Override
    public void onResult() {
        // The presenter's onResult is answered with the base class's token-failure dialog.
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If the activity closes before initData has run, the presenter is still null here.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
