/*
 * Collects a plate and an engine number and starts a traffic-violation query through
 * TrafficViolationPresenter. initViews fills the form from PrefsStore and AppPrefs and disables
 * the query button. initData builds the two popups and the presenter and asks the presenter to
 * load the city list; onConnected later re-enables the button. ProvincePopup reports the chosen
 * province and city letter through the TwoStepCallback methods onFirst and onSecond. When a query
 * starts, the plate parts are matched to a city code from the saved city list before the presenter
 * sends the request.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.ConnectionContract;
import com.fenvatro.car.faw_jl.listener.TwoStepCallback;
import com.fenvatro.car.faw_jl.model.response.GetCitiesResponse;
import com.fenvatro.car.faw_jl.presenter.TrafficViolationPresenter;
import com.fenvatro.car.faw_jl.ui.dialog.ProvincePopup;
import com.fenvatro.car.faw_jl.ui.dialog.SamplePicPopup;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

/**
 * 违章查询：车牌（省份简称、城市字母、号码）、发动机号和车架号，查询结果在违章明细中显示
 */
public class ViolationInquiryActivity extends BaseActivity implements ConnectionContract.View2, TwoStepCallback {

    @Bind(R.id.titleview_violation)
    TitleView titleviewViolation;
    @Bind(R.id.tv_act_violation_provice)
    TextView tvActViolationProvice;//省份简称
    @Bind(R.id.et_act_violation_platenum)
    EditText etActViolationPlatenum;//车牌号码（不含省份和城市字母）
    @Bind(R.id.et_act_violation_enginenum)
    EditText etActViolationEnginenum;
    @Bind(R.id.iv_act_violation_engine)
    ImageView ivActViolationEngine;//发动机号示例图
    @Bind(R.id.et_act_violation_vin)
    EditText etActViolationVin;
    @Bind(R.id.iv_act_violation_vin)
    ImageView ivActViolationVin;//车架号示例图
    @Bind(R.id.tv_act_violation_platenname)
    TextView tvActViolationPlatenname;
    @Bind(R.id.view_act_violation_one)
    View viewActViolationOne;
    @Bind(R.id.tv_act_violation_enginename)
    TextView tvActViolationEnginename;
    @Bind(R.id.view_act_violation_two)
    View viewActViolationTwo;
    @Bind(R.id.tv_act_violation_vinname)
    TextView tvActViolationVinname;
    @Bind(R.id.view_act_violation_third)
    View viewActViolationThird;
    @Bind(R.id.tv_act_violation_provice_one)
    TextView tvActViolationProviceOne;//城市字母
    @Bind(R.id.tv_violation_save)
    TextView btnSave;//查询
    @Bind(R.id.iv_violation_title)
    ImageView ivTitleBg;
    /**
     * Created in initData; onDestroy detaches it only when it exists.
     */
    private TrafficViolationPresenter presenter;
    /**
     * One popup serves both pickers: list type 101 is used for the province and 100 for the city
     * letter, and each call passes the province currently shown.
     */
    private ProvincePopup provincePopup;
    /**
     * Shows the sample picture for the engine number field (1) or the VIN field (2), as chosen in
     * onViewClicked.
     */
    private SamplePicPopup samplePicPopup;

    public static Intent createIntent(Context context) {
        return new Intent(context, ViolationInquiryActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_inquiry;
    }

    /**
     * The stored plate (e.g. "吉A12345") is split into province, city letter and number; the
     * engine number and VIN of the current vehicle fill their rows.
     */
    @Override
    public void initViews() {
        adjustTopMargin(titleviewViolation, ivTitleBg);
        // Read with an empty default. A stored value of two characters or fewer leaves all three
        // plate fields as the layout set them.
        String plate = (String) PrefsStore.getValue(this, "sp_platenum", "");
        if (plate != null && plate.length() > 2) {
            tvActViolationProvice.setText(plate.substring(0, 1));
            tvActViolationProviceOne.setText(plate.substring(1, 2));
            etActViolationPlatenum.setText(plate.substring(2));
        }
        // The cast expects the engine number to be stored as a String.
        etActViolationEnginenum.setText((String) PrefsStore.getValue(this, "sp_engine_num", ""));
        etActViolationVin.setText(AppPrefs.getVin());
        // The city of a plate is looked up in the city list, so the query waits for it.
        btnSave.setEnabled(false);
    }

    @Override
    public void initData() {
        provincePopup = new ProvincePopup();
        // The activity is passed as both context and callback, so picks arrive in onFirst and
        // onSecond.
        provincePopup.init(this, this, null);
        samplePicPopup = new SamplePicPopup();
        samplePicPopup.setup(this);
        presenter = new TrafficViolationPresenter(this, this);
        // A successful load ends in onConnected, which enables the query button that initViews
        // disabled.
        presenter.loadCities();
    }

    @OnClick({R.id.tv_act_violation_provice, R.id.iv_act_violation_engine, R.id.iv_act_violation_vin,
            R.id.tv_act_violation_provice_one, R.id.tv_violation_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_act_violation_provice:
                provincePopup.showList(101, tvActViolationProvice.getText().toString());
                break;
            case R.id.tv_act_violation_provice_one:
                // The letters are greyed out by the cities the service covers in this province.
                provincePopup.showList(100, tvActViolationProvice.getText().toString());
                break;
            case R.id.iv_act_violation_engine:
                samplePicPopup.showImage(1);
                break;
            case R.id.iv_act_violation_vin:
                samplePicPopup.showImage(2);
                break;
            case R.id.tv_violation_save:
                queryViolation();
                break;
            default:
                break;
        }
    }

    private void queryViolation() {
        // Only the number part is trimmed and upper-cased, so " 12345x " becomes "12345X". An
        // empty result stops here with a prompt.
        String number = etActViolationPlatenum.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(number)) {
            ToastUtils.show(getString(R.string.str_violation_input_plate));
            return;
        }
        String province = tvActViolationProvice.getText().toString();
        String letter = tvActViolationProviceOne.getText().toString();
        // presenter.findCity receives the province, the letter and the list saved under
        // sp_condition_violation. A null result stops the query with the unsupported-city prompt.
        GetCitiesResponse.ListBean.CitiesBean city = presenter.findCity(province, letter,
                PrefsStore.<GetCitiesResponse.ListBean>getList(this, "sp_condition_violation"));
        if (city == null) {
            ToastUtils.show(getString(R.string.str_violation_city_unsupported));
            return;
        }
        // The full plate is rebuilt from the three parts, for example "吉" + "A" + "12345" gives
        // "吉A12345". It is sent with the city's code and the trimmed engine number.
        presenter.queryViolation(province + letter + number, city.getCityCode(),
                etActViolationEnginenum.getText().toString().trim());
    }

    @Override
    public void onFirst(String province) {
        tvActViolationProvice.setText(province);
    }

    @Override
    public void onSecond(String letter) {
        tvActViolationProviceOne.setText(letter);
    }

    /**
     * The city list is stored (or the stored one stays): the query can start.
     */
    @Override
    public void onConnected() {
        btnSave.setEnabled(true);
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        samplePicPopup.release();
        super.onDestroy();
        // Checked for null because the presenter is created only in initData.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
