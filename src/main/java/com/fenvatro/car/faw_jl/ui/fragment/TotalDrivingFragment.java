/*
 * Shows one driving-history summary: a score circle with a rank notice and a message, a two-column
 * grid of trip figures, and two grids of behaviour counts with their scores. initData creates
 * empty lists and a DriveHistoryPresenter, then renders placeholder dashes. requestData asks the
 * presenter for data, which comes back through the View2 callbacks. showTotalDriveInfo rebuilds
 * all three item lists from the first record and attaches fresh adapters, and hasResult stops
 * further requests once a record has arrived. The content adapter receives this fragment as its
 * IndexCallback, and onIndex opens a lazily created FuelDialog. Views are bound in onCreateView
 * and unbound, with the presenter detached, in onDestroyView.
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
import com.fenvatro.car.faw_jl.model.response.TotalDriveInfoResponse;
import com.fenvatro.car.faw_jl.contract.TotalDriveInfoContract;
import com.fenvatro.car.faw_jl.presenter.DriveHistoryPresenter;
import com.fenvatro.car.faw_jl.ui.adapter.DrivingTotalContentAdapter;
import com.fenvatro.car.faw_jl.ui.adapter.NeedUpdateDrivingAdapter;
import com.fenvatro.car.faw_jl.ui.dialog.FuelDialog;
import com.fenvatro.car.faw_jl.ui.widget.CircleView;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.DeviceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TotalDrivingFragment extends BaseFragment implements IndexCallback, TotalDriveInfoContract.View2 {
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
    @Bind(R.id.tv_total_need_change)
    TextView tvTotalNeedChange;
    @Bind(R.id.tv_total_need_change_second)
    TextView tvTotalNeedChangeSecond;
    @Bind(R.id.rv_thistime_need_change_second)
    RecyclerView rvThistimeNeedChangeSecond;
    /**
     * Created once in initData, then cleared and refilled on every showTotalDriveInfo call, so the
     * adapters always wrap these same list instances.
     */
    private List<DrivingItemBean> drivingItems;
    private List<DrivingItemBean> changeItems;
    private List<DrivingItemBean> secondChangeItems;

    /**
     * Replaced with new instances on each showTotalDriveInfo call rather than notified of changes.
     */
    private DrivingTotalContentAdapter contentAdapter;
    private NeedUpdateDrivingAdapter changeAdapter;
    private NeedUpdateDrivingAdapter secondChangeAdapter;

    /**
     * Created on the first onIndex call and reused after that. It is set to null in onDestroyView,
     * so a later view gets a new dialog.
     */
    private FuelDialog fuelDialog;
    private DriveHistoryPresenter presenter;
    /**
     * True only after showTotalDriveInfo received a non-empty list whose first element is
     * non-null. requestData checks it so that data already shown is not fetched again.
     */
    private boolean hasResult;
    /**
     * Holds the first record of the last accepted response, or null when the last call had no
     * usable data.
     */
    private TotalDriveInfoResponse.ResultBean result;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thistime_driving_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // The lists must exist before the placeholder render below, which clears and fills them.
        changeItems = new ArrayList<>();
        secondChangeItems = new ArrayList<>();
        drivingItems = new ArrayList<>();
        presenter = new DriveHistoryPresenter(getActivity(), this);
        // The null argument takes the empty branch. Every view then shows dashes and a score of 00
        // before any request, and hasResult starts as false.
        showTotalDriveInfo((List<TotalDriveInfoResponse.ResultBean>) null);
        // Reads a bound view, so this method may run only once the view fields are bound;
        // otherwise this dereferences null.
        tvThistimeDrivingRoad.setVisibility(View.GONE);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // score circle is sized and centred relative to the screen width
        int cvSize = DeviceUtils.getScreenWidth(BaseApplication.getInstance()) * 390 / 750;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = cvSize;
        params.height = cvSize;
        params.topMargin = DeviceUtils.getScreenWidth(BaseApplication.getInstance()) / 20;
        params.leftMargin = DeviceUtils.getScreenWidth(BaseApplication.getInstance()) / 2 - cvSize / 2;
        params.rightMargin = DeviceUtils.getScreenWidth(BaseApplication.getInstance()) / 2 - cvSize / 2;
        cvThistimeScore.setLayoutParams(params);

        // The notice spans the full width and reuses the circle's top margin, so it sits the same
        // distance below the circle as the circle sits below the top.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = params.topMargin;
        tvThistimeScoreNotice.setLayoutParams(params1);

        // The span counts match the list sizes filled in showTotalDriveInfo. Six figures in two
        // columns make three rows, four behaviours fill one row of four, and three fill one row of
        // three.
        rvThistimeDrivingContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvThistimeNeedChange.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        rvThistimeNeedChangeSecond.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        tvThistimeMore.setVisibility(View.GONE);
        tvTotalNeedChange.setText("待改善驾驶行为统计(百公里)");
        tvTotalNeedChangeSecond.setVisibility(View.VISIBLE);

        rvThistimeNeedChangeSecond.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so any code that touches them after this point
        // finds null views.
        ButterKnife.unbind(this);

        presenter.detachView();

        // Dropping the dialog means onIndex builds and sets up a new one the next time it runs.
        fuelDialog = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the parent returns the inflated view fills the fields that initView and
        // initData read.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void showTotalDriveInfo(List<TotalDriveInfoResponse.ResultBean> totalDriveInfo) {
        // Only the first element is used. A null list, an empty list or a null first element all
        // go to the placeholder branch.
        if (totalDriveInfo != null && totalDriveInfo.size() != 0 && totalDriveInfo.get(0) != null) {
            hasResult = true;
            result = totalDriveInfo.get(0);
            // The generate time is turned into a string before formatting. When the result is
            // longer than three characters its last three are dropped, so a 19-character string is
            // shown as its first 16.
            String time0 = DateUtils.formatDateTime(result.getGenerateTime() + "");
            if (!TextUtils.isEmpty(time0) && time0.length() > 3) {
                time0 = time0.substring(0, time0.length() - 3);
            }

            // Durations are rounded half up to whole units before formatting, so 59.5 becomes 60.
            String daytime = DateUtils.formatDuration(result.getDaytime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
            String nighttime = DateUtils.formatDuration(result.getNightime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
            tvThistimeTime.setText(time0);
            // Clearing before adding keeps the lists at six, four and three entries across
            // repeated calls instead of appending to the previous result.
            drivingItems.clear();
            changeItems.clear();
            secondChangeItems.clear();
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", DateUtils.formatDuration(result.getTravelTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()), "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", result.getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString(), "km", false));
            // The extra text joins the rounded speed score and speed rank, so values of 84.6 and
            // 70.2 appear as 85 and 70.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", result.getAvgSpeed().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "km/h", false,
                    result.getSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分，超过" + result.getSpeedRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主"));
            // The fuel row is the only row built with true for this flag, in both this branch and
            // the placeholder branch.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", result.getFuelConsumerRate().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "%", true,
                    result.getFuelConsumerScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分，超过" + result.getFuelConsumerRank().setScale(0,
                            BigDecimal.ROUND_HALF_UP).toString() + "%车主"));

            // from 100 hours on, the time is shown as whole hours
            if (result.getDaytime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue() >= 360000) {
                // Integer division truncates, so 400000 seconds gives 111 hours. A value of 359999
                // stays under the limit and is formatted as a duration instead.
                String dayHours = result.getDaytime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue() / 3600 + "";
                drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "日间驾驶时间", dayHours, "h", false,
                        ""));
            } else {
                drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "日间驾驶时间", daytime, "", false,
                         ""));
            }

            // Night time follows the same rule and threshold as day time.
            if (result.getNightime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue() >= 360000) {
                String nightHours = result.getNightime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue() / 3600 + "";
                drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "夜间驾驶时间", nightHours, "h", false,
                         ""));
            } else {
                drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "夜间驾驶时间", nighttime, "", false,
                         ""));
            }

            // Each behaviour row pairs a count rounded to a whole number with a rounded score that
            // carries a points suffix.
            changeItems.add(new DrivingItemBean("急加速(次)", result.getRapidAccelerateNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    result.getRapidAccelerateScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            changeItems.add(new DrivingItemBean("急减速(次)", result.getRapidDecelerationNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    result.getRapidDecelerationScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            changeItems.add(new DrivingItemBean("急转弯(次)", result.getSharpTurnNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    result.getSharpTurnScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            changeItems.add(new DrivingItemBean("超速(次)", result.getExceedSpeedNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    result.getExceedSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));

            // Passing the fragment as the IndexCallback is how onIndex is reached from the content
            // grid.
            contentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(contentAdapter);

            changeAdapter = new NeedUpdateDrivingAdapter(getActivity(), changeItems);
            rvThistimeNeedChange.setAdapter(changeAdapter);

            secondChangeItems.add(new DrivingItemBean("未系安全带(次)", result.getSafetyBelt().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    result.getSafetyBeltScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            secondChangeItems.add(new DrivingItemBean("疲劳驾驶(次)", result.getFatigueDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    result.getFatigueDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            secondChangeItems.add(new DrivingItemBean("带故障驾驶(次)", result.getFaultDrive().setScale(0, BigDecimal.ROUND_HALF_UP).toString(),
                    result.getFaultDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));

            secondChangeAdapter = new NeedUpdateDrivingAdapter(getActivity(), secondChangeItems);
            rvThistimeNeedChangeSecond.setAdapter(secondChangeAdapter);

            cvThistimeScore.setStrNotice("已超过" + result.getScoreRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主");
            // The score is rounded half up before banding. So 89.5 becomes 90 and gets the top
            // message, while 74.4 becomes 74 and gets the lowest message.
            long scoreNumber = result.getScore().setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            cvThistimeScore.setStrScore(scoreNumber + "");

            if (scoreNumber >= 90) {
                tvThistimeScoreNotice.setText("赞！您的驾驶行为非常好，请继续保持!");
            } else if (scoreNumber >= 75 && scoreNumber < 90) {
                tvThistimeScoreNotice.setText("您的驾驶行为分数还可以更高哦，请继续努力！");
            } else {
                tvThistimeScoreNotice.setText("您的驾驶行为分数较低，开车要认真起来哦！");
            }
        } else {
            // Resetting hasResult lets a later requestData call ask again after an empty response.
            hasResult = false;
            result = null;
            tvThistimeTime.setText("——");
            tvThistimeScoreNotice.setText("——");
            drivingItems.clear();
            changeItems.clear();
            secondChangeItems.clear();
            // The placeholder branch fills the same six, four and three rows with dashes, so the
            // grids keep their shape when no data is available.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", "——", "", true, ""));

            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "日间驾驶时间", "——", "", false,
                    ""));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "夜间驾驶时间", "——", "", false,
                    ""));

            changeItems.add(new DrivingItemBean("急加速(次)", "——", "——"));
            changeItems.add(new DrivingItemBean("急减速(次)", "——", "——"));
            changeItems.add(new DrivingItemBean("急转弯(次)", "——", "——"));
            changeItems.add(new DrivingItemBean("超速(次)", "——", "——"));

            contentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(contentAdapter);

            changeAdapter = new NeedUpdateDrivingAdapter(getActivity(), changeItems);
            rvThistimeNeedChange.setAdapter(changeAdapter);

            secondChangeItems.add(new DrivingItemBean("未系安全带(次)", "——", "——"));
            secondChangeItems.add(new DrivingItemBean("疲劳驾驶(次)", "——", "——"));
            secondChangeItems.add(new DrivingItemBean("带故障驾驶(次)", "——", "——"));

            secondChangeAdapter = new NeedUpdateDrivingAdapter(getActivity(), secondChangeItems);
            rvThistimeNeedChangeSecond.setAdapter(secondChangeAdapter);

            cvThistimeScore.setStrNotice("——");
            // With no record, the circle shows 00 under a dashed notice.
            cvThistimeScore.setStrScore("00");
        }
    }

    @Override
    public void onTotalEmpty() {
        // The presenter calls this as the request starts; onLoadDone ends it.
        showLoading();
    }

    @Override
    public void onLoadDone() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void onResult() {
        // Forwards the result notification to handleResult, which this class does not define
        // itself.
        handleResult();
    }

    @Override
    public void onIndex(int position) {
        // The position argument is ignored, so every index opens the same dialog. setup runs only
        // once per dialog instance.
        if (fuelDialog == null) {
            fuelDialog = new FuelDialog();
            fuelDialog.setup();
        }

        fuelDialog.show(getActivity());
    }

    /**
     * Runs on clicks of the road text, which initData hides.
     */
    @OnClick(R.id.tv_thistime_driving_road)
    public void onViewClicked() {
    }

    public void requestData() {
        // Does nothing before initData has created the presenter, or once a record has been shown.
        // After an empty response hasResult is false, so a later call requests again.
        if (presenter != null && !hasResult) {
            presenter.loadDriveHistory(1);
        }
    }
}
