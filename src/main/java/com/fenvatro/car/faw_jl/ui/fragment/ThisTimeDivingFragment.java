/*
 * Shows the most recent trip's score, time range, summary figures and driving-behaviour counts.
 * initData creates a DriveInfoPresenter that keeps this fragment as its view and asks it for the
 * last trip. The presenter answers through showLastDriveInfos, which either fills every widget
 * with dash placeholders or formats the first result, and rebuilds both grid adapters each time.
 * The summary adapter receives this fragment as its IndexCallback, whose onIndex opens a fuel
 * dialog, and two clickable text views route through onViewClicked to other screens. hasDriveData
 * records which branch ran last, so refreshIfEmpty reloads only after an empty answer.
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
import com.fenvatro.car.faw_jl.contract.LastDriveInfoContract;
import com.fenvatro.car.faw_jl.presenter.DriveInfoPresenter;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.DeviceUtils;
import com.fenvatro.car.faw_jl.model.response.DriveContentBean;
import com.fenvatro.car.faw_jl.model.response.DrivingItemBean;
import com.fenvatro.car.faw_jl.model.response.LastDriveInfoResponse;
import com.fenvatro.car.faw_jl.ui.adapter.DrivingTotalContentAdapter;
import com.fenvatro.car.faw_jl.ui.adapter.NeedUpdateDrivingAdapter;
import com.fenvatro.car.faw_jl.ui.dialog.FuelDialog;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Tab本次行程
 *
 */

public class ThisTimeDivingFragment extends BaseFragment implements IndexCallback, LastDriveInfoContract.View {


    @Bind(R.id.cv_thistime_score)
    CircleView cvScore;
    @Bind(R.id.tv_thistime_score_notice)
    TextView tvThistimeScoreNotice;
    @Bind(R.id.tv_thistime_time)
    TextView tvThistimeTime;
    @Bind(R.id.rv_thistime_driving_content)
    RecyclerView rvThistimeDrivingContent;
    @Bind(R.id.tv_thistime_driving_road)
    TextView tvThistimeDrivingRoad;
    @Bind(R.id.rv_thistime_need_change)
    RecyclerView rvThistimeNeedChange;
    @Bind(R.id.tv_thistime_more)
    TextView tvThistimeMore;

