/*
 * Shows one month's driving summary: a date line, a circular score view with a ranking notice, a
 * two-column grid of totals and a four-column grid of per-event counts with their scores. initData
 * creates the lists and presenter and fills the screen with dash placeholders. loadDataIfNeeded
 * requests data only while hasDriveInfo is false, and the View2 callbacks, chiefly
 * showMonthDriveInfo, receive the outcome. Each showMonthDriveInfo call rebuilds both lists and
 * both adapters from scratch. The totals adapter gets this fragment as its IndexCallback, and
 * onIndex opens one reused FuelDialog.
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
import com.fenvatro.car.faw_jl.model.response.MonthDriveInfoResponse;
import com.fenvatro.car.faw_jl.contract.MonthDriveInfoContract;
import com.fenvatro.car.faw_jl.presenter.DriveInfoPresenter2;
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

public class MonthDrivingFragment extends BaseFragment implements IndexCallback ,MonthDriveInfoContract.View2 {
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

    private List<DrivingItemBean> needUpdateItems;
    private List<DrivingItemBean> drivingItems;
    private DrivingTotalContentAdapter totalContentAdapter;
    private NeedUpdateDrivingAdapter needUpdateAdapter;
    private DriveInfoPresenter2 drivingPresenter;

    /**
     * First element of the last non-empty result; null while placeholders are shown.
     */
    private MonthDriveInfoResponse.ResultBean driveInfo;
    /**
     * Turns true only in the data branch of showMonthDriveInfo, and an empty result turns it false
     * again, so loadDataIfNeeded keeps retrying until real data has arrived.
     */
    private boolean hasDriveInfo = false;//是否已经获取到月驾驶数据

    /**
     * Created on the first onIndex call and reused afterwards; onDestroyView drops it so the next
     * view builds a fresh one.
     */
    private FuelDialog fuelDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thistime_driving_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both lists have to exist before the placeholder call below, because showMonthDriveInfo
        // clears and refills them without a null check.
        needUpdateItems = new ArrayList<>();
        drivingItems = new ArrayList<>();
        drivingPresenter = new DriveInfoPresenter2(getActivity(), this);
        // A null list takes the placeholder branch, so the screen shows dashes and a score of "00"
        // until a load succeeds.
        showMonthDriveInfo(null);//先显示占位数据
        // Nothing else in this class touches the road line, so it stays hidden for the fragment's
        // lifetime.
        tvThistimeDrivingRoad.setVisibility(View.GONE);//隐藏道路数据
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        //动态设置scoreView的大小和位置
        int maxLength = DeviceUtils.getScreenWidth(BaseApplication.getAppContext())*390/750;//从切图尺寸转换为屏幕实际尺寸
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = maxLength;
        params.height = maxLength;
        params.topMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext())/20;//从切图尺寸转换为屏幕实际尺寸
        // Equal left and right margins of half the screen width minus half the size centre the
        // square; for 1080 px that is 540 - 280 = 260 px on each side.
        params.leftMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext())/2 - maxLength/2;//居中
        params.rightMargin = DeviceUtils.getScreenWidth(BaseApplication.getAppContext())/2 - maxLength/2;//居中
        cvThistimeScore.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the notice text the same gap above it as the score view, screen width / 20 (54 px
        // at 1080 px).
        params2.topMargin = params.topMargin;
        tvThistimeScoreNotice.setLayoutParams(params2);

        rvThistimeDrivingContent.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvThistimeNeedChange.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; the presenter is detached afterwards so it can no
        // longer call back into this fragment.
        ButterKnife.unbind(this);
        fuelDialog = null;
        drivingPresenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens right after the superclass returns the view, so the annotated fields are
        // usable from this point on.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * 展示月驾驶信息
     *
     */
    @Override
    public void showMonthDriveInfo(List<MonthDriveInfoResponse.ResultBean> resultBeanList) {
        // A null list, an empty list or a null first element all count as no data and reset the
        // screen to placeholders.
        if(resultBeanList == null || resultBeanList.size() == 0 || resultBeanList.get(0) == null){
            hasDriveInfo = false;//标记无数据
            driveInfo = null;//清空数据
            tvThistimeTime.setText("——");
            tvThistimeScoreNotice.setText("——");
            drivingItems.clear();
            needUpdateItems.clear();
            // Placeholders keep the same order and count as the real data, five totals and seven
            // events, so both grids keep their shape while empty; the fuel-rate entry is the only
            // one passing true in either branch.
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_time,"行驶时间","——","",false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage,"行驶里程","——","",false));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed,"平均车速","——","",false,"——"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon,"油耗率","——","",true,"——"));
            drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon,"单次行程数","——","",false,""));
            needUpdateItems.add(new DrivingItemBean("急加速(次)","——","——"));
            needUpdateItems.add(new DrivingItemBean("急减速(次)","——","——"));
            needUpdateItems.add(new DrivingItemBean("急转弯(次)","——","——"));
            needUpdateItems.add(new DrivingItemBean("超速(次)","——","——"));
            needUpdateItems.add(new DrivingItemBean("未系安全带(次)","——","——"));
            needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)","——","——"));
            needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)","——","——"));
            // New adapters are created on every call rather than notified, so each call fully
            // replaces what the grids display.
            totalContentAdapter = new DrivingTotalContentAdapter(getActivity(),drivingItems,this);
            rvThistimeDrivingContent.setAdapter(totalContentAdapter);
            needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(),needUpdateItems);
            rvThistimeNeedChange.setAdapter(needUpdateAdapter);
            cvThistimeScore.setStrNotice("——");
            cvThistimeScore.setStrScore("00");
            return;
        }
        // Only the first list element is used; any further elements are ignored.
        hasDriveInfo = true;
        driveInfo = resultBeanList.get(0);
        String dateTime = DateUtils.formatDateTime(""+driveInfo.getGenerateTime());
        //去掉时分秒,空值check
        if(!TextUtils.isEmpty(dateTime) && dateTime.length() > 8){
            dateTime = dateTime.substring(0,dateTime.length() - 9);
        }
        tvThistimeTime.setText(dateTime+" "+"至今");
        drivingItems.clear();
        needUpdateItems.clear();
        // Each figure is rounded half-up to the shown scale, for example a mileage of 12.35
        // becomes 12.4 and a speed of 45.5 becomes 46; every BigDecimal getter used in this branch
        // must return non-null because setScale is called on it directly.
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_time,"行驶时间",DateUtils.formatDuration(driveInfo.getTravelTime().setScale(0, BigDecimal.ROUND_HALF_UP).longValue()),"",false));
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_mileage,"行驶里程",""+driveInfo.getTravelOdograph().setScale(1,BigDecimal.ROUND_HALF_UP).toString(),"km",false));
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed,"平均车速",""+driveInfo.getAvgSpeed().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),"km/h",false,driveInfo.getSpeedScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分，超过"+driveInfo.getSpeedRank().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"%车主"));
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgecon,"油耗率",driveInfo.getFuelConsumerRate().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),"%",true,driveInfo.getFuelConsumerScore().setScale(0,BigDecimal.ROUND_HALF_UP)+"分，超过"+driveInfo.getFuelConsumerRank().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"%车主"));
        drivingItems.add(new DrivingItemBean(R.mipmap.icon_avgspeed,"单次行程数",""+driveInfo.getTravelNum().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),"次",false,""));

        // Each event entry pairs its rounded count with its rounded score followed by the score
        // suffix.
        needUpdateItems.add(new DrivingItemBean("急加速(次)",driveInfo.getRapidAccelerateNum().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),driveInfo.getRapidAccelerateScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分"));
        needUpdateItems.add(new DrivingItemBean("急减速(次)",driveInfo.getRapidDecelerationNum().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),driveInfo.getRapidDecelerationScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分"));
        needUpdateItems.add(new DrivingItemBean("急转弯(次)",driveInfo.getSharpTurnNum().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),driveInfo.getSharpTurnScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分"));
        needUpdateItems.add(new DrivingItemBean("超速(次)",""+driveInfo.getExceedSpeedNum().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),driveInfo.getExceedSpeedScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分"));
        needUpdateItems.add(new DrivingItemBean("未系安全带(次)",""+driveInfo.getSafetyBelt().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),driveInfo.getSafetyBeltScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分"));
        needUpdateItems.add(new DrivingItemBean("疲劳驾驶(次)",""+driveInfo.getFatigueDrive().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),driveInfo.getFatigueDriveScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分"));
        needUpdateItems.add(new DrivingItemBean("带故障驾驶(次)",""+driveInfo.getFaultDrive().setScale(0,BigDecimal.ROUND_HALF_UP).toString(),driveInfo.getFaultDriveScore().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"分"));
        //行驶总体数据
        totalContentAdapter = new DrivingTotalContentAdapter(getActivity(),drivingItems,this);
        rvThistimeDrivingContent.setAdapter(totalContentAdapter);
        //需要改进的数据
        needUpdateAdapter = new NeedUpdateDrivingAdapter(getActivity(),needUpdateItems);
        rvThistimeNeedChange.setAdapter(needUpdateAdapter);

        cvThistimeScore.setStrNotice("已超过"+driveInfo.getScoreRank().setScale(0,BigDecimal.ROUND_HALF_UP).toString()+"%车主");
        // Rounding happens before the tier checks, so a raw 89.5 becomes 90 and gets the top
        // message, while 74.4 becomes 74 and falls into the lowest tier.
        long score = driveInfo.getScore().setScale(0,BigDecimal.ROUND_HALF_UP).longValue();
        cvThistimeScore.setStrScore(""+score);
        if(score >= 90){
            tvThistimeScoreNotice.setText("赞！您的驾驶行为非常好，请继续保持!");
        }else if(score>=75 && score<90){
            tvThistimeScoreNotice.setText("您的驾驶行为分数还可以更高哦，请继续努力！");
        }else {
            tvThistimeScoreNotice.setText("您的驾驶行为分数较低，开车要认真起来哦！");
        }
    }

    @Override
    public void onEmpty() {
        showLoading();
    }

    @Override
    public void onLoadDone() {
        hideLoading();
    }

    @Override
    public void onResult() {
        handleResult();
    }

    @Override
    public void onIndex(int index) {
        // The index is not used; every call shows the same dialog, which is built and set up only
        // once.
        if (fuelDialog == null) {
            fuelDialog = new FuelDialog();
            fuelDialog.setup();
        }
        fuelDialog.show(getActivity());
    }

    public void loadDataIfNeeded(){
        // Skips the request while the presenter is still null, that is before initData, and once
        // data is present; the argument 1 is passed through unchanged to the presenter.
        if(drivingPresenter != null && !hasDriveInfo) {
            drivingPresenter.loadDriveInfos(1);
        }
    }


    @OnClick(R.id.tv_thistime_more)
    public void onViewClicked(View view) {
        // Only the "more" text is wired to this method; it opens the counting screen with "month"
        // as its type argument.
        switch (view.getId()) {
            case R.id.tv_thistime_more:
                ActivityNavigator.startDrivingCountActivity(getContext(), "month");
                break;
        }
    }
}
