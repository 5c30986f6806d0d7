/*
 * Shows one week of driving: a score circle with a message, a two-column summary grid, a
 * four-column grid of bad-habit counts, and a link to a detailed count screen. Views are bound in
 * onCreateView and sized in initView; initData creates the presenter and fills every slot with
 * dash placeholders. lazyLoad asks the presenter for data only while none has arrived, and the
 * presenter answers through showWeekDriveInfos, which rebuilds both item lists and their adapters
 * from the first result. onWeekEmpty and onLoadDone show and hide loading, and onIndex opens a
 * reused fuel dialog.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.model.response.DrivingItemBean;
import com.fenvatro.car.faw_jl.model.response.WeekDriveInfosResponse;
import com.fenvatro.car.faw_jl.contract.WeekDriveInfoContract;
import com.fenvatro.car.faw_jl.presenter.WeekDrivePresenter;
import com.fenvatro.car.faw_jl.ui.adapter.DrivingTotalContentAdapter;
import com.fenvatro.car.faw_jl.ui.adapter.NeedUpdateDrivingAdapter;
import com.fenvatro.car.faw_jl.ui.dialog.FuelDialog;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WeekDrivingFragment extends BaseFragment implements IndexCallback, WeekDriveInfoContract.View2 {

    @Bind(R.id.tv_thistime_time)
    TextView tvThistimeTime;
    @Bind(R.id.cv_thistime_score)
    CircleView cvThistimeScore;
    @Bind(R.id.tv_thistime_score_notice)
    TextView tvThistimeScoreNotice;
    @Bind(R.id.rv_thistime_driving_content)
    RecyclerView rvThistimeDrivingContent;
    @Bind(R.id.tv_thistime_driving_road)
    TextView tvThistimeDrivingRoad;
    @Bind(R.id.rv_thistime_need_change)
    RecyclerView rvThistimeNeedChange;
    @Bind(R.id.tv_thistime_more)
    TextView tvThistimeMore;


    /**
     * Both lists are created once in initData and cleared and refilled on each showWeekDriveInfos
     * call, so the adapters built there always hold these same instances.
     */
    private List<DrivingItemBean> needUpdateItems;
    private List<DrivingItemBean> drivingItems;
    private NeedUpdateDrivingAdapter needUpdateAdapter;
    private DrivingTotalContentAdapter contentAdapter;

    private WeekDrivePresenter presenter;
    private WeekDriveInfosResponse.ResultBean weekResult;
    private FuelDialog fuelDialog;

    /**
     * Set true only after a non-empty result is shown; lazyLoad reads it to skip repeat requests.
     */
    private boolean hasData = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thistime_driving_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        needUpdateItems = new ArrayList<>();
        drivingItems = new ArrayList<>();
        // The fragment is passed as the presenter's view, which is how results come back to
        // showWeekDriveInfos, onWeekEmpty and onLoadDone.
        presenter = new WeekDrivePresenter(getActivity(), this);
        // Passing null takes the placeholder branch, so the grids and score show dashes before any
        // request is made.
        showWeekDriveInfos((List<WeekDriveInfosResponse.ResultBean>) null);
        tvThistimeDrivingRoad.setVisibility(View.GONE);
    }


    @OnClick({R.id.tv_thistime_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_thistime_more:
                // The "week" argument selects the weekly period on the count screen opened from
                // the more link.
                ActivityNavigator.startDrivingCountActivity(getContext(),"week");
                break;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The circle is 390/750 of the screen width, multiplied before dividing so integer
        // division loses little; on a 1080-pixel screen 1080*390/750 gives 561.
        int circleWidth = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) * 390 / 750;
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams1.width = circleWidth;
        layoutParams1.height = circleWidth;
        // For a 1080-pixel screen this gives a 54-pixel top margin and side margins of 540 - 280 =
        // 260, centring the 561-pixel circle.
        layoutParams1.topMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 20;
        layoutParams1.leftMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 2 - circleWidth / 2;
        layoutParams1.rightMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 2 - circleWidth / 2;
        cvThistimeScore.setLayoutParams(layoutParams1);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The notice text reuses the circle's top margin so the gaps above and below the circle
        // match.
        layoutParams2.topMargin = layoutParams1.topMargin;
        tvThistimeScoreNotice.setLayoutParams(layoutParams2);

        rvThistimeDrivingContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvThistimeNeedChange.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields and detaching stops the presenter from calling back into
        // a destroyed view; dropping the dialog makes onIndex build a fresh one next time.
        ButterKnife.unbind(this);
        presenter.detachView();
        fuelDialog = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class inflates the layout lets later steps such as initView
        // use the annotated fields.
        ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onResult() {
        handleResult();
    }

    @Override
    public void showWeekDriveInfos(List<WeekDriveInfosResponse.ResultBean> data) {
        // A null list, an empty list, or a null first entry all count as no data; only the first
        // entry is ever read.
        if (data == null ||data.size()==0||data.get(0) == null) {
            hasData = false;
            weekResult = null;
            tvThistimeTime.setText("——");
            tvThistimeScoreNotice.setText("——");
            drivingItems.clear();
            // Five summary items, the fuel-rate item being the only one flagged true, and seven
            // habit items, matching the rows the data branch builds, so the layout does not change
            // when real values arrive.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", "——", "", false,"——"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", "——", "", true,"——"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "单次行程数", "——", "", false,""));

            needUpdateItems.clear();
            needUpdateItems.add(new DrivingItemBean("急加速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("急减速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("急转弯(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("超速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("未系安全带(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)", "——", "——"));
            // New adapters are built on each call instead of notifying the old ones; the fragment
            // is passed as the summary adapter's IndexCallback.
            contentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(contentAdapter);
            needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(), needUpdateItems);
            rvThistimeNeedChange.setAdapter(needUpdateAdapter);

            cvThistimeScore.setStrNotice("——");
            // "00" stands in for the score in the circle while there is no data.
            cvThistimeScore.setStrScore("00");
        } else {
            hasData = true;
            weekResult = data.get(0);

            String generateTime = DateUtils.formatDateTime("" + weekResult.getGenerateTime());

            //去掉末尾8个字符，后接"至今"

            if (!TextUtils.isEmpty(generateTime) && generateTime.length() > 8) {
                // Strings of eight characters or fewer are kept whole; a 19-character result keeps
                // its first 11 characters.
                generateTime = generateTime.substring(0, generateTime.length() - 8);
            }

            tvThistimeTime.setText(generateTime + "至今");

            drivingItems.clear();
            // Travel time is rounded half-up to a whole number before formatting, so 1234.5
            // becomes 1235. Every value on these lines is a BigDecimal used without a null check,
            // so the result must supply all of them.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", DateUtils.formatDuration(weekResult.getTravelTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()), "", false));
            // Mileage keeps one decimal place, so 12.35 is shown as 12.4 km.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", weekResult.getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString(), "km", false));
            // The extra text reads as the score, then 分，超过, then the rank, then %车主; both numbers
            // are rounded to whole values.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", weekResult.getAvgSpeed().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "km/h", false, weekResult.getSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分，超过" + weekResult.getSpeedRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", weekResult.getFuelConsumerRate().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "%", true, weekResult.getFuelConsumerScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分，超过" + weekResult.getFuelConsumerRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "单次行程数", weekResult.getTravelNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "次", false, ""));

            // Each habit row pairs a rounded count with its rounded score followed by 分, in the
            // same order as the placeholder rows.
            needUpdateItems.clear();
            needUpdateItems.add(new DrivingItemBean("急加速(次)", weekResult.getRapidAccelerateNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), weekResult.getRapidAccelerateScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("急减速(次)", weekResult.getRapidDecelerationNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), weekResult.getRapidDecelerationScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("急转弯(次)", weekResult.getSharpTurnNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), weekResult.getSharpTurnScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("超速(次)", weekResult.getExceedSpeedNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), weekResult.getExceedSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("未系安全带(次)", weekResult.getSafetyBelt().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), weekResult.getSafetyBeltScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)", weekResult.getFatigueDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), weekResult.getFatigueDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)", weekResult.getFaultDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), weekResult.getFaultDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            contentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(contentAdapter);
            needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(), needUpdateItems);
            rvThistimeNeedChange.setAdapter(needUpdateAdapter);

            // The score is rounded before the thresholds are checked, so 89.5 becomes 90 and gets
            // the top message, and 74.5 becomes 75 and gets the middle one.
            long score = weekResult.getScore().setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            cvThistimeScore.setStrNotice("已超过" + weekResult.getScoreRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主");
            cvThistimeScore.setStrScore(score + "");
            if (score >= 90) {
                tvThistimeScoreNotice.setText("赞！您的驾驶行为非常好，请继续保持!");
            } else if (score >= 75 && score < 90) {
                tvThistimeScoreNotice.setText("您的驾驶行为分数还可以更高哦，请继续努力！");
            } else {
                tvThistimeScoreNotice.setText("您的驾驶行为分数较低，开车要认真起来哦！");
            }
        }


    }

    @Override
    public void onWeekEmpty() {
        // The presenter calls this as the request starts; onLoadDone ends it.
        showLoading();
    }

    @Override
    public void onLoadDone() {
        hideLoading();
    }


    @Override
    public void onIndex(int t) {
        // The dialog is created and set up only once per view and shown again on later calls.
        if (fuelDialog == null) {
            fuelDialog = new FuelDialog();
            fuelDialog.setup();
        }
        fuelDialog.show(getActivity());
    }

    // 只在尚未拿到数据时请求
    public void lazyLoad() {
        // The presenter is null until initData runs, so an earlier call does nothing. An empty or
        // failed response leaves hasData false, so a later call asks again.
        if (presenter != null && !hasData) {
            presenter.fetchWeekDriveInfos();
        }
    }
}
