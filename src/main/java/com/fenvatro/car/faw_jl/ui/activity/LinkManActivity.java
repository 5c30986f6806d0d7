/*
 * Edits the emergency contact of the vehicle whose VIN is stored in AppPrefs. On start, the
 * presenter loads the vehicle's accessory info, and showVehicleAccInfo splits its contact into the
 * name and phone fields. Tapping the title's right-hand text sends both trimmed fields to the
 * presenter. showRefresh closes the screen once the presenter reports the save, and onDestroy
 * detaches the presenter so no late callback reaches a dead view.
 */
package com.fenvatro.car.faw_jl.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.VehicleAccInfoContract;
import com.fenvatro.car.faw_jl.model.response.DefaultVehicleAccInfoResponse;
import com.fenvatro.car.faw_jl.presenter.VehicleAccPresenter;
import com.fenvatro.car.faw_jl.ui.widget.TitleView;
import com.fenvatro.car.faw_jl.util.AppPrefs;

/**
 * 紧急联系人: the name and phone number of the current vehicle's emergency contact.
 */
public class LinkManActivity extends BaseActivity implements VehicleAccInfoContract.View {

    @Bind(R.id.titleview_linkman)
    TitleView titleviewLinkman;//右侧文字为保存
    @Bind(R.id.et_linkman_name)
    EditText etLinkmanName;
    @Bind(R.id.et_linkman_phone)
    EditText etLinkmanPhone;
    @Bind(R.id.iv_linkman_titlebg)
    ImageView ivTitleBg;
    private VehicleAccPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, LinkManActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_linkman;
    }

    @Override
    public void initViews() {
        adjustTopMargin(titleviewLinkman, ivTitleBg);
        titleviewLinkman.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed and sent as they stand, empty ones included, together
                // with the stored VIN.
                presenter.changeLinkMan(AppPrefs.getVin(), etLinkmanName.getText().toString().trim(),
                        etLinkmanPhone.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData() {
        // The save listener set in initViews reads this field only when tapped, so the presenter
        // just has to exist before the first tap.
        presenter = new VehicleAccPresenter(this, this);
        presenter.loadDefaultVehicleAccInfo();
    }

    /**
     * The contact is stored as "name:phone".
     */
    @Override
    public void showVehicleAccInfo(DefaultVehicleAccInfoResponse.VehicleAccInfoBean vehicleAccInfo) {
        if (vehicleAccInfo == null || TextUtils.isEmpty(vehicleAccInfo.getLinkMan())) {
            return;
        }
        // For example, "A:123" gives name "A" and phone "123". "A" or "A:" gives a single element,
        // because split drops trailing empty strings, so only the name is set. "A:1:2" sets phone
        // "1", and the rest is ignored.
        String[] linkMan = vehicleAccInfo.getLinkMan().split(":");
        etLinkmanName.setText(linkMan[0]);
        // Without this check a contact with no colon would make linkMan[1] throw.
        if (linkMan.length > 1) {
            etLinkmanPhone.setText(linkMan[1]);
        }
    }

    @Override
    public void showEmpty() {
        showLoading();
    }

    @Override
    public void showError() {
        hideLoading();
    }

    /**
     * The contact was saved.
     */
    @Override
    public void showRefresh() {
        finish();
    }

    @Override
    public void onResult() {
        showTokenFailDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter is null only if initData never ran.
            presenter.detachView();
        }
    }
}
