/*
 * Shows a vehicle's current state as a two-page pager, with a vehicle-info page and a
 * tyre-pressure page, plus a summary line with an icon. The host pushes each snapshot through
 * updateVehicleState. That method keeps the second page only when the selected model offers one of
 * the A-coded services, drops the snapshot when the model has no child services, and turns each
 * V-coded reading into a boolean flag. refreshState then combines those flags and the current page
 * into the summary text and icon. Page swipes and EventBus string events update the same page
 * index and flags and repaint through refreshState.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.FormContract;
import com.fenvatro.car.faw_jl.presenter.ControlPresenter;
import com.fenvatro.car.faw_jl.util.DateUtils;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.VehicleUtils;
import com.fenvatro.car.faw_jl.model.response.BatteryResponse;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.ui.adapter.VehicleInfoAdapter;
import com.fenvatro.car.faw_jl.ui.dialog.LoadingDialog;
import com.fenvatro.car.faw_jl.ui.widget.NoScrollViewPager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CurrentStateFragment<T> extends BaseFragment<T> implements FormContract.View {

    @Bind(R.id.tv_current_state_refreshtime)
    TextView tvCurrentStateRefreshtime;
    @Bind(R.id.tv_current_state_door_wrong)
    LinearLayout tvCurrentStateDoorWrong;
    @Bind(R.id.vp_fr_currentstate)
    NoScrollViewPager vpFrCurrentstate;
    @Bind(R.id.view_left)
    View viewLeft;
    @Bind(R.id.view_right)
    View viewRight;
    @Bind(R.id.ll_points)
    LinearLayout llPoints;
    @Bind(R.id.tv_current_state)
    TextView tvState;
    @Bind(R.id.iv_current_state)
    ImageView ivState;

    /**
     * Backing list for pagerAdapter: index 0 holds the info page, and index 1, when present, holds
     * the tyre page, which updateVehicleState adds or removes.
     */
    private List<Fragment> pages;
    private VehicleInfoFragment vehicleInfoFragment;
    private TyrePressureFragment tyrePressureFragment;
    private VehicleInfoAdapter pagerAdapter;

    private ControlPresenter presenter;
    private LoadingDialog loadingDialog;
    private boolean loadingShowing = false;

    /**
     * Loaded from preferences in initData; updateVehicleState indexes into it with selectedIndex.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean> modelServices;
    /**
     * Children of the selected model service, whose ids hasService searches; reassigned only when
     * selectedIndex is in range, so an out-of-range index leaves the previous list in place.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> childServices;
    private boolean initialShow = true;
    /**
     * -1 means no model service is selected, which makes hasService and hasStateService return
     * false.
     */
    private int selectedIndex = -1;
    /**
     * Pager position last reported by onPageSelected; it stays -1 until the first selection, and
     * refreshState treats -1 like the info page.
     */
    private int currentPage = -1;
    /**
     * Each flag holds one V-coded reading from the latest snapshot; off page 1, any set flag makes
     * refreshState show the problem state.
     */
    private boolean v008Flag;
    private boolean v009Flag;
    private boolean v010Flag;
    private boolean v012Flag;
    private boolean v006Flag;
    private boolean v002Flag;
    private boolean v004Flag;
    private boolean dippedHeadlightOn;
    private boolean v005Flag;
    private boolean v003Flag;
    /**
     * refreshState recomputes this from all ten flags, replacing the value set in
     * updateVehicleState before that value is ever read.
     */
    private boolean hasProblem;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_currentstate_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view returned by super.onCreateView; the registration pairs with the
        // unregister in onDestroyView, so onEventMainThread receives strings only while the view
        // exists.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initData() {
        super.initData();
        // The pager starts with both pages; updateVehicleState later drops the tyre page when the
        // model lacks the state services.
        pages = new ArrayList<>();
        vehicleInfoFragment = new VehicleInfoFragment();
        tyrePressureFragment = new TyrePressureFragment();
        pagerAdapter = new VehicleInfoAdapter(getActivity().getSupportFragmentManager(), pages);
        pages.add(vehicleInfoFragment);
        pages.add(tyrePressureFragment);
        modelServices = new ArrayList<>();
        modelServices = AppPrefs.getModelServices("sp_vehicle_service");
        loadingDialog = new LoadingDialog(getActivity(), false);
        // Created at most once here; updateVehicleState also creates it when it is still null.
        if (presenter == null) {
            presenter = new ControlPresenter(getActivity(), this);
        }
        vpFrCurrentstate.setAdapter(pagerAdapter);
        pagerAdapter.setFragments(pages);
        vpFrCurrentstate.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page is stored before refreshState so that the summary switches to the tyre
                // message on page 1; the dots are then coloured, with blue for the visible page.
                currentPage = position;
                refreshState();
                switch (position) {
                    case 0:
                        viewLeft.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_point_blue));
                        viewRight.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_point_black));
                        break;
                    case 1:
                        viewLeft.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_point_black));
                        viewRight.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_point_blue));
                        break;
                    // Any other position shows the same dots as page 0.
                    default:
                        viewLeft.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_point_blue));
                        viewRight.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_point_black));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops string events once the bound views are cleared, and detaching stops
        // presenter callbacks to this view. The dialog is released and nulled so that it is not
        // held past the view.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
        if (loadingDialog != null) {
            loadingDialog.dismissAndRelease();
            loadingDialog = null;
        }
    }


    public void updateVehicleState(GetSnapShotResponse.ResultBean resultBean, int selectedIndex, int position,
                                   BatteryResponse.BatteryEnergyBean bean) {
        // Stored first because hasService and hasStateService read the field, not the parameter.
        this.selectedIndex = selectedIndex;
        // With no selection, no model services, or no child services for the selected model, the
        // snapshot is treated as null from here on, for both child pages and for the summary.
        if (this.selectedIndex == -1 ||
                modelServices == null || modelServices.size() == 0 ||
                modelServices.get(this.selectedIndex).getChildrenList() == null ||
                modelServices.get(this.selectedIndex).getChildrenList().size() == 0) {
            resultBean = null;
        }
        if (this.selectedIndex >= 0 && modelServices != null && this.selectedIndex < modelServices.size()) {
            childServices = modelServices.get(this.selectedIndex).getChildrenList();
        }

        // The parameter selectedIndex equals the field just set; the snapshot passed here may have
        // been nulled above.
        vehicleInfoFragment.updateLightStatus(resultBean, selectedIndex, position);
        // The tyre page and its indicator dots exist only when the model offers an A-coded state
        // service. The size checks keep the page from being added twice or removed when it is
        // absent.
        if (hasStateService()) {
            llPoints.setVisibility(View.VISIBLE);
            tyrePressureFragment.showTyreStatus(resultBean, selectedIndex, modelServices);
            if (pages.size() < 2) {
                pages.add(tyrePressureFragment);
                pagerAdapter.setFragments(pages);
            }
        } else {
            llPoints.setVisibility(View.GONE);
            if (pages.size() > 1) {
                pages.remove(1);
                pagerAdapter.setFragments(pages);
            }
        }

        // No data: show the no-data text, hide the door warning, and clear every flag so that an
        // earlier snapshot cannot keep the problem state on, then repaint and stop.
        if (resultBean == null || resultBean.getMapData() == null) {
            tvCurrentStateRefreshtime.setText(getResources().getString(R.string.str_remote_control_nodata));
            setDoorWrongVisible(false);
            v008Flag = v009Flag = v010Flag = v012Flag = v006Flag = false;
            v002Flag = v004Flag = dippedHeadlightOn = v005Flag = v003Flag = false;
            refreshState();
            return;
        }

        if (presenter == null) {
            presenter = new ControlPresenter(getActivity(), this);
        }

        setDoorWrongVisible(true);

        // reportTime is turned into a string before DateUtils formats it; the result is trimmed
        // further down.
        String time = DateUtils.formatDateTime(resultBean.getReportTime() + "");

        // V008 and V009 count only when their status is not 1, and only the value "1" sets the
        // flag.
        if (hasService("V008") &&
                resultBean.getMapData().getV008() != null &&
                !VehicleUtils.isOn(resultBean.getMapData().getV008().getSts())) {
            v008Flag = "1".equals(resultBean.getMapData().getV008().getVal());
        } else {
            v008Flag = false;
        }
        if (hasService("V009") &&
                resultBean.getMapData().getV009() != null &&
                !VehicleUtils.isOn(resultBean.getMapData().getV009().getSts())) {
            v009Flag = "1".equals(resultBean.getMapData().getV009().getVal());
        } else {
            v009Flag = false;
        }
        //SV011	近光灯状态
        if (hasService("V011") &&
                resultBean.getMapData().getV011() != null &&
                resultBean.getMapData().getV011().getSts() != 1 &&
                !resultBean.getMapData().getV011().getVal().equals("-1")) {
            dippedHeadlightOn = resultBean.getMapData().getV011().getVal().equals("1") ? true : false;
        } else {
            dippedHeadlightOn = false;
        }
        // Repaints with the new headlight flag while V012 and the later flags still hold the
        // previous snapshot's values; the refreshState at the end repaints with all of them.
        refreshDippedState();
        // V012, V010, V006, V004, V005 and V003 share one rule. A reading counts only when the
        // service is offered, the reading exists, its status is not 1 and its value is not "-1";
        // then only the value "1" sets the flag, and in every other case the flag is cleared.
        if (hasService("V012") &&
                resultBean.getMapData().getV012() != null &&
                resultBean.getMapData().getV012().getSts() != 1 &&
                !resultBean.getMapData().getV012().getVal().equals("-1")) {
            v012Flag = resultBean.getMapData().getV012().getVal().equals("1") ? true : false;
        } else {
            v012Flag = false;
        }

        if (hasService("V010") &&
                resultBean.getMapData().getV010() != null &&
                resultBean.getMapData().getV010().getSts() != 1 &&
                !resultBean.getMapData().getV010().getVal().equals("-1")) {
            v010Flag = resultBean.getMapData().getV010().getVal().equals("1") ? true : false;
        } else {
            v010Flag = false;
        }
        if (hasService("V002") &&
                resultBean.getMapData().getV002() != null &&
                resultBean.getMapData().getV002().getSts() != 1 &&
                !resultBean.getMapData().getV002().getVal().equals("-1")) {
            // V002 differs: any counted value other than "0", not only "1", sets the flag.
            if (resultBean.getMapData().getV002().getVal().equals("0")) {
                v002Flag = false;
            } else {
                v002Flag = true;
            }
        } else {
            v002Flag = false;
        }
        if (hasService("V006") &&
                resultBean.getMapData().getV006() != null &&
                resultBean.getMapData().getV006().getSts() != 1 &&
                !resultBean.getMapData().getV006().getVal().equals("-1")) {
            v006Flag = resultBean.getMapData().getV006().getVal().equals("1") ? true : false;
        } else {
            v006Flag = false;
        }
        if (hasService("V004") &&
                resultBean.getMapData().getV004() != null &&
                resultBean.getMapData().getV004().getSts() != 1 &&
                !resultBean.getMapData().getV004().getVal().equals("-1")) {
            v004Flag = resultBean.getMapData().getV004().getVal().equals("1") ? true : false;
        } else {
            v004Flag = false;
        }
        if (hasService("V005") &&
                resultBean.getMapData().getV005() != null &&
                resultBean.getMapData().getV005().getSts() != 1 &&
                !resultBean.getMapData().getV005().getVal().equals("-1")) {
            v005Flag = resultBean.getMapData().getV005().getVal().equals("1") ? true : false;
        } else {
            v005Flag = false;
        }
        if (hasService("V003") &&
                resultBean.getMapData().getV003() != null &&
                resultBean.getMapData().getV003().getSts() != 1 &&
                !resultBean.getMapData().getV003().getVal().equals("-1")) {
            v003Flag = resultBean.getMapData().getV003().getVal().equals("1") ? true : false;
        } else {
            v003Flag = false;
        }


        // This combination leaves out v002Flag, but refreshState below recomputes hasProblem with
        // it, so the displayed state does take V002 into account.
        hasProblem = v008Flag ||
                v009Flag ||
                v012Flag ||
                dippedHeadlightOn ||
                v010Flag ||
                v006Flag ||
                v004Flag ||
                v005Flag ||
                v003Flag;

        // A formatted time longer than six characters is cut to indices 5 through length-4. For
        // example, a 19-character result keeps indices 5 to 15, dropping the first five and last
        // three characters. Shorter results are shown whole.
        tvCurrentStateRefreshtime.setText(String.format(getString(R.string.str_fragment_intellgent_time), time.length() > 6 ?
                time.substring(6 - 1, time.length() - 3) : time));

        refreshState();
    }

    private void setDoorWrongVisible(boolean visible) {
        tvCurrentStateDoorWrong.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void refreshState() {
        hasProblem = v009Flag ||
                v008Flag ||
                v012Flag ||
                dippedHeadlightOn ||
                v010Flag ||
                v006Flag ||
                v004Flag ||
                v005Flag ||
                v003Flag ||
                v002Flag;

        // Page 1 always shows the tyre-ok message whatever the flags are; on any other page,
        // including -1, a single set flag is enough for the problem message and icon.
        if (currentPage == 1) {
            tvState.setText(getString(R.string.str_currentstate_tyre_right));
            ivState.setImageResource(R.mipmap.icon_complete);
        } else if (hasProblem) {
            tvState.setText(getString(R.string.str_currentstate_wrong));
            ivState.setImageResource(R.mipmap.icon_unusual);
        } else {
            tvState.setText(getString(R.string.str_currentstate_right));
            ivState.setImageResource(R.mipmap.icon_complete);
        }
    }

    /**
     * Performs the same repaint as refreshState and is used after headlight changes.
     */
    private void refreshDippedState() {
        refreshState();
    }

    /**
     * The FormContract form callbacks do nothing in this fragment.
     */
    @Override
    public void submitForm(String userName, String phone, String sex) {

    }

    @Override
    public void showCredentials(String userName, String phone) {

    }

    @Override
    public void validateForm(String userName, String phone, String sex) {

    }

    @Override
    public void clearForm() {

    }

    @Override
    public void showLoading() {
        // loadingShowing turns repeated show or hide calls into no-ops, so the dialog is shown or
        // dismissed once per change.
        if (!loadingShowing) {
            loadingDialog.show();
            loadingShowing = true;
        }
    }

    @Override
    public void hideLoading() {
        if (loadingShowing) {
            loadingDialog.dismiss();
            loadingShowing = false;
        }
    }

    @Override
    public void onResult() {
        handleResult();
    }

    /**
     * EventBus calls this on the main thread for each posted String. Only the two headlight events
     * change state, and any other string is ignored. The flag they set holds until the next
     * updateVehicleState recomputes it.
     */
    public void onEventMainThread(String event) {
        if (event.equals("dipped_headlight_open")) {
            dippedHeadlightOn = true;
            refreshState();
        }
        if (event.equals("dipped_headlight_close")) {
            dippedHeadlightOn = false;
            refreshDippedState();
        }
    }

    /**
     * Linear search of the selected model's child service ids; returns false when there is no
     * selection or there are no children. TextUtils.equals tolerates null ids.
     */
    private boolean hasService(String key) {
        if (this.selectedIndex < 0 || childServices == null || childServices.size() == 0) {
            return false;
        }
        for (int i = 0; i < childServices.size(); i++) {
            if (TextUtils.equals(key, childServices.get(i).getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the selected model offers any of the eight A-coded services; the -1 check repeats
     * the one inside hasService.
     */
    private boolean hasStateService() {
        return selectedIndex != -1 && (hasService("A150") ||
                hasService("A151") ||
                hasService("A153") ||
                hasService("A154") ||
                hasService("A156") ||
                hasService("A157") ||
                hasService("A159") ||
                hasService("A160")
        );
    }
}
