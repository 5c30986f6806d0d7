/*
 * Shows seven driving-behavior rows: rapid acceleration, rapid deceleration, sharp turns,
 * speeding, unbuckled seat belt, fatigue and driving with a fault. Each row comes from one
 * inflated layout and uses shared child ids for a title, a count and a third field. The
 * constructors inflate and cache the rows, and bindData fills every row from a
 * DrivingCountListResponse result. The type argument only chooses the third field: the "recent"
 * type shows each behavior's time through DateUtils.formatDuration, and any other type shows its
 * score followed by a fixed suffix. Titles and counts are written the same way in both cases.
 */
package com.fenvatro.car.faw_jl.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.model.response.DrivingCountListResponse;

import java.math.BigDecimal;

/**
 * Extends LinearLayout only to act as the parent of the inflated rows; it adds no measuring or
 * drawing of its own.
 */
public class DrivingWaitingBehaviorView extends LinearLayout {
    /**
     * Cached row views, assigned once in initViews in layout id order input_1_edt to input_7_edt.
     * Each row's children are looked up through that row because the ids repeat across rows.
     */
    private View rapidAccelerateView;
    private View rapidDecelerationView;
    private View sharpTurnView;
    private View exceedSpeedView;
    private View safetyBeltView;
    private View fatigueDriveView;
    private View faultDriveView;

    /**
     * Needed by initViews for the LayoutInflater, so each constructor sets it before inflating.
     */
    private Context context;

    /**
     * All three constructors end the same way, so a view made in code or from XML has its rows
     * cached before bindData is called.
     */
    public DrivingWaitingBehaviorView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Used when inflating from XML; attrs go to LinearLayout and are not read here.
     */
    public DrivingWaitingBehaviorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    /**
     * Same as the other constructors; defStyleAttr goes only to the superclass.
     */
    public DrivingWaitingBehaviorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Each getter used in either branch must return a non-null BigDecimal, because setScale is
     * called on it directly. A single null throws and leaves the rows before it already updated.
     * Counts are rounded half-up to whole numbers, so 3.5 events shows 4 and 2.49 shows 2. Both
     * branches rewrite all twenty-one text fields, so switching types on a reused view leaves no
     * text from the earlier bind.
     */
    public void bindData(DrivingCountListResponse.ResultBean result, String type) {
        // The recent branch rounds each time value half-up to a long before formatting it, so
        // 125.5 becomes 126 and is passed to DateUtils.formatDuration. The other branch rounds
        // each score half-up and appends the score suffix, so 79.5 shows as 80 followed by that
        // suffix. A null or unrecognised type takes the score branch. Both branches fill the rows
        // in the same order. In the score branch the rapid-deceleration count has an empty string
        // prepended, which leaves its text unchanged.
        if ("recent".equals(type)) {
            ((TextView) (rapidAccelerateView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("急加速(次)");
            ((TextView) (rapidAccelerateView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getRapidAccelerateNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (rapidAccelerateView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(DateUtils.formatDuration(result.getRapidAccelerateTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));

            ((TextView) (rapidDecelerationView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("急减速(次)");
            ((TextView) (rapidDecelerationView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getRapidDecelerationNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (rapidDecelerationView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(DateUtils.formatDuration(result.getRapidDecelerationTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));

            ((TextView) (sharpTurnView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("急转弯(次)");
            ((TextView) (sharpTurnView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getSharpTurnNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (sharpTurnView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(DateUtils.formatDuration(result.getSharpTurnTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));

            ((TextView) (exceedSpeedView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("超速(次)");
            ((TextView) (exceedSpeedView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getExceedSpeedNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (exceedSpeedView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(DateUtils.formatDuration(result.getExceedSpeedTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));

            ((TextView) (safetyBeltView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("未系安全带(次)");
            ((TextView) (safetyBeltView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getSafetyBelt().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (safetyBeltView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(DateUtils.formatDuration(result.getSafetyBeltTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));

            ((TextView) (fatigueDriveView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("疲劳驾驶(次)");
            ((TextView) (fatigueDriveView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getFatigueDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (fatigueDriveView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(DateUtils.formatDuration(result.getFatigueDriveTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));

            ((TextView) (faultDriveView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("带故障驾驶(次)");
            ((TextView) (faultDriveView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getFaultDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (faultDriveView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(DateUtils.formatDuration(result.getFaultDriveTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));
        } else {
            ((TextView) (rapidAccelerateView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("急加速(次)");
            ((TextView) (rapidAccelerateView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getRapidAccelerateNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (rapidAccelerateView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(result.getRapidAccelerateScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");

            ((TextView) (rapidDecelerationView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("急减速(次)");
            ((TextView) (rapidDecelerationView.findViewById(R.id.tv_item_driving_needupdate_content))).setText("" + result.getRapidDecelerationNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (rapidDecelerationView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(result.getRapidDecelerationScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");

            ((TextView) (sharpTurnView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("急转弯(次)");
            ((TextView) (sharpTurnView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getSharpTurnNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (sharpTurnView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(result.getSharpTurnScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");

            ((TextView) (exceedSpeedView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("超速(次)");
            ((TextView) (exceedSpeedView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getExceedSpeedNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (exceedSpeedView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(result.getExceedSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");

            ((TextView) (safetyBeltView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("未系安全带(次)");
            ((TextView) (safetyBeltView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getSafetyBelt().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (safetyBeltView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(result.getSafetyBeltScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");

            ((TextView) (fatigueDriveView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("疲劳驾驶(次)");
            ((TextView) (fatigueDriveView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getFatigueDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (fatigueDriveView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(result.getFatigueDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");

            ((TextView) (faultDriveView.findViewById(R.id.tv_item_driving_needupdate_title))).setText("带故障驾驶(次)");
            ((TextView) (faultDriveView.findViewById(R.id.tv_item_driving_needupdate_content))).setText(result.getFaultDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (faultDriveView.findViewById(R.id.tv_item_driving_needupdate_time))).setText(result.getFaultDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分");
        }
    }

    /**
     * Inflates with attachToRoot true, so the returned view is this view and the rows become its
     * children. All seven ids must exist in the layout; a missing one leaves its field null, and
     * bindData then throws on that row.
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_driving_wating_behavior_layout, this, true);
        rapidAccelerateView = view.findViewById(R.id.input_1_edt);
        rapidDecelerationView = view.findViewById(R.id.input_2_edt);
        sharpTurnView = view.findViewById(R.id.input_3_edt);
        exceedSpeedView = view.findViewById(R.id.input_4_edt);
        safetyBeltView = view.findViewById(R.id.input_5_edt);
        fatigueDriveView = view.findViewById(R.id.input_6_edt);
        faultDriveView = view.findViewById(R.id.input_7_edt);

    }


}
