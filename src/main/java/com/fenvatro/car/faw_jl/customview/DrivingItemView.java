/*
 * Shows one driving summary as five stat rows inflated from a shared layout, where every row
 * reuses the same child ids for icon, name, value and unit. The constructors inflate the layout
 * and cache the rows. bindData then fills them from a DrivingCountListResponse result, rounding
 * each BigDecimal half-up, and adds score and rank lines plus a trip-count row only for the week,
 * month and year types. The fuel-rate row's help icon opens a FuelDialog that is built on the
 * first click and reused afterwards.
 */
package com.fenvatro.car.faw_jl.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.model.response.DrivingCountListResponse;
import com.fenvatro.car.faw_jl.ui.dialog.FuelDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.math.BigDecimal;

public class DrivingItemView extends LinearLayout {

    /**
     * Row views cached by initViews; child lookups go through these rows because every row uses
     * the same child ids.
     */
    private View timeView;
    private View mileageView;
    private View avgSpeedView;
    private View fuelRateView;
    private View tripCountView;

    /**
     * Used for inflation and, on help-icon clicks, cast to FragmentActivity to host the dialog.
     */
    private Context context;

    /**
     * Created lazily on the first help-icon click and reused for every later click on this view.
     */
    private FuelDialog fuelDialog;


    /**
     * Each constructor stores the context before calling initViews, which needs it for the
     * LayoutInflater.
     */
    public DrivingItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DrivingItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public DrivingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * Every BigDecimal getter read here must return non-null, or its setScale call throws
     * NullPointerException and leaves the rows set before it already updated. Values are rounded
     * half-up: a mileage of 12.45 at scale 1 shows 12.5, and an average speed of 59.5 at scale 0
     * shows 60.
     */
    public void bindData(DrivingCountListResponse.ResultBean result, String type) {

        ((ImageView) (timeView.findViewById(R.id.iv_item_driving))).setImageDrawable(getResources().getDrawable(R.mipmap.icon_time));

        ((TextView) (timeView.findViewById(R.id.tv_item_driving_name))).setText("行驶时间");

        ((TextView) (timeView.findViewById(R.id.tv_item_driving_content))).setText(DateUtils.formatDuration(result.getTravelTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()));

        ((ImageView) (mileageView.findViewById(R.id.iv_item_driving))).setImageDrawable(getResources().getDrawable(R.mipmap.icon_mileage));

        ((TextView) (mileageView.findViewById(R.id.tv_item_driving_name))).setText("行驶里程");
        ((TextView) (mileageView.findViewById(R.id.tv_item_driving_content))).setText(result.getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString());
        ((TextView) (mileageView.findViewById(R.id.tv_item_driving_unit))).setText("km");

        // Aggregate periods get score and rank text and the trip-count row. Any other type,
        // including null, only hides the trip-count row, because equals called on a literal
        // accepts null.
        if ("week".equals(type) || "month".equals(type) || "year".equals(type)) {
            // The text gives the score and then the rank percentage, both whole numbers; a speed
            // score of 86.6 and a rank of 72.4 show as 87 and 72.
            avgSpeedView.findViewById(R.id.tv_desc).setVisibility(VISIBLE);
            ((TextView) (avgSpeedView.findViewById(R.id.tv_desc))).setText(result.getSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP) + "分，超过" + result.getSpeedRank().setScale(0, BigDecimal.ROUND_HALF_UP) + "%车主");
            fuelRateView.findViewById(R.id.tv_desc).setVisibility(VISIBLE);
            ((TextView) (fuelRateView.findViewById(R.id.tv_desc))).setText(result.getFuelConsumerScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分，超过" + result.getFuelConsumerRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主");

            // The row is made visible explicitly because an earlier bind of the same view with
            // another type may have hidden it.
            tripCountView.setVisibility(VISIBLE);

            ((ImageView) (tripCountView.findViewById(R.id.iv_item_driving))).setImageDrawable(getResources().getDrawable(R.mipmap.icon_avgspeed));

            ((TextView) (tripCountView.findViewById(R.id.tv_item_driving_name))).setText("单次行程数");
            ((TextView) (tripCountView.findViewById(R.id.tv_item_driving_content))).setText(result.getTravelNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
            ((TextView) (tripCountView.findViewById(R.id.tv_item_driving_unit))).setText("次");
        } else {
            // GONE rather than INVISIBLE, so the row takes no space in the LinearLayout.
            tripCountView.setVisibility(GONE);
        }

        ((ImageView) (avgSpeedView.findViewById(R.id.iv_item_driving))).setImageDrawable(getResources().getDrawable(R.mipmap.icon_avgspeed));

        ((TextView) (avgSpeedView.findViewById(R.id.tv_item_driving_name))).setText("平均车速");

        ((TextView) (avgSpeedView.findViewById(R.id.tv_item_driving_content))).setText(result.getAvgSpeed().setScale(0, BigDecimal.ROUND_HALF_UP).toString());

        ((TextView) (avgSpeedView.findViewById(R.id.tv_item_driving_unit))).setText("km/h");

        // Each bind sets a new listener that replaces the previous one; all of them share the
        // single fuelDialog field.
        fuelRateView.findViewById(R.id.iv_doubt).setVisibility(VISIBLE);
        fuelRateView.findViewById(R.id.iv_doubt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler for the NBS instrumentation agent.
                NBSEventTraceEngine.onClickEventEnter(v, this);

                // setup runs only once, when the dialog is first created.
                if (fuelDialog == null){
                    fuelDialog =new FuelDialog();
                    fuelDialog.setup();
                }

                // Throws ClassCastException unless the view was created with a FragmentActivity
                // context.
                fuelDialog.show((FragmentActivity)context);
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        ((ImageView) (fuelRateView.findViewById(R.id.iv_item_driving))).setImageDrawable(getResources().getDrawable(R.mipmap.icon_avgecon));
        ((TextView) (fuelRateView.findViewById(R.id.tv_item_driving_name))).setText("油耗率");
        ((TextView) (fuelRateView.findViewById(R.id.tv_item_driving_content))).setText(result.getFuelConsumerRate().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        ((TextView) (fuelRateView.findViewById(R.id.tv_item_driving_unit))).setText("%");
    }

    /**
     * Inflating with attachToRoot true returns this view itself, so the rows are found among its
     * children. Ids input_1_edt to input_5_edt map in order to time, mileage, average speed, fuel
     * rate and trip count.
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_driving_group_layout, this, true);
        timeView = view.findViewById(R.id.input_1_edt);
        mileageView = view.findViewById(R.id.input_2_edt);
        avgSpeedView = view.findViewById(R.id.input_3_edt);
        fuelRateView = view.findViewById(R.id.input_4_edt);
        tripCountView = view.findViewById(R.id.input_5_edt);
    }


}
