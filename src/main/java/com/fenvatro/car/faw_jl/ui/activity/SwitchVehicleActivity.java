/*
 * Vehicle switching: the vehicles come from the intent or from VehiclePresenter and fill a
 * RecyclerView whose adapter reads the shared vehicles list. A tap on a card that is not
 * blacklisted records it in chosen and asks the presenter to make it the default. The presenter's
 * onVehiclesEmpty then saves chosen as the current vehicle and either opens Main as the only
 * screen, when its SIM audit status is SUCCEED, or opens that vehicle's management and closes. The
 * notice text reloads the list on tap.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.config.DeviceKeyProvider;
import com.fenvatro.car.faw_jl.contract.VehiclesContract;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.presenter.VehiclePresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换车辆: the account's vehicles; the one tapped becomes the default and the one in use.
 */
public class SwitchVehicleActivity extends BaseActivity implements VehiclesContract.View2 {

    /**
     * Keys for the three extras createIntent writes and initViews and initData read.
     */
    private static final String EXTRA_POSITION = "defaultPosition";
    private static final String EXTRA_VEHICLES = "vehicles";
    private static final String EXTRA_AUDITING = "isAuditing";

    @Bind(R.id.titleview_switch_vehicles)
    TitleView titleviewSwitchVehicles;
    @Bind(R.id.rv_switch_vehicles)
    RecyclerView rvSwitchVehicles;
    @Bind(R.id.tv_switch_vehicle_notice)
    TextView tvNotice;//刷新列表
    @Bind(R.id.tv_switch_notice)
    TextView tvSwitchNotice;
    @Bind(R.id.iv_title)
    ImageView ivTitleBg;
    private VehiclePresenter presenter;
    /**
     * Shared with the adapter; showVehicles replaces its contents and tells the adapter.
     */
    private final List<VehiclesResponse.VehicleInfosBean> vehicles = new ArrayList<>();
    /**
     * Set in the card tap just before the request, and read when the presenter confirms.
     */
    private VehiclesResponse.VehicleInfosBean chosen;//正在设为默认的车辆

    /**
     * @param defaultPosition the list position to show first, -1 for none
     * @param vehiclesResponse the vehicles, or null to load them
     * @param isAuditing the current vehicle's real-name verification is under review
     */
    public static Intent createIntent(Context context, int defaultPosition, VehiclesResponse vehiclesResponse, boolean isAuditing) {
        Intent intent = new Intent(context, SwitchVehicleActivity.class);
        intent.putExtra(EXTRA_POSITION, defaultPosition);
        intent.putExtra(EXTRA_VEHICLES, vehiclesResponse);
        intent.putExtra(EXTRA_AUDITING, isAuditing);
        return intent;
    }