    private DrivingTotalContentAdapter totalContentAdapter;
    private NeedUpdateDrivingAdapter needUpdateAdapter;
    /**
     * Trip summary handed to the course screen on a road click; null until a trip is loaded, and
     * reset to null when an answer has no trip.
     */
    private DriveContentBean driveContent;
    /**
     * Created in initData; refreshIfEmpty treats null as not yet initialised and skips the reload.
     */
    private DriveInfoPresenter presenter;
    private LastDriveInfoResponse.ResultBean lastDriveResult;
    /**
     * Built on the first onIndex and reused after that; onDestroyView drops it so the next view
     * gets a fresh one.
     */
    private FuelDialog fuelDialog;
    /**
     * True only after the last answer carried a trip; refreshIfEmpty depends on it.
     */
    private boolean hasDriveData;
    /**
     * Both lists are replaced with new instances on every showLastDriveInfos call and handed to
     * new adapters.
     */
    private List<DrivingItemBean> drivingItems, needUpdateItems;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thistime_driving_layout;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        //CircleView评分布局设置大小
        final int circleViewSize = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) * 390 / 750;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.width = circleViewSize;
        params.height = circleViewSize;
        // Top margin is a twentieth of the width, which is 54 px at 1080.
        params.topMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 20;
        // Equal side margins of half the width minus half the diameter centre the circle: at 1080
        // that is 540 - 280 = 260 px on each side.
        params.leftMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 2 - circleViewSize / 2;
        params.rightMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 2 - circleViewSize / 2;
        cvScore.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The notice text below the circle gets the same top spacing as the circle.
        params2.topMargin = params.topMargin;
        tvThistimeScoreNotice.setLayoutParams(params2);

        // Two columns lay the four summary items out as a 2 x 2 grid; four columns put the seven
        // behaviour items into rows of four and three.
        rvThistimeDrivingContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvThistimeNeedChange.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    protected void initData() {
        // The presenter holds this fragment as its view, which is why onDestroyView detaches it.
        presenter = new DriveInfoPresenter(getActivity(), this);
        presenter.loadLastDriveInfo();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the inflated view; ButterKnife.unbind in onDestroyView
        // clears them again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Detaching stops the presenter reporting to a fragment without a view; dropping the
        // dialog makes onIndex build a new one next time.
        presenter.detachView();
        fuelDialog = null;
    }

    @OnClick({R.id.tv_thistime_driving_road, R.id.tv_thistime_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_thistime_driving_road:
                // driveContent is null when the last answer had no trip, and it is passed on as it
                // is.
                ActivityNavigator.startDrivingCourseActivity(getActivity(), driveContent);
                break;
            case R.id.tv_thistime_more://更多
                ActivityNavigator.startDrivingCountActivity(getContext(), "recent");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLastDriveInfos(List<LastDriveInfoResponse.ResultBean> resultBeans) {
        // New lists on each call, so adapters from an earlier call keep their own data rather than
        // seeing these changes.
        needUpdateItems = new ArrayList<>();
        drivingItems = new ArrayList<>();
        // A null or empty list, or a null first element, all mean no trip; only the first element
        // is ever shown.
        if (resultBeans == null || resultBeans.size() == 0 || resultBeans.get(0) == null) {
            //当前没有行程相关信息
            hasDriveData = false;
            lastDriveResult = null;
            driveContent = null;
            // Placeholder branch: every value becomes a dash and the score reads 00. It keeps the
            // same item count and order as the data branch, so both grids keep their shape.
            tvThistimeTime.setText("——");
            tvThistimeScoreNotice.setText("——");

            needUpdateItems.clear();

            drivingItems.clear();
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", "——", "", true, ""));

            needUpdateItems.add(new DrivingItemBean("急加速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("急减速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("急转弯(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("超速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("未系安全带(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)", "——", "——"));

            // The summary adapter gets this fragment as its IndexCallback, which leads to onIndex
            // and the fuel dialog.
            totalContentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(totalContentAdapter);

            needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(), needUpdateItems);
            rvThistimeNeedChange.setAdapter(needUpdateAdapter);

            cvScore.setStrScore("00");
            cvScore.setStrNotice("——");

        } else {
            //当前刚结束一次行程
            hasDriveData = true;
            LastDriveInfoResponse.ResultBean lastTravelInfo = resultBeans.get(0);
            lastDriveResult = lastTravelInfo;
            String strTimeStart = DateUtils.formatDateTime(lastTravelInfo.getStartTime() + "");
            String strTimeEnd = DateUtils.formatDateTime(lastTravelInfo.getEndTime() + "");
            // Longer formatted times drop their first five and last three characters, so a
            // 19-character string keeps the 11 characters from index 5 to 15. Strings of eight
            // characters or fewer, or empty ones, pass through unchanged, because substring(5,
            // length - 3) would be empty or throw for them.
            String strTime_s = (TextUtils.isEmpty(strTimeStart) || strTimeStart.length() <= 8) ? strTimeStart : strTimeStart.substring(5, strTimeStart.length() - 3);
            String strTime_e = (TextUtils.isEmpty(strTimeEnd) || strTimeEnd.length() <= 8) ? strTimeEnd : strTimeEnd.substring(5, strTimeEnd.length() - 3);
            needUpdateItems.clear();
            drivingItems.clear();
            tvThistimeTime.setText((strTime_s + " 至 " + strTime_e));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", DateUtils.formatDuration(lastTravelInfo.getTravelTime()), "", false));
            // Mileage keeps one decimal, rounded half up (12.35 gives 12.4); speed and fuel rate
            // are rounded to whole numbers (45.5 gives 46).
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", lastTravelInfo.getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString(), "km", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", lastTravelInfo.getAvgSpeed().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "km/h", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", lastTravelInfo.getFuelConsumerRate().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "%", true, ""));

            // Each behaviour row pairs a count rounded to a whole number with its time, which is
            // also rounded to a whole value before formatDuration.
            needUpdateItems.add(new DrivingItemBean("急加速(次)", lastTravelInfo.getRapidAccelerateNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), DateUtils.formatDuration(lastTravelInfo.getRapidAccelerateTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())));
            needUpdateItems.add(new DrivingItemBean("急减速(次)", lastTravelInfo.getRapidDecelerationNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), DateUtils.formatDuration(lastTravelInfo.getRapidDecelerationTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())));
            needUpdateItems.add(new DrivingItemBean("急转弯(次)", lastTravelInfo.getSharpTurnNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), DateUtils.formatDuration(lastTravelInfo.getSharpTurnTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())));
            needUpdateItems.add(new DrivingItemBean("超速(次)", lastTravelInfo.getExceedSpeedNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), DateUtils.formatDuration(lastTravelInfo.getExceedSpeedTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())));
            needUpdateItems.add(new DrivingItemBean("未系安全带(次)", lastTravelInfo.getNoSafetyBelt().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), DateUtils.formatDuration(lastTravelInfo.getNoSafetyBeltTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())));
            needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)", lastTravelInfo.getFatigueDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), DateUtils.formatDuration(lastTravelInfo.getFatigueDriveTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())));
            needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)", lastTravelInfo.getFaultDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), DateUtils.formatDuration(lastTravelInfo.getFaultDriveTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue())));

            totalContentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(totalContentAdapter);

            needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(), needUpdateItems);
            rvThistimeNeedChange.setAdapter(needUpdateAdapter);

            // Score and rank are rounded half up before the thresholds below, so a score of 89.5
            // becomes 90 and gets the top message.
            long number = lastTravelInfo.getScore().setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            long rank = lastTravelInfo.getScoreRank().setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            cvScore.setStrNotice("已超过" + rank + "%车主");
            cvScore.setStrScore(number + "");

            // Three bands: 90 and above, 75 to 89, and everything below 75, including negative
            // values.
            if (number >= 90) {
                tvThistimeScoreNotice.setText("赞！您的驾驶行为非常好，请继续保持!");
            } else if (number >= 75 && number < 90) {
                tvThistimeScoreNotice.setText("您的驾驶行为分数还可以更高哦，请继续努力！");
            } else {
                tvThistimeScoreNotice.setText("您的驾驶行为分数较低，开车要认真起来哦！");
            }


            // Carries the same rounded mileage, duration, speed and fuel figures shown in the grid
            // on to the course screen.
            driveContent = new DriveContentBean(
                    lastTravelInfo.getStartTime(),
                    lastTravelInfo.getEndTime(),
                    lastTravelInfo.getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString(),
                    DateUtils.formatDuration(lastTravelInfo.getTravelTime()),
                    lastTravelInfo.getAvgSpeed().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    lastTravelInfo.getFuelConsumerRate().setScale(0, BigDecimal.ROUND_HALF_UP).toString()
            );


        }


    }

    /**
     * The presenter calls showEmpty as the request starts and showError as it ends, also after a
     * success.
     */
    @Override
    public void showEmpty() {
        // The empty state is shown as the loading indicator, and showError hides it again.
        showLoading();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    @Override
    public void onResult() {
        handleResult();
    }

    @Override
    public void onIndex(int index) {
        // The dialog is created and set up only once, then shown again on each later tap.
        if (fuelDialog == null) {
            fuelDialog = new FuelDialog();
            fuelDialog.setup();
        }
        fuelDialog.show(getActivity());
    }

    public void refreshIfEmpty() {
        // Reloads only after initData has created the presenter and the last answer had no trip,
        // so a trip already shown is not fetched again.
        if (presenter != null && !hasDriveData) presenter.loadLastDriveInfo();
    }
}
