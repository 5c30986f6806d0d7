/*
 * Shows a vehicle's remote-control panel: a three-column grid of control buttons plus overlay
 * images on a car picture. The host passes in a status snapshot and two indexes into the cached
 * model services through setSnapShot. updateItems then enables, marks and colours each button from
 * the listed services and the snapshot values. A tap in onIndex stores a pending command and
 * state, then either asks a car owner for a PIN or sends the command after a delay. Both
 * presenters report back through the callback methods, which poll every 500 ms on one handler and
 * update the local state when a command succeeds.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.DeviceKeyProvider;
import com.fenvatro.car.faw_jl.contract.FormContract;
import com.fenvatro.car.faw_jl.contract.SubmitFormContract;
import com.fenvatro.car.faw_jl.listener.ErrorCallback;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.listener.RangeCallback;
import com.fenvatro.car.faw_jl.listener.ValueCallback;
import com.fenvatro.car.faw_jl.listener.VoidCallback;
import com.fenvatro.car.faw_jl.presenter.ControlPresenter;
import com.fenvatro.car.faw_jl.presenter.RemoteControlPresenter;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.ClickUtils;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.util.VehicleUtils;
import com.fenvatro.car.faw_jl.model.response.BatteryResponse;
import com.fenvatro.car.faw_jl.model.response.GetBookInfoResponse;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.model.response.RemoteItemBean;
import com.fenvatro.car.faw_jl.ui.activity.GesturePINActivity;
import com.fenvatro.car.faw_jl.ui.activity.PinActivity;
import com.fenvatro.car.faw_jl.ui.adapter.RemoteControlAdapter;
import com.fenvatro.car.faw_jl.ui.dialog.AirConditionDialog;
import com.fenvatro.car.faw_jl.ui.dialog.AirSettingPopup;
import com.fenvatro.car.faw_jl.ui.dialog.CommonDialog;
import com.fenvatro.car.faw_jl.ui.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for both presenters. submitForm and validateForm poll through
 * commandPresenter, which sends every command except air conditioning. submitDetails and
 * updateDetails poll through acPresenter, which sends the AC_CONTROL command. The grid adapter and
 * the air popup are both given this fragment as their listener.
 */