    /**
     * The vehicle now in use has passed real-name verification: the account is logged in and Main
     * opens as the only screen.
     */
    static void openMain(Activity activity) {
        // The login flag and device key are refreshed before Main opens.
        PrefsStore.saveValue(activity, "sp_islogin", true);
        DeviceKeyProvider.refresh();
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK removes every screen below, so back from Main leaves the app.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_vehicle;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewSwitchVehicles, ivTitleBg);
        // A missing auditing extra counts as false and shows the plain switch notice.
        tvSwitchNotice.setText(getIntent().getBooleanExtra(EXTRA_AUDITING, false) ? R.string.str_verify_ing_notice : R.string.str_switch_notice);
        rvSwitchVehicles.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is set while the list is still empty; it fills when showVehicles notifies
        // it.
        rvSwitchVehicles.setAdapter(new VehicleAdapter());
    }

    @Override
    public void initData() {
        presenter = new VehiclePresenter(this, this);
        // No vehicles in the intent means they are loaded from the server; the position is used
        // only with vehicles passed in.
        VehiclesResponse response = (VehiclesResponse) getIntent().getSerializableExtra(EXTRA_VEHICLES);
        if (response == null) {
            presenter.loadVehicles();
        } else {
            showVehicles(response);
            int position = getIntent().getIntExtra(EXTRA_POSITION, -1);
            // The position must fall inside the list: with 3 vehicles, -1 and 3 are both ignored.
            if (position >= 0 && position < vehicles.size()) {
                rvSwitchVehicles.scrollToPosition(position);
            }
        }
    }

    @OnClick(R.id.tv_switch_vehicle_notice)
    public void onViewClicked() {
        // Reloads from the server; the answer comes back through showVehicles.
        presenter.loadVehicles();
    }

    @Override
    public void showVehicles(VehiclesResponse response) {
        vehicles.clear();
        // A null list from the server leaves the list empty.
        if (response.getVehicleInfos() != null) {
            vehicles.addAll(response.getVehicleInfos());
        }
        rvSwitchVehicles.getAdapter().notifyDataSetChanged();
    }

    /**
     * The chosen vehicle is the default now: it is used from here on, once verified; otherwise its
     * management opens for the verification.
     */
    @Override
    public void onVehiclesEmpty() {
        AppPrefs.saveCurrentVehicle(chosen);
        // The constant comes first, so a null status takes the verification path.
        if ("SUCCEED".equals(chosen.getVehicleVo().getSimAudit().getStatusX())) {
            openMain(this);
        } else {
            // 1020 is the request code for the management screen; this screen closes either way.
            ActivityNavigator.startVehicleManageActivity(this, chosen, 1020);
            finish();
        }
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    /**
     * One card a vehicle; a blacklisted vehicle cannot be chosen.
     */
    private class VehicleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_switch_vehicle, parent, false);
            // Two item views are hidden here because this list does not use them.
            view.findViewById(R.id.iv_item_modelname).setVisibility(View.GONE);
            view.findViewById(R.id.iv_item_switch_vehicles_edit).setVisibility(View.GONE);
            // An empty holder is enough since onBindViewHolder finds each view in itemView.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final VehiclesResponse.VehicleInfosBean vehicle = vehicles.get(position);
            VehiclesResponse.VehicleInfosBean.VehicleVoBean vehicleVo = vehicle.getVehicleVo();
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_item_switch_vehicles_vin)).setText(vehicleVo.getVin());
            ((TextView) view.findViewById(R.id.tv_item_switch_vehicles_model)).setText(vehicleVo.getModelInfo().getModelShortName());
            ((TextView) view.findViewById(R.id.tv_item_switch_vehicles_platenum)).setText(vehicleVo.getVehicleNumber());
            ((ImageView) view.findViewById(R.id.iv_item_vehicle_label)).setImageResource("OWNER".equals(vehicle.getUseType())
                    ? R.mipmap.icon_vehicle_label_owner : R.mipmap.icon_vehicle_label_user);
            ((TextView) view.findViewById(R.id.tv_item_certification_status)).setText(
                    VehicleManageActivity.certificationText(vehicleVo.getSimAudit().getStatusX()));
            UpDatePersonDataActivity.loadPicture((ImageView) view.findViewById(R.id.iv_item_vehicle_pic), AppPrefs.carPicturePath(vehicleVo));
            // A vehicle with no relation record counts as not blacklisted.
            final boolean blacklisted = vehicle.getVehAccRelVo() != null && vehicle.getVehAccRelVo().isBlacklist();
            TextView setView = (TextView) view.findViewById(R.id.tv_item_switch_vehicles_set);
            // The label shows "unavailable" for a blacklisted vehicle, "default" for the default
            // one, and is hidden otherwise.
            setView.setVisibility(blacklisted || vehicle.isDefaultVehicle() ? View.VISIBLE : View.GONE);
            setView.setText(blacklisted ? R.string.str_switch_unavailable : R.string.str_switch_default);
            // The listener is set on every bind, null for blacklisted, because holders are reused
            // and would otherwise keep the last vehicle's tap.
            view.setOnClickListener(blacklisted ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chosen = vehicle;
                    // The default is set by VIN; chosen must already be set when the answer
                    // arrives.
                    presenter.setDefaultVehicle(vehicle.getVehicleVo().getVin());
                }
            });
        }

        @Override
        public int getItemCount() {
            return vehicles.size();
        }
    }
}
