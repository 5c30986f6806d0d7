/*
 * Shows which diagnosis items failed in the car's latest check and lets the user reach the car's
 * dealer. Loading runs as two chains started together. In the first, the model services load, then
 * hideFaultsLoading asks for the latest faults, which showLatestFaults matches against the
 * services stored in preferences. In the second, the dealer info loads and fills the dealer field
 * used by the call button. Fault-chain failures swap the list for a note. The fault list field is
 * shared with the adapter and refilled in place.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.DealerFaultContract;
import com.fenvatro.car.faw_jl.model.response.GetDealerInfoResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.model.response.QueryLatestFaultsResponse;
import com.fenvatro.car.faw_jl.presenter.VehicleServicePresenter;
import com.fenvatro.car.faw_jl.ui.adapter.CarDiagnosisAdapter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆体检：最近一次体检发现的故障项，以及本车的经销商（专家电话、4S店）
 */
public class CardiagnosisActivity extends BaseActivity implements DealerFaultContract.View {

    @Bind(R.id.titleview_car_diagnosis)
    TitleView titleviewCarDiagnosis;
    @Bind(R.id.tv_act_cad_diagnosis_refreshtime)
    TextView tvActCadDiagnosisRefreshtime;
    @Bind(R.id.rv_cardiagnosis)
    RecyclerView rvCardiagnosis;
    @Bind(R.id.tv_act_cardiagnosis_expert)
    TextView tvActCardiagnosisExpert;
    @Bind(R.id.tv_act_cardiagnosis_4s)
    TextView tvActCardiagnosis4s;
    @Bind(R.id.ll_act_cardiagnosis)
    LinearLayout llCardiagnosis;
    @Bind(R.id.tv_none_cardiagnosis)
    TextView tvNoneCardiagnosis;
    @Bind(R.id.iv_cardiagnosis_title)
    ImageView ivTitleBg;

    private VehicleServicePresenter presenter;
    private CarDiagnosisAdapter adapter;
    /**
     * Handed to the adapter in initViews, then cleared and refilled in showLatestFaults, so it
     * must stay the same list object.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> faultItems = new ArrayList<>();
    /**
     * Null until showDealerInfo runs, and reset to null when the dealer request fails. The expert
     * button checks it before dialling.
     */
    private GetDealerInfoResponse.DataBean dealer;

    public static Intent createIntent(Context context) {
        return new Intent(context, CardiagnosisActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cardiagnosis;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewCarDiagnosis, ivTitleBg);
        rvCardiagnosis.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarDiagnosisAdapter(faultItems, this);
        rvCardiagnosis.setAdapter(adapter);
    }

    /**
     * The faults are named by the model's diagnosis items, so those are loaded first.
     */
    @Override
    public void initData() {
        presenter = new VehicleServicePresenter(this, this);
        // One loading view covers the fault chain; showLatestFaults or showRetry hides it.
        showLoading();
        presenter.loadModelServices(false);
        presenter.loadDealerInfo(false);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_act_cardiagnosis_expert:
                // If the dealer has not arrived yet, or has no phone number, the user gets a toast
                // instead of the dialer.
                if (dealer == null || TextUtils.isEmpty(dealer.getPhone())) {
                    ToastUtils.show(getString(R.string.str_cardiagnosis_no_dealer));
                } else {
                    // ACTION_DIAL opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dealer.getPhone())));
                }
                break;
            case R.id.tv_act_cardiagnosis_4s:
                ActivityNavigator.startDealerPointActivity(this);
                break;
            default:
                break;
        }
    }

    /**
     * Model services are stored: the latest check is asked for.
     */
    @Override
    public void hideFaultsLoading() {
        presenter.loadLatestFaults();
    }

    /**
     * Each fault is listed under the diagnosis item of the same id; none shows the all-clear.
     */
    @Override
    public void showLatestFaults(QueryLatestFaultsResponse latestFaults) {
        hideLoading();
        // A check time of 0 or less leaves the refresh-time text as the layout has it.
        if (latestFaults.getCheckTime() > 0) {
            tvActCadDiagnosisRefreshtime.setText(getString(R.string.str_fragment_intellgent_time,
                    DateUtils.formatDateTime(String.valueOf(latestFaults.getCheckTime()))));
        }
        List<String> faultIds = new ArrayList<>();
        // Null faults give an empty id list, so every item is skipped and the all-clear shows.
        for (int i = 0; latestFaults.getFaults() != null && i < latestFaults.getFaults().size(); i++) {
            faultIds.add(latestFaults.getFaults().get(i).getId());
        }
        faultItems.clear();
        // Reads the model services from preferences under this key. The list follows their order,
        // not the order of the faults.
        List<ListModelServiceByVinResponse.ModelServicesBean> modelServices = AppPrefs.getModelServices("sp_vehicle_service");
        for (int i = 0; modelServices != null && i < modelServices.size(); i++) {
            List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> children = modelServices.get(i).getChildrenList();
            for (int j = 0; children != null && j < children.size(); j++) {
                // Example: fault ids [c, a] and services with children [a, b] and [c] list a, then
                // c. A fault id with no matching item is not shown, and an item found under two
                // services is listed twice.
                if (faultIds.contains(children.get(j).getId())) {
                    faultItems.add(children.get(j));
                }
            }
        }
        adapter.updateData(faultItems);
        // Exactly one of the list and the note is visible. The note's text is reset here because
        // showRetry may have replaced it with the failure text.
        llCardiagnosis.setVisibility(faultItems.isEmpty() ? View.GONE : View.VISIBLE);
        tvNoneCardiagnosis.setText(getString(R.string.str_cardiagnosis_none));
        tvNoneCardiagnosis.setVisibility(faultItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDealerInfo(GetDealerInfoResponse.DataBean dealerInfo) {
        dealer = dealerInfo;
        // dealerInfo is used directly, so this callback expects a non-null dealer.
        tvActCardiagnosis4s.setText(getString(R.string.str_cardiagnosis_4s_dealer, dealerInfo.getDealerName()));
    }

    /**
     * The dealer could not be read; the presenter has said why.
     */
    @Override
    public void showFaultsLoading() {
        dealer = null;
    }

    /**
     * The check could not be read: the list gives way to the failure note.
     */
    @Override
    public void showRetry() {
        hideLoading();
        llCardiagnosis.setVisibility(View.GONE);
        tvNoneCardiagnosis.setText(getString(R.string.str_cardiagnosis_failed));
        tvNoneCardiagnosis.setVisibility(View.VISIBLE);
    }

    /**
     * The diagnosis items could not be read, so no fault can be named.
     */
    @Override
    public void showNoNetwork() {
        showRetry();
    }

    /**
     * A failed request has ended; showRetry or showNoNetwork follows with what to show.
     */
    @Override
    public void showEmpty() {
    }

    /**
     * The start of the dealer's request when it is asked with its own loading, which this screen
     * does not ask for.
     */
    @Override
    public void showError() {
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
}