public class RemoteControlFragment<T> extends BaseFragment<T> implements ValueCallback, ErrorCallback, IndexCallback, RangeCallback
        , SubmitFormContract.View2, FormContract.View {

    private final String tag = RemoteControlFragment.class.getSimpleName();

    @Bind(R.id.tv_remote_control_refreshtime)
    TextView tvRemoteControlRefreshtime;
    @Bind(R.id.iv_remote_control_car)
    ImageView ivRemoteControlCar;

    //是否启动
    private boolean engineOn = false;

    //是否锁车
    private boolean lockOn = false;

    //大灯
    private boolean headlightOn = false;

    //车窗
    private boolean windowOn = false;

    //天窗
    private String skylightState = "";

    //天窗通风
    private boolean skylightActive = false;

    //空调
    private boolean acOn = false;

    /**
     * The snapshot last accepted by setSnapShot. It is null when none was given or when the
     * service lists were unusable, and every tap case in onIndex refuses to act while it is null.
     */
    private GetSnapShotResponse.ResultBean snapShot;
    /**
     * Tracks whether loadingDialog is showing, so that repeated showLoading or hideLoading calls
     * show or dismiss it only once.
     */
    private boolean loading = false;
    /**
     * The command and target state chosen by the last tap or air-popup change. They are read when
     * a PIN screen returns or when the delayed send runs, not when they are set, so a later tap
     * before then replaces what gets sent.
     */
    private String pendingState = "", pendingCommand = "";
    /**
     * Per-button availability, computed in updateItems. When a value is false, that button (if it
     * is shown) uses the unchecked grey look, and tapping it shows the no-data toast.
     */
    private boolean engineEnabled = true, headlightEnabled = true, acEnabled = true;
    private List<RemoteItemBean> items;

    // 是否可以使用车门车窗
    private boolean windowEnabled = true, lockEnabled = true;
    /**
     * updateItems fills index 0 from V143 and index 2 from V173. Whenever the lock service is
     * listed, it resets indexes 1 and 3 to false, and in the branch that reads both services
     * lockOn is the OR of all four.
     */
    private boolean[] lockStates = new boolean[]{false, false, false, false};     //1/2/3/4

    /**
     * One slot per window service read in updateItems: V148 goes to 0, V146 to 1, V147 to 2 and
     * V145 to 3.
     */
    private boolean[] windowStates = new boolean[]{false, false, false, false};     //1/2/3/4
    /**
     * A slot is set when a listed window service has no usable value (the value object is missing,
     * sts is 1, or the value is "101"). Any true entry disables the whole window button.
     */
    private boolean[] windowUnavailable = new boolean[]{false, false, false, false};     //1/2/3/4

    // 空调状态
    private boolean acSwitchOn = false;
    /**
     * Converted through VehicleUtils.toTemperatureCode whenever an air command is sent. Only
     * onRangeChanged in auto mode assigns it, so until then it holds the int default 0.
     */
    private int acTemperature;
    /**
     * Zero-based fan level, clamped to 0..6 when read from the snapshot. Every air command sends
     * acLevel + 1, so level 3 is sent as 4.
     */
    private int acLevel;
    /**
     * Stays -1 until onRangeChanged reports a mode, and is passed unchanged with each air command.
     */
    private int acMode = -1;
    /**
     * Loaded from preferences in initView. setSnapShot and hasService look up entries in it by the
     * control and cabin service indexes.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean> modelServices;

    // 选择服务
    private int cabinServiceIndex = -1, controlServiceIndex = -1;
    /**
     * Overwritten on every hasService call with the children of the group it checked; nothing else
     * reads it.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> childrenList;

    /**
     * Set by setBookInfo. It decides whether the air button's label reads as booked, and together
     * with acBookTime it is passed to the air popup.
     */
    private boolean acBooked = false;
    private String acBookTime = "";

    /**
     * Shares the items list with this fragment; every change is pushed to it again through
     * setRemoteItems.
     */
    private RemoteControlAdapter adapter;
    private int skylightIcon = R.mipmap.btn_skylight_uncheck_05;
    /**
     * Polling posts (500 ms) and delayed sends (2000 ms) both go through this handler and the
     * single sendRunnable slot. Whichever runnable is already stored there is removed and
     * re-posted rather than replaced.
     */
    private Handler sendHandler;
    /**
     * Carries only the air-conditioning open command, scheduled 3 s after an engine result reaches
     * submitCredentials.
     */
    private Handler acHandler;
    private Runnable sendRunnable;
    private Runnable acRunnable;
    private RemoteControlPresenter acPresenter;
    private LoadingDialog loadingDialog;
    private ControlPresenter commandPresenter;

    /**
     * Each list is filled in initView with a single overlay image.
     */
    private List<ImageView> lockViews;
    private List<ImageView> windowViews;
    /**
     * The six button models are created once in initView. updateItems re-adds them in a fixed
     * order, but only for the services the vehicle lists, so a button's position in items varies;
     * onIndex tells them apart by their type numbers 20 to 25.
     */
    private RemoteItemBean engineItem;
    private RemoteItemBean headlightItem;
    private RemoteItemBean lockItem;
    private RemoteItemBean windowItem;
    private RemoteItemBean skylightItem;
    private RemoteItemBean airItem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_remotecontrol_layout;
    }

    @Bind(R.id.iv_remote_control_car_window)
    ImageView ivRemoteControlCarWindow;

    @Bind(R.id.iv_remote_control_lock)
    ImageView ivRemoteControlLock;

    @Bind(R.id.iv_remote_control_engine)
    ImageView ivRemoteControlEngine;

    @Bind(R.id.iv_remote_control_skylight)
    ImageView ivRemoteControlSkylight;

    @Bind(R.id.iv_remote_skylight_open)
    ImageView ivSkylightOpen;

    @Bind(R.id.iv_remote_control_air)
    ImageView ivRemoteControlAir;

    @Bind(R.id.iv_remote_control_headlight_state)
    ImageView ivRemoteControlHeadlightState;

    @Bind(R.id.rv_remote)
    RecyclerView rvRemote;

    @Bind(R.id.tv_remote_skylight_cock)
    TextView tvSkylightCock;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Position of the last tapped button, set in onIndex. showCredentials and submitCredentials
     * restyle the item at this position, so they rely on it still pointing at the tapped item when
     * a result arrives.
     */
    private int selectedPosition = -1;

    /**
     * Builds the six button models in their disabled grey look, with type numbers 20 (engine) to
     * 25 (air). It also creates the handlers, presenters and loading dialog. items starts empty,
     * so the grid shows nothing until updateItems fills it.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        int colorGray = R.color.color_868686;
        engineItem = new RemoteItemBean(R.mipmap.btn_engine_uncheck_01, colorGray, getString(R.string.str_engine_open), 20);
        headlightItem = new RemoteItemBean(R.mipmap.btn_dipped_headlight_uncheck_02, colorGray, getString(R.string.str_headlight_open), 21);
        lockItem = new RemoteItemBean(R.mipmap.btn_ock_uncheck_03, colorGray, getString(R.string.str_carlock_open), 22);
        windowItem = new RemoteItemBean(R.mipmap.btn_window_uncheck_04, colorGray, getString(R.string.str_window_open), 23);
        skylightItem = new RemoteItemBean(R.mipmap.btn_skylight_uncheck_05, colorGray, getString(R.string.str_skylight_open), 24);
        airItem = new RemoteItemBean(R.mipmap.btn_air_conditioning_uncheck_06, colorGray, getString(R.string.str_air_setting), 25);

        // Three buttons per row. Nested scrolling is turned off so the grid does not take scroll
        // events from the enclosing layout.
        rvRemote.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvRemote.setNestedScrollingEnabled(false);
        items = new ArrayList<>();

        adapter = new RemoteControlAdapter(items, getActivity(), this);
        rvRemote.setAdapter(adapter);

        sendHandler = new Handler();
        acHandler = new Handler();
        lockViews = new ArrayList<>();
        modelServices = new ArrayList<>();
        // Replaces the empty list with the services stored under "sp_vehicle_service"; setSnapShot
        // and hasService read from this list.
        modelServices = AppPrefs.getModelServices("sp_vehicle_service");
        lockViews.add(ivRemoteControlLock);

        windowViews = new ArrayList<>();
        windowViews.add(ivRemoteControlCarWindow);

        loadingDialog = new LoadingDialog(getActivity(), false);
        commandPresenter = new ControlPresenter(getActivity(), this);
        acPresenter = new RemoteControlPresenter(getActivity(), this);

    }

    /**
     * Tears down in an order that stops late work. Pending runnables are removed so that no poll
     * or send fires into detached presenters. The presenters are then detached, and the loading
     * dialog is released with loading reset. The dialog fields are cleared so that the next tap
     * builds new dialogs for the new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

        if (sendRunnable != null) {
            sendHandler.removeCallbacks(sendRunnable);
            sendRunnable = null;
        }

        if (acRunnable != null) {
            if (acHandler != null) {
                acHandler.removeCallbacks(acRunnable);
            }
            acRunnable = null;
        }

        if (commandPresenter != null) {
            commandPresenter.detachView();
        }

        if (acPresenter != null) {
            acPresenter.detachView();
        }

        if (this.loadingDialog != null) {
            this.loadingDialog.dismissAndRelease();
            this.loadingDialog = null;
            loading = false;
        }

        acSettingDialog = null;
        airBookingDialog = null;
        commonDialog = null;
    }

    /**
     * Stores the snapshot and both group indexes, then rebuilds the buttons. If either index is
     * -1, or either group is null or has no children, the snapshot is dropped and updateItems
     * shows every button disabled with the no-data text. The -1 checks come first in the || chain,
     * so get is never called with -1; any other index must lie inside modelServices.
     */
    public void setSnapShot(GetSnapShotResponse.ResultBean snapShot, int cabinServiceIndex, int controlServiceIndex, BatteryResponse.BatteryEnergyBean energy) {
        this.snapShot = snapShot;
        this.controlServiceIndex = controlServiceIndex;
        this.cabinServiceIndex = cabinServiceIndex;

        if (controlServiceIndex == -1 || cabinServiceIndex == -1
                || modelServices.get(controlServiceIndex) == null || modelServices.get(controlServiceIndex).getChildrenList() == null || modelServices.get(controlServiceIndex).getChildrenList().size() == 0
                || modelServices.get(cabinServiceIndex) == null || modelServices.get(cabinServiceIndex).getChildrenList() == null || modelServices.get(cabinServiceIndex).getChildrenList().size() == 0) {
            this.snapShot = null;
        }

        updateItems(this.snapShot);
    }

    @Override
    public void showLoading() {
        if (!loading) {
            loadingDialog.show();
            loading = true;
        }
    }

    @Override
    public void hideLoading() {
        if (loading) {
            loadingDialog.dismiss();
            loading = false;
        }
    }

    /**
     * A non-empty type keeps polling the air command result. An empty type ends the attempt
     * through cancelSubmit, which also hides the loading dialog.
     */
    @Override
    public void submitDetails(String type, String command, String state) {
        if (!TextUtils.isEmpty(type)) {
            acPresenter.pollControlResult(type, command, state);
        } else {
            cancelSubmit();
        }
    }

    /**
     * Handles a confirmed result on the air presenter's path. For ENGINE it flips engineOn,
     * restyles the tapped button and queues an air-conditioning open command 3 s later, using the
     * stored temperature, acLevel + 1 and acMode. For AC_CONTROL it stops both timers, hides
     * loading and takes acOn from the command. Any other type is ignored.
     */
    @Override
    public void submitCredentials(String type, String command) {
        switch (type) {
            case "ENGINE":

                sendRunnable = null;
                engineOn = !engineOn;
                items.get(selectedPosition).setValue(engineEnabled ? (engineOn ? R.mipmap.btn_engine_selected_01 : R.mipmap.btn_engine_default_01) : R.mipmap.btn_engine_uncheck_01,
                        engineEnabled ? (engineOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                        engineOn ? getString(R.string.str_engine_close) : getString(R.string.str_engine_open));
                adapter.setRemoteItems(items);
                // Marks the next command as air, so that a PIN return or a delayed send routes it
                // to acPresenter.
                pendingCommand = "AC_CONTROL";

                // 发动机状态切换后延时3秒下发开空调指令
                if (acRunnable == null) {
                    acRunnable = new Runnable() {
                        @Override
                        public void run() {
                            sendRunnable = null;
                            acRunnable = null;
                            // Sends with the stored settings; for example, with acLevel 2 the
                            // level argument is 3.
                            acPresenter.sendRemoteControl("AC_CONTROL", "OPEN", VehicleUtils.toTemperatureCode(acTemperature), acLevel + 1, 1, acMode);
                            acHandler.removeCallbacks(acRunnable);
                        }
                    };
                } else {
                    // If an air send is already queued, it is removed and the same runnable is
                    // re-posted, which restarts the 3 s wait.
                    acHandler.removeCallbacks(acRunnable);
                }

                acHandler.postDelayed(acRunnable, 3000);

                break;
            case "AC_CONTROL":
                cancelSubmit();
                if (TextUtils.equals("OPEN", command)) {
                    acOn = true;
                } else {
                    acOn = false;
                }
                break;
            default:
                break;

        }

    }

    /**
     * Schedules the next air result poll in 500 ms. Only one poll runnable is kept: if one is
     * already stored, it is removed and re-posted with the arguments it was built with, so new
     * arguments are not used until cancelSubmit clears it.
     */
    @Override
    public void updateDetails(final String commandType, final String scenarioId, final String command) {
        if (sendRunnable == null) {
            sendRunnable = new Runnable() {
                @Override
                public void run() {
                    if (acPresenter != null) {
                        acPresenter.pollControlResult(commandType, scenarioId, command);
                    }
                }
            };
        } else {
            sendHandler.removeCallbacks(sendRunnable);
        }

        sendHandler.postDelayed(sendRunnable, 500);

    }

    /**
     * Stops the pending poll or delayed send and the pending air send, resets the loading message
     * and hides the dialog. clearForm does the same but leaves acRunnable untouched.
     */
    @Override
    public void cancelSubmit() {

        if (sendRunnable != null && sendHandler != null) {
            sendHandler.removeCallbacks(sendRunnable);
            sendRunnable = null;
        }

        if (acRunnable != null && acHandler != null) {
            acHandler.removeCallbacks(acRunnable);
            acRunnable = null;
        }

        loadingDialog.updateMessage(false, "");
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the button list from scratch. With no snapshot or no map data, all six buttons are
     * added in the disabled look, every overlay is hidden and the refresh text shows the no-data
     * message. Otherwise each button is added only if its control service is listed. For the five
     * buttons backed by a status value, an unlisted status service leaves the button enabled and
     * off, and a listed one lets the snapshot value decide.
     */
    public void updateItems(GetSnapShotResponse.ResultBean snapShot) {
        int colorGray = R.color.color_868686;
        items.clear();
        if (snapShot == null || snapShot.getMapData() == null) {
            engineEnabled = headlightEnabled = lockEnabled = windowEnabled = false;
            skylightState = "NOTUSED";
            acEnabled = false;

            engineItem.setValue(R.mipmap.btn_engine_uncheck_01, colorGray, getString(R.string.str_engine_open));
            headlightItem.setValue(R.mipmap.btn_dipped_headlight_uncheck_02, colorGray, getString(R.string.str_headlight_open));
            lockItem.setValue(R.mipmap.btn_ock_uncheck_03, colorGray, getString(R.string.str_carlock_open));
            windowItem.setValue(R.mipmap.btn_window_uncheck_04, colorGray, getString(R.string.str_window_open));
            skylightItem.setValue(R.mipmap.btn_skylight_uncheck_05, colorGray, getString(R.string.str_skylight_open));
            airItem.setValue(R.mipmap.btn_air_conditioning_uncheck_06, colorGray, getString(R.string.str_air_setting));

            items.add(engineItem);
            items.add(headlightItem);
            items.add(lockItem);
            items.add(windowItem);
            items.add(skylightItem);
            items.add(airItem);

            tvRemoteControlRefreshtime.setText(getResources().getString(R.string.str_remote_control_nodata));
            ivRemoteControlHeadlightState.setVisibility(View.INVISIBLE);
            ivRemoteControlCarWindow.setVisibility(View.INVISIBLE);
            ivRemoteControlLock.setVisibility(View.INVISIBLE);
            ivRemoteControlEngine.setVisibility(View.INVISIBLE);
            ivRemoteControlSkylight.setVisibility(View.INVISIBLE);
            tvSkylightCock.setVisibility(View.INVISIBLE);
            ivSkylightOpen.setVisibility(View.INVISIBLE);
            ivRemoteControlAir.setVisibility(View.INVISIBLE);
            adapter.setRemoteItems(items);
            return;
        }

        // Shows the report time cut down to the characters from index 5 up to three before the
        // end; a formatted string of 6 characters or fewer is shown whole. For a 19-character
        // string, this keeps indexes 5 to 15.
        String date = DateUtils.formatDateTime(snapShot.getReportTime() + "");
        tvRemoteControlRefreshtime.setText(String.format(getString(R.string.str_fragment_intellgent_time), date.length() > 6 ? date.substring(5, date.length() - 3) : date));

        // Engine: enabled only if P001 is present, its sts is not 1 and its value is neither "255"
        // nor "254". Any other value except "0" counts as running, so "0" gives enabled and off,
        // "3" gives enabled and on, and "255" disables the button.
        if (hasService(controlServiceIndex, "vctl0006")) {
            if (hasService(cabinServiceIndex, "P001")) {
                if (snapShot.getMapData().getP001() != null && snapShot.getMapData().getP001().getSts() != 1 && !snapShot.getMapData().getP001().getVal().equals("255") && !snapShot.getMapData().getP001().getVal().equals("254")) {
                    engineEnabled = true;
                    engineOn = !snapShot.getMapData().getP001().getVal().equals("0");
                } else {
                    engineOn = engineEnabled = false;
                }
            } else {
                engineEnabled = true;
                engineOn = false;
            }

            // The look rule shared by the buttons: enabled and on gives the selected icon with
            // white text, enabled and off gives the default icon with a4a4a4 text, and disabled
            // gives the unchecked icon with 868686 text. The label offers the opposite of the
            // current state.
            engineItem.setValue(engineEnabled ? (engineOn ? R.mipmap.btn_engine_selected_01 : R.mipmap.btn_engine_default_01) : R.mipmap.btn_engine_uncheck_01,
                    engineEnabled ? (engineOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                    engineOn ? getString(R.string.str_engine_close) : getString(R.string.str_engine_open));

            items.add(engineItem);
        } else {
            engineOn = false;
            engineEnabled = false;
        }

        if (hasService(controlServiceIndex, "vctl0017")) {

            if (hasService(cabinServiceIndex, "V011")) {
                // Headlight: counts as on only when the V011 value is exactly "1". A missing V011
                // or an sts of 1 disables the button.
                if (snapShot.getMapData().getV011() != null && snapShot.getMapData().getV011().getSts() != 1) {
                    headlightEnabled = true;
                    headlightOn = snapShot.getMapData().getV011().getVal().equals("1");
                } else {
                    headlightEnabled = false;
                    headlightOn = false;
                }
            } else {
                headlightOn = false;
                headlightEnabled = true;
            }

            headlightItem.setValue(headlightEnabled ? (headlightOn ? R.mipmap.btn_dipped_headlight_selected_02 : R.mipmap.btn_dipped_headlight_default_02) : R.mipmap.btn_dipped_headlight_uncheck_02,
                    headlightEnabled ? (headlightOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                    headlightOn ? getString(R.string.str_headlight_close) : getString(R.string.str_headlight_open));
            items.add(headlightItem);
        } else {
            headlightEnabled = false;
            headlightOn = false;
        }

        if (hasService(controlServiceIndex, "vctl0002")) {

            // Lock: V173 fills slot 2 and V143 fills slot 0. A value of "-1", an sts of 1 or a
            // missing value clears that slot and disables the button. With both services listed,
            // the V143 block runs last, so its result sets the final lockEnabled; for example,
            // V173 "0" with V143 "2" gives enabled and on.
            lockStates[1] = lockStates[3] = false;

            if (!hasService(cabinServiceIndex, "V143") && !hasService(cabinServiceIndex, "V173")) {
                lockStates[0] = lockStates[2] = lockOn = false;
                lockEnabled = true;
            } else if (hasService(cabinServiceIndex, "V143") && hasService(cabinServiceIndex, "V173")) {

                if (snapShot.getMapData().getV173() != null && snapShot.getMapData().getV173().getSts() != 1 && !snapShot.getMapData().getV173().getVal().equals("-1")) {
                    lockEnabled = true;
                    lockStates[2] = !snapShot.getMapData().getV173().getVal().equals("0");
                } else {
                    lockStates[2] = false;
                    lockEnabled = false;
                    lockOn = false;
                }

                if (snapShot.getMapData().getV143() != null && snapShot.getMapData().getV143().getSts() != 1 && !snapShot.getMapData().getV143().getVal().equals("-1")) {
                    lockEnabled = true;
                    lockStates[0] = !snapShot.getMapData().getV143().getVal().equals("0");
                } else {
                    lockStates[0] = false;
                    lockEnabled = false;
                    lockOn = false;
                }

                // Recomputed from all four slots after both reads, which replaces the lockOn
                // values set in the else branches above.
                lockOn = lockStates[0] || lockStates[1] || lockStates[2] || lockStates[3];
            } else if (hasService(cabinServiceIndex, "V173")) {
                lockStates[0] = false;

                if (snapShot.getMapData().getV173() != null && snapShot.getMapData().getV173().getSts() != 1 && !snapShot.getMapData().getV173().getVal().equals("-1")) {
                    lockEnabled = true;
                    lockStates[2] = !snapShot.getMapData().getV173().getVal().equals("0");
                    lockOn = lockStates[2];
                } else {
                    lockStates[2] = false;
                    lockEnabled = false;
                    lockOn = false;
                }

            } else {
                lockStates[2] = false;

                if (snapShot.getMapData().getV143() != null && snapShot.getMapData().getV143().getSts() != 1 && !snapShot.getMapData().getV143().getVal().equals("-1")) {
                    lockEnabled = true;
                    lockStates[0] = !snapShot.getMapData().getV143().getVal().equals("0");
                    lockOn = lockStates[0];
                } else {
                    lockStates[0] = false;
                    lockEnabled = false;
                    lockOn = false;
                }
            }

            lockItem.setValue(lockEnabled ? (lockOn ? R.mipmap.btn_ock_selected_03 : R.mipmap.btn_ock_default_03) : R.mipmap.btn_ock_uncheck_03,
                    lockEnabled ? (lockOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                    lockOn ? getString(R.string.str_carlock_close) : getString(R.string.str_carlock_open));
            items.add(lockItem);
        } else {
            lockEnabled = false;
            lockOn = false;
        }

        if (hasService(controlServiceIndex, "vctl0003")) {

            // Window: if none of the four window services is listed, the button is enabled and
            // off. Otherwise each listed service fills its slot, and unlisted slots count as
            // neither open nor unavailable. For example, V148 "0" and V146 "20" with the others
            // unlisted gives enabled and on.
            if (!hasService(cabinServiceIndex, "V148") && !hasService(cabinServiceIndex, "V145") && !hasService(cabinServiceIndex, "V146") && !hasService(cabinServiceIndex, "V147")) {
                windowEnabled = true;
                windowOn = false;
            } else {
                {
                    if (!hasService(cabinServiceIndex, "V148")) {
                        windowUnavailable[0] = windowStates[0] = false;
                    } else {
                        if (snapShot.getMapData().getV148() != null && snapShot.getMapData().getV148().getSts() != 1 && !snapShot.getMapData().getV148().getVal().equals("101")) {
                            windowUnavailable[0] = false;
                            windowStates[0] = !snapShot.getMapData().getV148().getVal().equals("0");
                        } else {
                            windowUnavailable[0] = true;
                            windowStates[0] = false;
                        }
                    }

                    if (!hasService(cabinServiceIndex, "V146")) {
                        windowUnavailable[1] = windowStates[1] = false;
                    } else {
                        if (snapShot.getMapData().getV146() != null && snapShot.getMapData().getV146().getSts() != 1 && !snapShot.getMapData().getV146().getVal().equals("101")) {
                            windowUnavailable[1] = false;
                            windowStates[1] = !snapShot.getMapData().getV146().getVal().equals("0");
                        } else {
                            windowUnavailable[1] = true;
                            windowStates[1] = false;
                        }
                    }

                    if (!hasService(cabinServiceIndex, "V147")) {
                        windowUnavailable[2] = windowStates[2] = false;
                    } else {
                        if (snapShot.getMapData().getV147() != null && snapShot.getMapData().getV147().getSts() != 1 && !snapShot.getMapData().getV147().getVal().equals("101")) {
                            windowUnavailable[2] = false;
                            windowStates[2] = !snapShot.getMapData().getV147().getVal().equals("0");
                        } else {
                            windowUnavailable[2] = true;
                            windowStates[2] = false;
                        }
                    }

                    if (!hasService(cabinServiceIndex, "V145")) {
                        windowUnavailable[3] = windowStates[3] = false;
                    } else {
                        if (snapShot.getMapData().getV145() != null && snapShot.getMapData().getV145().getSts() != 1 && !snapShot.getMapData().getV145().getVal().equals("101")) {
                            windowUnavailable[3] = false;
                            windowStates[3] = !snapShot.getMapData().getV145().getVal().equals("0");
                        } else {
                            windowUnavailable[3] = true;
                            windowStates[3] = false;
                        }
                    }

                    // A single unavailable slot disables the whole button and shows it as off;
                    // otherwise any open slot marks it on.
                    if (!(windowUnavailable[0] || windowUnavailable[1] || windowUnavailable[2] || windowUnavailable[3])) {
                        windowEnabled = true;
                        windowOn = windowStates[0] || windowStates[1] || windowStates[2] || windowStates[3];
                    } else {
                        windowEnabled = false;
                        windowOn = false;
                    }

                }
            }
            windowItem.setValue(windowEnabled ? (windowOn ? R.mipmap.btn_window_selected_04 : R.mipmap.btn_window_default_04) : R.mipmap.btn_window_uncheck_04,
                    windowEnabled ? (windowOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                    windowOn ? getString(R.string.str_window_close) : getString(R.string.str_window_open));
            items.add(windowItem);
        } else {
            windowEnabled = false;
            windowOn = false;
        }

        if (hasService(controlServiceIndex, "vctl0004")) {

            // Skylight: V149 is read only when VehicleUtils.isOn(sts) is false. "0" maps to CLOSE,
            // "101" to COCK, "102" to NOTUSED and any other value to OPEN; COCK and OPEN count as
            // active. A missing V149 or a true isOn gives NOTUSED, and an unlisted V149 service
            // gives CLOSE.
            if (hasService(cabinServiceIndex, "V149")) {
                if (snapShot.getMapData().getV149() != null && !VehicleUtils.isOn(snapShot.getMapData().getV149().getSts())) {
                    if (snapShot.getMapData().getV149().getVal().equals("0")) {
                        skylightActive = false;
                        skylightState = "CLOSE";
                    } else if (snapShot.getMapData().getV149().getVal().equals("101")) {
                        skylightActive = true;
                        skylightState = "COCK";
                    } else if (snapShot.getMapData().getV149().getVal().equals("102")) {
                        skylightActive = false;
                        skylightState = "NOTUSED";
                    } else {
                        skylightActive = true;
                        skylightState = "OPEN";
                    }
                } else {
                    skylightActive = false;
                    skylightState = "NOTUSED";
                }

            } else {
                skylightState = "CLOSE";
                skylightActive = false;
            }

            // A NOTUSED skylight is still added to the grid, in the unchecked grey look; tapping
            // it shows the no-data toast.
            skylightItem.setRes(TextUtils.equals(skylightState, "NOTUSED") ? R.mipmap.btn_skylight_uncheck_05 : skylightActive ? R.mipmap.btn_skylight_selected_05 : R.mipmap.btn_skylight_default_05);
            skylightItem.setTextColor(TextUtils.equals(skylightState, "NOTUSED") ? colorGray : skylightActive ? R.color.color_white : R.color.color_a4a4a4);
            skylightItem.setStrContent(skylightActive ? getString(R.string.str_skylight_close) : getString(R.string.str_skylight_open));
            items.add(skylightItem);
        } else {
            skylightActive = false;
            skylightState = "NOTUSED";
        }

        // Read whenever V156 is present, whatever services are listed. Any value other than "0",
        // including null, counts as switched on.
        if (snapShot.getMapData() != null && snapShot.getMapData().getV156() != null) {
            acSwitchOn = !TextUtils.equals(snapShot.getMapData().getV156().getVal(), "0");
        }

        // Turns A029 into a zero-based level clamped to 0..6: "4" gives 3, "0" gives 0, "9" gives
        // 6, and an empty or non-numeric value gives 0. When A029 is absent, the previous acLevel
        // is kept.
        if (snapShot.getMapData() != null && snapShot.getMapData().getA029() != null) {
            if (!TextUtils.isEmpty(snapShot.getMapData().getA029().getVal()) && VehicleUtils.isDigitsOnly(snapShot.getMapData().getA029().getVal())) {
                int temp = Integer.parseInt(snapShot.getMapData().getA029().getVal());
                if (temp < 1) {
                    acLevel = 0;
                } else if (temp > 7) {
                    acLevel = 6;
                } else {
                    acLevel = temp - 1;
                }
            } else {
                acLevel = 0;
            }
        }


        // The air button needs no status value: when vctl0007 is listed it is always enabled in
        // the default look, and its label depends only on acBooked.
        if (hasService(controlServiceIndex, "vctl0007")) {
            acEnabled = true;
            airItem.setValue(R.mipmap.btn_air_conditioning_default_06, R.color.color_a4a4a4,
                    acBooked ? getString(R.string.str_air_booking) : getString(R.string.str_air_setting));
            items.add(airItem);
        } else {
            acEnabled = false;
        }

        refreshViewVisibility();
        adapter.setRemoteItems(items);
    }

    /**
     * The four overlays follow their booleans. The three skylight views are shown only for COCK or
     * OPEN, so NOTUSED and CLOSE hide them all.
     */
    private void refreshViewVisibility() {
        ivRemoteControlEngine.setVisibility(engineOn ? View.VISIBLE : View.INVISIBLE);
        ivRemoteControlHeadlightState.setVisibility(headlightOn ? View.VISIBLE : View.INVISIBLE);
        ivRemoteControlLock.setVisibility(lockOn ? View.VISIBLE : View.INVISIBLE);
        ivRemoteControlCarWindow.setVisibility(windowOn ? View.VISIBLE : View.INVISIBLE);
        ivRemoteControlSkylight.setVisibility(TextUtils.equals(skylightState, "NOTUSED") ? View.INVISIBLE : TextUtils.equals(skylightState, "CLOSE") ? View.INVISIBLE : View.VISIBLE);
        tvSkylightCock.setVisibility(TextUtils.equals(skylightState, "NOTUSED") ? View.INVISIBLE : TextUtils.equals(skylightState, "CLOSE") ? View.INVISIBLE : View.VISIBLE);
        ivSkylightOpen.setVisibility(TextUtils.equals(skylightState, "NOTUSED") ? View.INVISIBLE : TextUtils.equals(skylightState, "CLOSE") ? View.INVISIBLE : View.VISIBLE);

    }

    /**
     * Starts polling the status of a control command when the id is non-empty; an empty id does
     * nothing here.
     */
    @Override
    public void submitForm(String id, String commandId, String command) {
        if (!TextUtils.isEmpty(id)) {
            commandPresenter.pollControlStatus(id, commandId, command);
        }
    }

    /**
     * Applies a confirmed control command locally without waiting for a new snapshot. LOCK,
     * ENGINE, WINDOW and DIPPED_HEADLIGHT flip their boolean, then restyle the tapped button and
     * its overlay. AC_CONTROL takes acOn from pendingState. SUNROOF steps CLOSE to COCK, COCK to
     * CLOSE and OPEN to CLOSE, and leaves NOTUSED unchanged.
     */
    @Override
    public void showCredentials(String type, String state) {
        int colorGray = R.color.color_868686;
        switch (type) {
            case "LOCK":
                lockOn = !lockOn;
                // A lock result sets slots 0 and 2 to the new state and clears slots 1 and 3, the
                // same slots that updateItems fills.
                lockStates[0] = lockOn;
                lockStates[1] = false;
                lockStates[2] = lockOn;
                lockStates[3] = false;
                items.get(selectedPosition).setValue(lockEnabled ? (lockOn ? R.mipmap.btn_ock_selected_03 : R.mipmap.btn_ock_default_03) : R.mipmap.btn_ock_uncheck_03,
                        lockEnabled ? (lockOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                        lockOn ? getString(R.string.str_carlock_close) : getString(R.string.str_carlock_open));
                adapter.setRemoteItems(items);
                ivRemoteControlLock.setVisibility(lockOn ? View.VISIBLE : View.INVISIBLE);
                break;
            case "ENGINE":
                engineOn = !engineOn;
                items.get(selectedPosition).setValue(engineEnabled ? (engineOn ? R.mipmap.btn_engine_selected_01 : R.mipmap.btn_engine_default_01) : R.mipmap.btn_engine_uncheck_01,
                        engineEnabled ? (engineOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                        engineOn ? getString(R.string.str_engine_close) : getString(R.string.str_engine_open));
                adapter.setRemoteItems(items);
                ivRemoteControlEngine.setVisibility(engineOn ? View.VISIBLE : View.INVISIBLE);
                break;
            case "AC_CONTROL":
                if (TextUtils.equals("OPEN", pendingState)) {
                    acOn = true;
                } else {
                    acOn = false;
                }
                break;
            case "WINDOW":
                windowOn = !windowOn;
                // Every window slot takes the new state, because one command covers the whole
                // window button.
                windowStates[0] = windowOn;
                windowStates[1] = windowOn;
                windowStates[2] = windowOn;
                windowStates[3] = windowOn;
                items.get(selectedPosition).setValue(windowEnabled ? (windowOn ? R.mipmap.btn_window_selected_04 : R.mipmap.btn_window_default_04) : R.mipmap.btn_window_uncheck_04,
                        windowEnabled ? (windowOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                        windowOn ? getString(R.string.str_window_close) : getString(R.string.str_window_open));
                adapter.setRemoteItems(items);
                ivRemoteControlCarWindow.setVisibility(windowOn ? View.VISIBLE : View.INVISIBLE);
                break;
            case "SUNROOF":

                if (skylightState.equals("COCK")) {
                    skylightState = "CLOSE";
                    skylightActive = false;
                } else if (skylightState.equals("CLOSE")) {
                    skylightState = "COCK";
                    skylightActive = true;
                } else if (skylightState.equals("OPEN")) {
                    skylightState = "CLOSE";
                    skylightActive = false;
                }

                ivRemoteControlSkylight.setVisibility(TextUtils.equals(skylightState, "CLOSE") ? View.INVISIBLE : View.VISIBLE);
                // Here the cock text is shown only for COCK, while refreshViewVisibility also
                // shows it for OPEN.
                tvSkylightCock.setVisibility(TextUtils.equals(skylightState, "COCK") ? View.VISIBLE : View.INVISIBLE);
                ivSkylightOpen.setVisibility(TextUtils.equals(skylightState, "CLOSE") ? View.INVISIBLE : View.VISIBLE);
                items.get(selectedPosition).setRes(TextUtils.equals(skylightState, "NOTUSED") ? R.mipmap.btn_skylight_uncheck_05 : skylightActive ? R.mipmap.btn_skylight_selected_05 : R.mipmap.btn_skylight_default_05);
                items.get(selectedPosition).setTextColor(TextUtils.equals(skylightState, "NOTUSED") ? colorGray : skylightActive ? R.color.color_white : R.color.color_a4a4a4);
                items.get(selectedPosition).setStrContent(skylightActive ? getString(R.string.str_skylight_close) : getString(R.string.str_skylight_open));
                adapter.setRemoteItems(items);
                break;
            case "DIPPED_HEADLIGHT":
                headlightOn = !headlightOn;
                items.get(selectedPosition).setValue(headlightEnabled ? (headlightOn ? R.mipmap.btn_dipped_headlight_selected_02 : R.mipmap.btn_dipped_headlight_default_02) : R.mipmap.btn_dipped_headlight_uncheck_02,
                        headlightEnabled ? (headlightOn ? R.color.color_white : R.color.color_a4a4a4) : R.color.color_868686,
                        headlightOn ? getString(R.string.str_headlight_close) : getString(R.string.str_headlight_open));
                adapter.setRemoteItems(items);
                ivRemoteControlHeadlightState.setVisibility(headlightOn ? View.VISIBLE : View.INVISIBLE);
                // Broadcasts the new headlight state as a string event on the default EventBus.
                EventBus.getDefault().post(headlightOn ? "dipped_headlight_open" : "dipped_headlight_close");
                break;
            default:
                break;

        }
    }

    /**
     * Uses the same 500 ms single-runnable polling as updateDetails, but polls through
     * commandPresenter.pollControlStatus.
     */
    @Override
    public void validateForm(final String id, final String commandId, final String command) {
        if (sendRunnable == null) {
            sendRunnable = new Runnable() {
                @Override
                public void run() {
                    if (commandPresenter != null) {
                        commandPresenter.pollControlStatus(id, commandId, command);
                    }
                }
            };
        } else {
            sendHandler.removeCallbacks(sendRunnable);
        }

        sendHandler.postDelayed(sendRunnable, 500);

    }

    /**
     * Switches the dialog message mode on before showing it; cancelSubmit and clearForm switch it
     * off again with false.
     */
    public void startLoading() {
        loadingDialog.updateMessage(true, "");
        showLoading();
    }

    /**
     * Ends a control-command attempt by stopping the poll runnable and hiding loading. Unlike
     * cancelSubmit, it leaves a queued air send in place.
     */
    @Override
    public void clearForm() {
        if (sendRunnable != null && sendHandler != null) {
            sendHandler.removeCallbacks(sendRunnable);
            sendRunnable = null;
        }
        loadingDialog.updateMessage(false, "");
        hideLoading();
    }

    @Override
    public void onResult() {
        handleResult();
    }

    /**
     * Both PIN screens return here: request 1007 comes from PinActivity and 1012 from
     * GesturePINActivity. On RESULT_OK the pending command is sent at once, without the 2 s delay.
     * AC_CONTROL goes through acPresenter with the temperature code, acLevel + 1, 1 and acMode,
     * and any other command goes through commandPresenter with 0. Any other result sends nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1007 && resultCode == Activity.RESULT_OK) {
            if (TextUtils.equals(pendingCommand, "AC_CONTROL")) {
                startLoading();
                sendRunnable = null;
                acRunnable = null;
                acPresenter.sendRemoteControl(pendingCommand, pendingState, VehicleUtils.toTemperatureCode(acTemperature), acLevel + 1, 1, acMode);
            } else {
                startLoading();
                sendRunnable = null;
                acRunnable = null;
                commandPresenter.sendRemoteControl(pendingCommand, pendingState, 0);
            }
        }

        if (requestCode == 1012 && resultCode == Activity.RESULT_OK) {
            if (TextUtils.equals(pendingCommand, "AC_CONTROL")) {
                startLoading();
                sendRunnable = null;
                acRunnable = null;
                acPresenter.sendRemoteControl(pendingCommand, pendingState, VehicleUtils.toTemperatureCode(acTemperature), acLevel + 1, 1, acMode);
            } else {
                startLoading();
                sendRunnable = null;
                acRunnable = null;
                commandPresenter.sendRemoteControl(pendingCommand, pendingState, 0);
            }
        }
    }

    /**
     * The send path for non-owners, who skip the PIN step. It shows loading and sends after 2 s.
     * The runnable reads pendingCommand and pendingState when it runs, so a newer tap in that
     * window changes what is sent. It clears sendRunnable before sending, so the poll that follows
     * builds its own runnable.
     */
    private void sendPendingCommandDelayed() {
        startLoading();

        if (sendRunnable == null) {
            sendRunnable = new Runnable() {
                @Override
                public void run() {
                    sendRunnable = null;
                    if (TextUtils.equals(pendingCommand, "AC_CONTROL")) {
                        if (acPresenter != null) {
                            acPresenter.sendRemoteControl(pendingCommand, pendingState, VehicleUtils.toTemperatureCode(acTemperature), acLevel + 1, 1, acMode);
                        }
                    } else if (commandPresenter != null) {
                        commandPresenter.sendRemoteControl(pendingCommand, pendingState, 0);
                    }
                }
            };
        } else {
            sendHandler.removeCallbacks(sendRunnable);
        }
        sendHandler.postDelayed(sendRunnable, 2000);
    }

    /**
     * Built once and reused. Confirming it opens vehicle management for the current vehicle with
     * request code 1014, which onActivityResult does not handle.
     */
    private void showControlPermissionDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog();
            commonDialog.show(getActivity(), new VoidCallback() {
                        @Override
                        public void onDone() {
                            ActivityNavigator.startVehicleManageActivity(getActivity(), AppPrefs.buildCurrentVehicle(), 1014);
                        }
                    }, getString(R.string.str_user_cancontrol_title), getString(R.string.str_user_cancontrol_notice)
                    , getString(R.string.str_ensure));
        }

        commonDialog.show(getActivity());
    }

    /**
     * Prepares an AC_CONTROL CLOSE command and sends it through the same path as a tap: a PIN
     * screen for owners, the delayed send otherwise. The message text is not used.
     */
    @Override
    public void onValue(String message) {
        pendingCommand = "AC_CONTROL";
        pendingState = "CLOSE";

        if (AppPrefs.isCarOwner()) {
            if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                startActivityForResult(GesturePINActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1012);
            } else {
                startActivityForResult(PinActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1007);
            }
        } else {
            sendPendingCommandDelayed();
        }
    }

    /**
     * Ignores the error text and opens the air reservation activity, passing 30.
     */
    @Override
    public void onError(String error) {
        ActivityNavigator.startAirReservationActivity(getActivity(), 30);
    }

    /**
     * Prepares an AC_CONTROL OPEN command from the popup's settings. The temperature is kept only
     * in auto mode; in other modes the previously stored temperature is sent. The intensity is
     * stored as acLevel, so it goes out as intensity + 1.
     */
    @Override
    public void onRangeChanged(int temperature, int intensity, boolean switchOn, int airMode) {
        if (airMode == AirConditionDialog.MODE_AUTO) {
            acTemperature = temperature;
        }
        acMode = airMode;
        acLevel = intensity;
        acSwitchOn = switchOn;
        pendingState = "OPEN";
        pendingCommand = "AC_CONTROL";

        if (AppPrefs.isCarOwner()) {
            if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                startActivityForResult(GesturePINActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1012);
            } else {
                startActivityForResult(PinActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1007);
            }
        } else {
            sendPendingCommandDelayed();
        }
    }

    private AirConditionDialog acSettingDialog;
    private AirSettingPopup airBookingDialog;
    private CommonDialog commonDialog;

    /**
     * Reports whether the children of modelServices[serviceIndex] include an entry whose id equals
     * serviceId. It runs only while controlServiceIndex is non-negative, even when the cabin index
     * is being checked. A null or empty child list gives false.
     */
    private boolean hasService(int serviceIndex, String serviceId) {
        if (controlServiceIndex >= 0) {
            childrenList = modelServices.get(serviceIndex).getChildrenList();
            if (childrenList != null && childrenList.size() != 0) {
                for (int i = 0; i < childrenList.size(); i++) {
                    if (TextUtils.equals(serviceId, childrenList.get(i).getId())) {
                        return true;
                    }
                }

                return false;
            }
        }
        return false;
    }

    /**
     * Records whether an air booking exists and formats its time. If the grid has buttons, it
     * relabels the air button; before the first updateItems it only stores the values.
     */
    public void setBookInfo(GetBookInfoResponse.ObjBean bookingInfo) {
        if (bookingInfo == null) {
            acBooked = false;
        } else {
            acBooked = true;
            acBookTime = DateUtils.formatYear(bookingInfo.getBookTime());
        }

        if (items == null || items.size() == 0) {
            return;
        }

        int airIndex = -1;

        // At most one air button is present, since updateItems adds airItem once at most; if none
        // is found, nothing is redrawn.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTypeItem() == 25) {
                airIndex = i;
            }
        }

        if (airIndex != -1) {
            items.get(airIndex).setStrContent(acBooked ? getString(R.string.str_air_booking) : getString(R.string.str_air_setting));
            adapter.setRemoteItems(items);
        }
    }

    /**
     * Handles a tap on a grid button by its type number. Every case runs the same gates in order:
     * the ClickUtils.canClick debounce, an analytics event, a network check, the permission dialog
     * for owners without control enabled, then the no-data toast when the snapshot is missing or
     * the button is disabled. A tap that passes all gates stores pendingCommand and pendingState.
     * It then opens GesturePINActivity when isUserGraphShown is true for the VIN, PinActivity when
     * it is false, or calls sendPendingCommandDelayed for non-owners.
     */
    @Override
    public void onIndex(int position) {

        // Stored before any gate, so a rejected tap still changes which item later results
        // restyle.
        selectedPosition = position;

        switch (items.get(position).getTypeItem()) {
            case 20:
                if (ClickUtils.canClick()) {
                    DeviceKeyProvider.trackEvent("PAGE_SMART_CONTROL", "EVENT_SMART_CONTROL_BTN_ENGINE");
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity().getString(R.string.str_no_networks));
                        return;
                    }
                    if (AppPrefs.isCarOwner() && !AppPrefs.isVehicleControlEnabled()) {
                        showControlPermissionDialog();
                        return;
                    }
                    if (!engineEnabled || snapShot == null) {
                        ToastUtils.show(getResources().getString(R.string.str_remote_control_nodata));
                        return;
                    }
                    pendingCommand = "ENGINE";
                    // The target is the opposite of what the snapshot or the last result showed.
                    pendingState = engineOn ? "CLOSE" : "OPEN";
                    if (AppPrefs.isCarOwner()) {
                        if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                            startActivityForResult(GesturePINActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1012);
                        } else {
                            startActivityForResult(PinActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1007);
                        }
                    } else {
                        sendPendingCommandDelayed();
                    }
                }
                break;
            case 21:
                if (ClickUtils.canClick()) {
                    DeviceKeyProvider.trackEvent("PAGE_SMART_CONTROL", "EVENT_SMART_CONTROL_BTN_LOW_BEAM");
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity().getString(R.string.str_no_networks));
                        return;
                    }
                    if (AppPrefs.isCarOwner() && !AppPrefs.isVehicleControlEnabled()) {
                        showControlPermissionDialog();
                        return;
                    }
                    if (!headlightEnabled || snapShot == null) {
                        ToastUtils.show(getResources().getString(R.string.str_remote_control_nodata));
                        return;
                    }
                    pendingCommand = "DIPPED_HEADLIGHT";
                    pendingState = headlightOn ? "CLOSE" : "OPEN";
                    if (AppPrefs.isCarOwner()) {
                        if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                            startActivityForResult(GesturePINActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1012);
                        } else {
                            startActivityForResult(PinActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1007);
                        }
                    } else {
                        sendPendingCommandDelayed();
                    }
                }
                break;
            case 22:
                if (ClickUtils.canClick()) {
                    DeviceKeyProvider.trackEvent("PAGE_SMART_CONTROL", "EVENT_SMART_CONTROL_BTN_LOCK");
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity().getString(R.string.str_no_networks));
                        return;
                    }
                    if (AppPrefs.isCarOwner() && !AppPrefs.isVehicleControlEnabled()) {
                        showControlPermissionDialog();
                        return;
                    }
                    if (snapShot == null || !lockEnabled) {
                        ToastUtils.show(getResources().getString(R.string.str_remote_control_nodata));
                        return;
                    }
                    pendingCommand = "LOCK";
                    pendingState = lockOn ? "LOCK" : "UNLOCK";
                    if (AppPrefs.isCarOwner()) {
                        if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                            startActivityForResult(GesturePINActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1012);
                        } else {
                            startActivityForResult(PinActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1007);
                        }
                    } else {
                        sendPendingCommandDelayed();
                    }
                }
                break;
            case 23:
                if (ClickUtils.canClick()) {
                    DeviceKeyProvider.trackEvent("PAGE_SMART_CONTROL", "EVNET_SMART_CONTROL_BTN_WINDOW");
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity().getString(R.string.str_no_networks));
                        return;
                    }
                    if (AppPrefs.isCarOwner() && !AppPrefs.isVehicleControlEnabled()) {
                        showControlPermissionDialog();
                        return;
                    }
                    if (!windowEnabled || snapShot == null) {
                        ToastUtils.show(getResources().getString(R.string.str_remote_control_nodata));
                        return;
                    }
                    pendingCommand = "WINDOW";
                    pendingState = windowOn ? "CLOSE" : "P80";
                    if (AppPrefs.isCarOwner()) {
                        if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                            startActivityForResult(GesturePINActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1012);
                        } else {
                            startActivityForResult(PinActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1007);
                        }
                    } else {
                        sendPendingCommandDelayed();
                    }
                }
                break;
            case 24:
                if (ClickUtils.canClick()) {
                    DeviceKeyProvider.trackEvent("PAGE_SMART_CONTROL", "EVENT_SMART_CONTROL_BTN_SKYLIGHT");
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity().getString(R.string.str_no_networks));
                        return;
                    }
                    if (AppPrefs.isCarOwner() && !AppPrefs.isVehicleControlEnabled()) {
                        showControlPermissionDialog();
                        return;
                    }
                    // A NOTUSED skylight is rejected. OPEN and COCK are both sent CLOSE, and CLOSE
                    // is sent COCK.
                    if (skylightState.equals("NOTUSED") || snapShot == null) {
                        ToastUtils.show(getResources().getString(R.string.str_remote_control_nodata));
                        return;
                    }
                    pendingCommand = "SUNROOF";
                    if (skylightState.equals("OPEN")
                            || skylightState.equals("COCK")) {
                        pendingState = "CLOSE";
                    } else if (skylightState.equals("CLOSE")) {
                        pendingState = "COCK";
                    }
                    if (AppPrefs.isCarOwner()) {
                        if (AppPrefs.isUserGraphShown(AppPrefs.getVin())) {
                            startActivityForResult(GesturePINActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1012);
                        } else {
                            startActivityForResult(PinActivity.getStartIntent(getActivity(), AppPrefs.getVin()), 1007);
                        }
                    } else {
                        sendPendingCommandDelayed();
                    }
                }
                break;
            case 25:

                if (ClickUtils.canClick()) {
                    DeviceKeyProvider.trackEvent("PAGE_SMART_CONTROL", "EVENT_SMART_CONTROL_BTN_AIR_CONDITION");
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity().getString(R.string.str_no_networks));
                        return;
                    }
                    if (AppPrefs.isCarOwner() && !AppPrefs.isVehicleControlEnabled()) {
                        showControlPermissionDialog();
                        return;
                    }
                    // The air button does not send a command directly. It opens the settings
                    // popup, created once with this fragment as both listeners, and passes the
                    // booking flag, the booking time and whether vctl0016 is listed.
                    if (snapShot == null || !acEnabled) {
                        ToastUtils.show(getResources().getString(R.string.str_remote_control_nodata));
                        return;
                    }

                    if (airBookingDialog == null) {
                        airBookingDialog = new AirSettingPopup();
                        airBookingDialog.setup(getActivity(), this, this);
                    }

                    airBookingDialog.showWithReservation(acBooked, acBookTime, hasService(controlServiceIndex, "vctl0016"));
                }

                break;
            default:
                break;
        }
    }
}
