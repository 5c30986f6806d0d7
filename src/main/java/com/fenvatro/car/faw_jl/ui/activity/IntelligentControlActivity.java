/*
 * Hosts the remote-control and vehicle-state pages and feeds both from four presenters. initData
 * loads the model services first. onFirstAction, which onSecondAction repeats, reads the stored
 * list, finds the two group indexes, builds the ViewPager once and then runs loadStatus.
 * loadStatus asks for the battery energy, the A/C booking and the snapshot. Each snapshot goes to
 * both pages together with the indexes and the latest battery energy, while the booking goes to
 * the remote-control page alone and is read again in onRestart.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.BatteryContract;
import com.fenvatro.car.faw_jl.contract.BookInfoContract;
import com.fenvatro.car.faw_jl.contract.SnapShotContract;
import com.fenvatro.car.faw_jl.contract.TwoActionContract;
import com.fenvatro.car.faw_jl.model.response.BatteryResponse;
import com.fenvatro.car.faw_jl.model.response.GetBookInfoResponse;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.presenter.BatteryPresenter;
import com.fenvatro.car.faw_jl.presenter.BookInfoPresenter;
import com.fenvatro.car.faw_jl.presenter.ModelServicePresenter;
import com.fenvatro.car.faw_jl.presenter.SnapshotPresenter;
import com.fenvatro.car.faw_jl.ui.adapter.VehicleInfoAdapter;
import com.fenvatro.car.faw_jl.ui.fragment.CurrentStateFragment;
import com.fenvatro.car.faw_jl.ui.fragment.RemoteControlFragment;
import com.fenvatro.car.faw_jl.util.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能控制：远程控制与车况两页，数据来自车辆快照、蓄电池、车型服务和空调预约
 */
