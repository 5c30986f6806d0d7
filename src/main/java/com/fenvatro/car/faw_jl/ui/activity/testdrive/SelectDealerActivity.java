/*
 * Lets the user pick a test-drive dealer in a city and hands the choice back to the caller as the
 * activity result. initData first loads provinces and cities. showProvinces then resolves a city,
 * from the intent or from stored location names, to codes and asks the dealer presenter for that
 * city's dealers, which arrive in showDealers. Choosing a city in the popup (onEvent) reloads
 * dealers, tapping a row (onIndex) records the dealer, and the title's right text (onClick)
 * returns codes and names. The llNoCity panel is reused for both the no-city and no-dealer states.
 */
package com.fenvatro.car.faw_jl.ui.activity.testdrive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.ProvincesContract;
import com.fenvatro.car.faw_jl.contract.TestDriverDealersContract;
import com.fenvatro.car.faw_jl.listener.ActionCallback;
import com.fenvatro.car.faw_jl.listener.EventCallback;
import com.fenvatro.car.faw_jl.listener.IndexCallback;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;
import com.fenvatro.car.faw_jl.model.response.AllProsAndCitiesResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverDealersResponse;
import com.fenvatro.car.faw_jl.presenter.ProvinceCityPresenter;
import com.fenvatro.car.faw_jl.presenter.TestDriveDealerPresenter;
import com.fenvatro.car.faw_jl.ui.activity.BaseActivity;
import com.fenvatro.car.faw_jl.ui.adapter.testdrive.SelectDealerAdapter;
import com.fenvatro.car.faw_jl.ui.dialog.CityPickerPopup;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class SelectDealerActivity extends BaseActivity implements View.OnClickListener, EventCallback, ActionCallback, IndexCallback, TestDriverDealersContract.View2, ProvincesContract.View2, TraceFieldInterface {

    @Bind(R.id.ll_no_city)
    LinearLayout llNoCity;
    @Bind(R.id.iv_no_data)
    ImageView ivNoData;
    @Bind(R.id.tv_no_data_tips)
    TextView tvNoDataTips;
    @Bind(R.id.btn_refresh)
    TextView btnRefresh;
    @Bind(R.id.title)
    TitleView titleView;
    @Bind(R.id.my_recycle)
    RecyclerView myRecycle;
    @Bind(R.id.iv_title)
    ImageView ivTitleBg;
    /**
     * Filled by showProvinces; while it is empty, tapping the title opens no picker.
     */
    List<AllProsAndCitiesResponse.ProvincesBean> provinces = new ArrayList<>();
    /**
     * Set only from the stored location when the intent carries no city code, and used to match a
     * province by name in showProvinces.
     */
    private String provinceName = "";
    private TestDriveDealerPresenter dealerPresenter;
    private ProvinceCityPresenter cityPresenter;
    private SelectDealerAdapter dealerAdapter;
    private List<TestDriverDealersResponse.DriverDealersBean> dealers = new ArrayList<>();
    private CityPickerPopup cityDialog;
    /**
     * These defaults are overwritten in initViews by the intent extras, which are null when the
     * caller passed none.
     */
    private String cityCode = "0";
    private String provinceCode = "0";
    /**
     * Last popup positions, so reopening the picker starts at the previously chosen province and
     * city.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private String dealerCode =  "";
    private String dealerName = "";
    private String cityName = "";
    /**
     * Row of the chosen dealer in dealers, or -1 for none; returned to the caller as "selectItem".
     */
    private int selectedIndex = -1;

    @OnClick(R.id.btn_refresh)
    void refresh() {
        if (!TextUtils.isEmpty(cityName)) {
            dealerPresenter.loadTestDriveDealers(cityCode, provinceCode);
        }
    }

    /**
     * The extra keys written here must match the ones initViews reads back.
     */
    public static Intent createIntent(Context context, String cityCode, String cityName, String provinceCode, String dealerCode, String dealerName, int selectItem) {
        Intent intent = new Intent(context, SelectDealerActivity.class);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("cityName", cityName);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("dealerCode", dealerCode);
        intent.putExtra("dealerName", dealerName);
        return intent;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleView, ivTitleBg);
        // Restores the caller's earlier choice; an empty cityCode means no city was passed, so the
        // located names from preferences are used instead.
        dealerName = getIntent().getStringExtra("dealerName");
        dealerCode = getIntent().getStringExtra("dealerCode");
        cityCode = getIntent().getStringExtra("cityCode");
        cityName = getIntent().getStringExtra("cityName");
        provinceCode = getIntent().getStringExtra("provinceCode");
        if (TextUtils.isEmpty(cityCode)) {
            // Only names are stored here; their codes are resolved in showProvinces once the
            // province list arrives.
            provinceName = (String) PrefsStore.getValue(this, "sp_location_province", "");
            cityName = (String) PrefsStore.getValue(this, "sp_location_city", "");
            if (TextUtils.isEmpty(cityName)) {
                titleView.setTitle("未获取到城市，请手动选择");
            } else {
                titleView.setTitle("当前城市：" + cityName);
            }
        } else {
            titleView.setTitle("当前城市：" + cityName);
        }
        titleView.setTitleDrawableRight(R.drawable.bg_select_city_right);
        // Starts unselected; it is set selected while the picker is open and cleared again in
        // onAction.
        titleView.setSelected(false);
        titleView.setTitleOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // The picker cannot open until provinces have loaded; before then a toast appears
                // only when the network is unavailable, otherwise the tap does nothing.
                if (provinces == null || provinces.size() <= 0) {
                    if (!NetworkUtils.isNetworkAvailable(SelectDealerActivity.this)) {
                        ToastUtils.show(getString(R.string.str_no_networks));
                    }
                } else {
                    titleView.setSelected(true);
                    // Opens at the last chosen positions, with this activity receiving the popup's
                    // callbacks.
                    cityDialog = new CityPickerPopup(SelectDealerActivity.this, provinceIndex, cityIndex, provinces, SelectDealerActivity.this, SelectDealerActivity.this);
                    cityDialog.show();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // The title's right text acts as the confirm button, handled by onClick.
        titleView.getRightTextView().setOnClickListener(this);
    }

    @Override
    public void initData() {
        dealerPresenter = new TestDriveDealerPresenter(this, this);
        cityPresenter = new ProvinceCityPresenter(this, this);
        // dealerPresenter is created before this load because showProvinces, reached from it,
        // calls dealerPresenter; dealers are requested only after provinces arrive.
        cityPresenter.loadProvincesAndCities();
        dealerAdapter = new SelectDealerAdapter(this, this);
        myRecycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        myRecycle.setAdapter(dealerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_dealer;
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    public void showDealers(List<TestDriverDealersResponse.DriverDealersBean> dealers) {
        // The parameter shadows the field; this.dealers is the list handed to the adapter and read
        // by onIndex.
        this.dealers.clear();
        this.dealers.addAll(dealers);
        // Re-checks the earlier choice against the new list: with dealerCode "D2" and a list D1,
        // D2, selectedIndex becomes 1 and that row stays highlighted; if D2 is absent, the choice
        // is cleared so onClick asks for a dealer again.
        selectedIndex = findDealerIndex(dealerCode);
        if (selectedIndex == -1) {
            dealerCode = "";
            dealerName ="";
        }
        // An empty list shows the no-dealer panel with refresh hidden, the same state as
        // onDealersEmpty.
        if (dealers.size() > 0) {
            llNoCity.setVisibility(View.GONE);
            dealerAdapter.setDealers(this.dealers);
            dealerAdapter.setSelectedPosition(selectedIndex);
            dealerAdapter.notifyDataSetChanged();
        } else {
            llNoCity.setVisibility(View.VISIBLE);
            ivNoData.setImageDrawable(getResources().getDrawable(R.mipmap.icon_agency_null));
            tvNoDataTips.setText("当前城市还没有经销商");
            btnRefresh.setVisibility(View.GONE);
        }

    }


    /**
     * Returns the position of the first dealer with this code, or -1 when the list is empty or
     * nothing matches. A null dealerCode matches nothing.
     */
    private int findDealerIndex(String dealerCode) {
        if (dealers != null && dealers.size() >= 1) {
            for (int i = 0; i < dealers.size(); i++) {
                if (dealerCode != null && dealerCode.equals(dealers.get(i).getDealerCode())) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    @Override
    public void onDealersEmpty() {
        // Same panel, image and text as the empty branch of showDealers.
        llNoCity.setVisibility(View.VISIBLE);
        ivNoData.setImageDrawable(getResources().getDrawable(R.mipmap.icon_agency_null));
        tvNoDataTips.setText("当前城市还没有经销商");
        btnRefresh.setVisibility(View.GONE);

    }


    @Override
    public void onAction() {
        // Called when the popup finishes; it undoes the selected title state set by the title
        // click.
        titleView.setSelected(false);
    }

    @Override
    public void onIndex(int index) {
        // index is a row position in dealers; a position outside the list would throw.
        dealerCode = dealers.get(index).getDealerCode();
        dealerName = dealers.get(index).getDealerName();
        selectedIndex = index;
        dealerAdapter.setSelectedPosition(index);
        dealerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Confirming needs a dealer; dealerCode is emptied in showDealers when the earlier choice
        // is not in the new list.
        if (TextUtils.isEmpty(dealerCode)) {
            ToastUtils.show("请选择经销商");
            // The trace exit is paired with the enter call before the early return.
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("dealerCode", dealerCode);
        intent.putExtra("dealerName", dealerName);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("cityName", cityName);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("selectItem", selectedIndex);
        // The caller receives the dealer, city and province codes with RESULT_OK, and this screen
        // closes.
        setResult(RESULT_OK, intent);
        finish();
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void showProvinces(List<AllProsAndCitiesResponse.ProvincesBean> provinces) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
        // There are three cases. If a city code came in the intent, dealers load directly. If
        // there is no code and no located name, the pick-a-city panel shows with refresh visible.
        // Otherwise the located names are matched to codes.
        if (TextUtils.isEmpty(cityCode)) {
            if (TextUtils.isEmpty(cityName)) {
                llNoCity.setVisibility(View.VISIBLE);
                ivNoData.setImageDrawable(getResources().getDrawable(R.mipmap.test_icon_location_fair));
                tvNoDataTips.setText("请选择城市后刷新重试。");
                btnRefresh.setVisibility(View.VISIBLE);
            } else {
                // Resolve the located province and city names to their codes
                for (AllProsAndCitiesResponse.ProvincesBean province :provinces) {
                    // Names must match exactly. If the province matches but no city does,
                    // provinceCode is set, cityCode stays empty and no dealers load. If no
                    // province matches, nothing loads.
                    if (province.getName().equals(provinceName)) {
                        provinceCode = province.getCode();
                        for (AllProsAndCitiesResponse.ProvincesBean.CitiesBean city : province.getCities()) {
                            if (city.getName().equals(cityName)) {
                                cityCode = city.getCode();
                                dealerPresenter.loadTestDriveDealers(cityCode, provinceCode);
                                break;
                            }
                        }
                        // Stops at the first province whose name matches, whether or not a city
                        // matched inside it.
                        break;
                    }
                }
            }
        } else {
            dealerPresenter.loadTestDriveDealers(cityCode,provinceCode);
        }
    }

    @Override
    public void onProvincesEmpty() {
        // Only shows the panel; its image and text stay as last set.
        llNoCity.setVisibility(View.VISIBLE);
    }



    @Override
    public void onEvent(String event, Object... params) {
        // Reads params by position: city name, city code, province index, city index, province
        // code; a different order or type from the sender fails the casts. The event string is not
        // read.
        cityName = (String) params[0];
        titleView.setTitle("当前城市：" + params[0]);
        cityCode = (String) params[1];
        provinceIndex = (int) params[2];
        cityIndex = (int) params[3];
        provinceCode = (String) params[4];
        // A new city reloads dealers; showDealers then drops the earlier dealer if the new city
        // does not list it.
        dealerPresenter.loadTestDriveDealers(cityCode, provinceCode);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NBSTraceEngine.startTracing(getClass().getName());
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        NBSEventTraceEngine.onPostCreateEvent(getClass().getName());
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        NBSEventTraceEngine.onPostResumeEvent(getClass().getName());
        super.onPostResume();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
