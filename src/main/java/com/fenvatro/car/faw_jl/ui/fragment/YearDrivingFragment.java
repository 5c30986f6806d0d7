/*
 * Shows one year of driving statistics: a score circle with a rank notice, a two-column grid of
 * totals and a four-column grid of per-event counts and scores. initData creates the presenter and
 * renders placeholder rows through showYearDriveInfos(null). loadFirstPageIfEmpty then asks the
 * presenter for page 1, but only while hasResult is false. The presenter reports back through
 * showYearDriveInfos, and through onYearEmpty and onLoadDone, which show and hide a loading
 * indicator. The totals adapter receives this fragment as its IndexCallback, so its onIndex calls
 * open a single reused FuelDialog.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.fenvatro.car.faw_jl.model.response.YearDriveInfoResponse;
import com.fenvatro.car.faw_jl.contract.YearDriveInfoContract;
import com.fenvatro.car.faw_jl.presenter.YearDrivePresenter;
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

public class YearDrivingFragment extends BaseFragment implements IndexCallback, YearDriveInfoContract.View2 {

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
     * This is created in initData. loadFirstPageIfEmpty checks it for null, so calls made before
     * initData do nothing.
     */
    private YearDrivePresenter presenter;

    private DrivingTotalContentAdapter totalContentAdapter;
    private NeedUpdateDrivingAdapter needUpdateAdapter;
    /**
     * drivingItems is recreated on every showYearDriveInfos call. needUpdateItems is created once
     * in initData and then cleared and refilled, so it must exist before the first render.
     */
    private List<DrivingItemBean> drivingItems;
    private List<DrivingItemBean> needUpdateItems;

    /**
     * The dialog is built lazily on the first onIndex and reused after that. It is dropped in
     * onDestroyView so the next view builds a fresh one.
     */
    private FuelDialog fuelDialog;

    /**
     * This is true only after a non-empty result has been rendered. While it is true,
     * loadFirstPageIfEmpty skips fetching. driveResult holds the element that was rendered.
     */
    private boolean hasResult;
    private YearDriveInfoResponse.ResultBean driveResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thistime_driving_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // This must come before showYearDriveInfos(null), which calls clear on this list. That
        // call also reads the bound views, so binding must already have happened.
        needUpdateItems = new ArrayList<>();
        presenter = new YearDrivePresenter(getActivity(), this);
        // A null argument takes the placeholder branch, so both grids show dash rows before any
        // data arrives.
        showYearDriveInfos(null);
        tvThistimeDrivingRoad.setVisibility(View.GONE);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The circle's side is 390/750 of the screen width, using integer division. For a 1080 px
        // screen this gives 1080*390/750 = 561.
        int witdh = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) * 390 / 750;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = witdh;
        params.height = witdh;
        // The top margin is one twentieth of the screen width, for example 1080/20 = 54.
        params.topMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 20;
        // The left and right margins are equal, so the circle sits centered. For 1080 px each side
        // is 540 - 561/2 = 540 - 280 = 260.
        int leftMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 2 - witdh / 2;
        params.leftMargin = leftMargin;
        params.rightMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext()) / 2 - witdh / 2;
        cvThistimeScore.setLayoutParams(params);
        LinearLayout.LayoutParams noticeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The notice below the circle reuses the circle's top margin, so the spacing stays even.
        noticeParams.topMargin = params.topMargin;
        tvThistimeScoreNotice.setLayoutParams(noticeParams);
        // The totals grid has two columns and the event grid has four, so the seven event rows
        // fill one full row plus three cells.
        rvThistimeDrivingContent.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvThistimeNeedChange.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @OnClick(R.id.tv_thistime_more)
    public void onViewClicked(View view) {
        // Only the "more" id is handled. Any other id falls through and does nothing.
        switch (view.getId()) {
            // 更多
            case R.id.tv_thistime_more:
                // The string "year" tells the count activity which period to show.
                ActivityNavigator.startDrivingCountActivity(getContext(), "year");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are nulled here. After this point, showYearDriveInfos would fail
        // until the views are bound again.
        ButterKnife.unbind(this);
        fuelDialog = null;
        presenter.detachView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The fields are bound to the root view returned by the base class. Any code that reads
        // the bound fields needs this step to have run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResult() {
        handleResult();
    }

    @Override
    public void showYearDriveInfos(List<YearDriveInfoResponse.ResultBean> result) {
        drivingItems = new ArrayList<>();
        // Three cases take the placeholder branch: null, an empty list, or a null first element.
        // Only the first element is ever rendered, and later elements are ignored.
        if (result == null || result.size() == 0 || result.get(0) == null) {
            hasResult = false;
            driveResult = null;
            tvThistimeTime.setText("——");
            tvThistimeScoreNotice.setText("——");

            drivingItems.clear();
            needUpdateItems.clear();
            // The placeholder rows mirror the five totals and seven events of the data branch, so
            // the grids keep the same shape. In both branches, only the fuel-rate row passes true
            // for its boolean flag.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程", "——", "", false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速", "——", "",
                    false, "——"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率", "——", "",
                    true, "——"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "单次行程数", "——", "",
                    false, ""));


            needUpdateItems.add(new DrivingItemBean("急加速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("急减速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("急转弯(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("超速(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("未系安全带(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)", "——", "——"));
            needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)", "——", "——"));

            // The adapters are rebuilt and reattached on every call rather than notified of
            // changes. The earlier adapters are simply replaced.
            totalContentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(totalContentAdapter);

            needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(), needUpdateItems);
            rvThistimeNeedChange.setAdapter(needUpdateAdapter);

            cvThistimeScore.setStrNotice("——");
            cvThistimeScore.setStrScore("00");
        } else {
            hasResult = true;
            driveResult = result.get(0);

            // The numeric generate time is turned into a string before formatting. When the
            // formatted text is longer than eight characters, its last eight characters are cut
            // off. Empty text, or text of eight characters or fewer, is kept whole.
            String dateStart = DateUtils.formatDateTime(driveResult.getGenerateTime() + "");
            if (TextUtils.isEmpty(dateStart) || dateStart.length() <= 8) {

            } else {
                dateStart = dateStart.substring(0, dateStart.length() - 8);
            }

            // The suffix appended here means "to date".
            tvThistimeTime.setText(dateStart + "至今");

            drivingItems.clear();
            needUpdateItems.clear();
            // Every BigDecimal getter in this branch must return non-null, or setScale throws a
            // NullPointerException. Rounding uses HALF_UP, so a travel time of 3599.5 becomes 3600
            // before formatDuration.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time, "行驶时间",
                    DateUtils.formatDuration(driveResult.
                            getTravelTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()), "", false));
            // Mileage keeps one decimal place: 12.34 becomes "12.3" and 12.35 becomes "12.4".
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage, "行驶里程",
                    driveResult.getTravelOdograph().setScale(1, BigDecimal.ROUND_HALF_UP).toString(), "km", false));
            // The subtitle joins a rounded score and a rounded rank. For example, a speed score of
            // 86.5 and a rank of 72.4 give "87" and "72" inside the fixed text.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "平均车速",
                    driveResult.getAvgSpeed().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "km/h",
                    false, driveResult.getSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() +
                    "分，超过" + driveResult.getSpeedRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon, "油耗率",
                    driveResult.getFuelConsumerRate().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "%",
                    true, driveResult.getFuelConsumerScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() +
                    "分，超过" + driveResult.getFuelConsumerRank().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "%车主"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed, "单次行程数",
                    driveResult.getTravelNum().setScale(0, BigDecimal.ROUND_HALF_UP).toString(), "次",
                    false, ""));

            // Each event row pairs a whole-number count with a whole-number score followed by a
            // unit suffix.
            needUpdateItems.add(new DrivingItemBean("急加速(次)", driveResult.getRapidAccelerateNum().setScale(0,
                    BigDecimal.ROUND_HALF_UP).toString(), driveResult.
                    getRapidAccelerateScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("急减速(次)", driveResult.getRapidDecelerationNum().setScale(0,
                    BigDecimal.ROUND_HALF_UP).toString(), driveResult.
                    getRapidDecelerationScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("急转弯(次)", driveResult.getSharpTurnNum().setScale(0,
                    BigDecimal.ROUND_HALF_UP).toString(), driveResult.getSharpTurnScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("超速(次)", driveResult.getExceedSpeedNum().setScale(0,
                    BigDecimal.ROUND_HALF_UP).toString(), driveResult.getExceedSpeedScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("未系安全带(次)", driveResult.getSafetyBelt().setScale(0,
                    BigDecimal.ROUND_HALF_UP).
                    toString(), driveResult.getSafetyBeltScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)", driveResult.getFatigueDrive().setScale(0,
                    BigDecimal.ROUND_HALF_UP).
                    toString(), driveResult.getFatigueDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));
            needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)", driveResult.getFaultDrive().setScale(0,
                    BigDecimal.ROUND_HALF_UP).
                    toString(), driveResult.getFaultDriveScore().setScale(0, BigDecimal.ROUND_HALF_UP).toString() + "分"));

            totalContentAdapter = new DrivingTotalContentAdapter(getActivity(), drivingItems, this);
            rvThistimeDrivingContent.setAdapter(totalContentAdapter);

            needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(), needUpdateItems);
            rvThistimeNeedChange.setAdapter(needUpdateAdapter);

            // The rounded BigDecimal is concatenated directly, so its toString supplies the
            // digits. A rank of 64.5 shows as 65.
            cvThistimeScore.setStrNotice("已超过" + driveResult.getScoreRank().setScale(0, BigDecimal.ROUND_HALF_UP) + "%车主");
            // The score is rounded before banding. So 89.5 becomes 90 and lands in the top band,
            // and 74.5 becomes 75 and lands in the middle band.
            long score = driveResult.getScore().setScale(0, BigDecimal.ROUND_HALF_UP).longValue();
            cvThistimeScore.setStrScore(score + "");

            // There are three bands: 90 and above, 75 to 89, and everything lower, including
            // negative values.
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
    public void onYearEmpty() {
        // An empty-year callback shows the loading indicator. onLoadDone is the call that hides it
        // again.
        showLoading();
    }

    @Override
    public void onLoadDone() {
        hideLoading();
    }

    @Override
    public void onIndex(int index) {
        // setup runs only when the dialog is first created, not on every show.
        if (fuelDialog == null) {
            fuelDialog = new FuelDialog();
            fuelDialog.setup();
        }
        // The index argument is ignored, so any row that triggers onIndex opens the same dialog.
        fuelDialog.show(getActivity());
    }

    public void loadFirstPageIfEmpty() {
        // Returning early here avoids a request before initData has run, and avoids refetching
        // once data is on screen. Otherwise the request always asks for page 1.
        if (presenter == null || hasResult) {
            return;
        }
        presenter.fetchYearDriveInfos(1);
    }
}