public class IntelligentControlActivity extends BaseActivity implements SnapShotContract.View, BatteryContract.View2,
        TwoActionContract.View2, BookInfoContract.View {

    @Bind(R.id.viewpager_intelligent)
    ViewPager viewPager;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.iv_intell_back)
    ImageView ivIntellBack;
    @Bind(R.id.iv_intell_refresh)
    ImageView ivIntellRefresh;
    @Bind(R.id.title_intellcontrol)
    RelativeLayout titleIntellControl;
    @Bind(R.id.rl_intell_top)
    RelativeLayout rlIntellTitleBg;

    /**
     * Both fragments are created in initViews, before any data, so every callback below has an
     * object to pass its data to.
     */
    RemoteControlFragment remoteControlFragment;
    CurrentStateFragment currentStateFragment;
    private ModelServicePresenter modelServicePresenter;
    private SnapshotPresenter snapshotPresenter;
    private BatteryPresenter batteryPresenter;
    private BookInfoPresenter bookInfoPresenter;
    /**
     * The latest battery energy, null until the first answer; it is passed along with every
     * snapshot.
     */
    private BatteryResponse.BatteryEnergyBean batteryEnergy;
    /**
     * The last snapshot, kept so that a battery answer arriving later can be shown together with
     * it.
     */
    private GetSnapShotResponse.ResultBean snapShot;
    /**
     * Indexes into the stored model services of the remote-control (vctl…) and the status
     * (V…) groups; -1 while the vehicle offers none.
     */
    private int controlIndex = -1, cabinIndex = -1;

    public static Intent createIntent(Context context) {
        return new Intent(context, IntelligentControlActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_control;
    }

    @Override
    public void initViews() {
        remoteControlFragment = new RemoteControlFragment();
        currentStateFragment = new CurrentStateFragment();
    }

    @Override
    public void initData() {
        modelServicePresenter = new ModelServicePresenter(this, this);
        snapshotPresenter = new SnapshotPresenter(this, this);
        batteryPresenter = new BatteryPresenter(this, this);
        bookInfoPresenter = new BookInfoPresenter(this, this);
        // The pages read the stored model services when their views are made, so they are made
        // once this load has stored them.
        modelServicePresenter.loadModelServices(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_intell_back:
                finish();
                break;
            case R.id.iv_intell_refresh:
                // Before the pages exist there is nothing to refresh yet.
                if (viewPager.getAdapter() != null) {
                    // A refresh reloads the battery, the booking and the snapshot but not the
                    // model services, so both indexes stay as they were found.
                    loadStatus();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Model services stored (or the load failed and the stored list stays): the pages are made
     * and the vehicle status is loaded once they have their views.
     */
    @Override
    public void onFirstAction() {
        List<ListModelServiceByVinResponse.ModelServicesBean> modelServices = AppPrefs.getModelServices("sp_vehicle_service");
        // The indexes are searched again on each call, so a newer stored list can move them.
        controlIndex = groupIndex(modelServices, "vctl");
        // startsWith is case-sensitive, so an id such as vctl01 never matches the V search and the
        // two groups are found apart.
        cabinIndex = groupIndex(modelServices, "V");
        // The adapter is set only on the first call; a later call keeps the pages and only reloads
        // the status.
        if (viewPager.getAdapter() == null) {
            List<Fragment> pages = new ArrayList<>();
            pages.add(remoteControlFragment);
            pages.add(currentStateFragment);
            viewPager.setAdapter(new VehicleInfoAdapter(getSupportFragmentManager(), pages));
        }
        // Posting runs loadStatus on a later pass of the main thread's queue, after the work the
        // new adapter has queued.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                loadStatus();
            }
        });
    }

    @Override
    public void onSecondAction() {
        onFirstAction();
    }

    /**
     * The first group with a child whose id starts with the prefix, or -1.
     */
    private int groupIndex(List<ListModelServiceByVinResponse.ModelServicesBean> modelServices, String prefix) {
        // A null list, or a group with null children, is passed over. Example: for groups [V01]
        // and [vctl01], the prefix vctl gives 1, V gives 0, and an empty list gives -1 for both.
        for (int i = 0; modelServices != null && i < modelServices.size(); i++) {
            List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> children = modelServices.get(i).getChildrenList();
            for (int j = 0; children != null && j < children.size(); j++) {
                // Children without an id are skipped rather than matched.
                if (children.get(j).getId() != null && children.get(j).getId().startsWith(prefix)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private void loadStatus() {
        // Nothing here orders the three answers; because showBatteryEnergy re-sends the kept
        // snapshot, either order ends with both shown.
        batteryPresenter.fetchBatteryEnergy();
        bookInfoPresenter.loadBookInfo(false);
        snapshotPresenter.loadSnapshot(true);
    }

    @Override
    public void showSnapShot(GetSnapShotResponse.ResultBean result) {
        snapShot = result;
        remoteControlFragment.setSnapShot(result, cabinIndex, controlIndex, batteryEnergy);
        // The state page is also given the index of the page currently in front.
        currentStateFragment.updateVehicleState(result, cabinIndex, viewPager.getCurrentItem(), batteryEnergy);
    }

    @Override
    public void showBatteryEnergy(BatteryResponse.BatteryEnergyBean batteryEnergy) {
        this.batteryEnergy = batteryEnergy;
        // With no snapshot yet, the energy is only kept and is shown when the snapshot arrives.
        if (snapShot != null) {
            showSnapShot(snapShot);
        }
    }

    @Override
    public void showBookInfo(GetBookInfoResponse.ObjBean obj) {
        remoteControlFragment.setBookInfo(obj);
    }

    /**
     * The presenter has already toasted why the booking could not be read.
     */
    @Override
    public void showError() {
    }

    @Override
    public void onResult() {
        // The presenters' onResult is answered with the base class's token-failure dialog.
        showTokenFailDialog();
    }

    /**
     * Back from the booking screen: the A/C button shows the booking as it now stands.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        bookInfoPresenter.loadBookInfo(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All four presenters are made together in initData, so checking one of them covers the
        // rest.
        if (modelServicePresenter != null) {
            modelServicePresenter.detachView();
            snapshotPresenter.detachView();
            batteryPresenter.detachView();
            bookInfoPresenter.detachView();
        }
    }
}
