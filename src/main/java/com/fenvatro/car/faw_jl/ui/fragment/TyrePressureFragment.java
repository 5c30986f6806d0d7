/*
 * Shows pressure and temperature for four tyres from a vehicle snapshot, limited to the
 * sub-services the car offers. The caller passes a snapshot result, the index of the chosen
 * service and the service list to showTyreStatus. That method stores the index and list in fields,
 * which hasServiceId then reads to check whether a child id such as A150 is among the chosen
 * service's children. Each wheel has an icon plus a pressure text and a temperature text, and each
 * is shown or hidden by its own id. Views are bound in onCreateView and released in onDestroyView,
 * so showTyreStatus only works between those two calls.
 */
package com.fenvatro.car.faw_jl.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;

import java.util.ArrayList;
import java.util.List;

public class TyrePressureFragment extends BaseFragment {
    /**
     * Holds the selected service's child list. Every hasServiceId call overwrites it, and only
     * that method reads it.
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> selectedChildren;
    /**
     * -1 means no service is selected. Each showTyreStatus call replaces it, and hasServiceId
     * reads it.
     */
    private int selectedIndex = -1;
    /**
     * 能提供的所有服务
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean> modelServices;
    @Bind(R.id.iv_fr_tyre_car)
    ImageView ivFrTyreCar;//车身
    @Bind(R.id.iv_fr_tyre_high_left)
    ImageView ivFrTyreHighLeft;
    @Bind(R.id.iv_fr_tyre_lower_left)
    ImageView ivFrTyreLowerLeft;
    @Bind(R.id.iv_fr_tyre_right_upper)
    ImageView ivFrTyreRightUpper;
    @Bind(R.id.iv_fr_tyre_right_lower)
    ImageView ivFrTyreRightLower;


    /**
     * These four icons, one per wheel, are the ones showTyreStatus shows or hides.
     */
    @Bind(R.id.iv_fr_tyre_leftupper)
    ImageView ivFrTyreLeftupper;//左上
    @Bind(R.id.iv_fr_tyre_leftlower)
    ImageView ivFrTyreLeftlower;//左下
    @Bind(R.id.iv_fr_tyre_rightupper)
    ImageView ivFrTyreRightupper;//右上
    @Bind(R.id.iv_fr_tyre_rightlower)
    ImageView ivFrTyreRightlower;//右下

    /**
     * Each wheel's pressure and temperature text is shown only when its own service id is present,
     * and it reads -- when the snapshot has no usable value.
     */
    @Bind(R.id.tv_tyre_leftupper_pressure)
    TextView tvTyreLeftupperPressure;//左上压力
    @Bind(R.id.tv_tyre_leftupper_temp)
    TextView tvTyreLeftupperTemp;//左上温度
    @Bind(R.id.tv_tyre_rightupper_pressure)
    TextView tvTyreRightupperPressure;//右上压力
    @Bind(R.id.tv_tyre_rightupper_temp)
    TextView tvTyreRightupperTemp;//右上温度

    @Bind(R.id.tv_tyre_leftlower_pressure)
    TextView tvTyreLeftlowerPressure;//左下压力
    @Bind(R.id.tv_tyre_leftlower_temp)
    TextView tvTyreLeftlowerTemp;//左下温度
    @Bind(R.id.tv_tyre_rightlower_pressure)
    TextView tvTyreRightlowerPressure;//右下压力
    @Bind(R.id.tv_tyre_rightlower_temp)
    TextView tvTyreRightlowerTemp;//右下温度


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fyre_pressure;
    }

    @Override
    protected void initData() {
        super.initData();
        // Gives an empty list until showTyreStatus replaces it with the caller's list.
        modelServices = new ArrayList<>();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent returns the inflated root. Binding must follow it so the @Bind fields point
        // into this view before showTyreStatus runs.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the generated binder, so a later showTyreStatus call
        // would reach null views.
        ButterKnife.unbind(this);
    }

    /**
     * mapData is used only when selectedIndex names a service whose child list is non-empty and
     * its map data is non-null. Otherwise the else branch writes -- into all eight texts.
     * selectedIndex must be -1 or a valid index into services, because services.get is called with
     * it.
     */
    public void showTyreStatus(final GetSnapShotResponse.ResultBean mapData, int selectedIndex, List<ListModelServiceByVinResponse.ModelServicesBean> services) {
        this.selectedIndex=selectedIndex;
        this.modelServices = services;
        GetSnapShotResponse.ResultBean resultBean = null;
        // For example, a selectedIndex of -1 leaves resultBean null, so every text reads --.
        if (this.selectedIndex != -1) {
            //代表有选项且可以获得
            if (this.modelServices.get(this.selectedIndex).getChildrenList() != null && this.modelServices.get(this.selectedIndex).getChildrenList().size() != 0) {
                //代表有子项可以选择
                resultBean = mapData;
            }
        }
        // Each of the four wheel blocks below follows the same pattern with its own pair of ids
        // and fields. The icon is visible if either id is present, and each text is visible only
        // when its own id is present.
        if (resultBean!=null&&resultBean.getMapData()!=null){
            //左上
            if (hasServiceId("A150")||hasServiceId("A151")){
                // Left upper wheel: A150 gives pressure from V021, and A151 gives temperature from
                // V025. For example, children [A150] shows the icon and the pressure text and
                // hides the temperature text.
                ivFrTyreLeftupper.setVisibility(View.VISIBLE);
                if (hasServiceId("A150")){
                    tvTyreLeftupperPressure.setVisibility(View.VISIBLE);
                    // A value is printed only when its entry exists and its sts is not 1;
                    // otherwise the text reads --. The val is formatted into the str_tyre_pressure
                    // string through getActivity, so the fragment must be attached.
                    if (resultBean.getMapData().getV021()!=null&&resultBean.getMapData().getV021().getSts()!=1){
                        tvTyreLeftupperPressure.setText(String.format(getActivity().getString(R.string.str_tyre_pressure),resultBean.getMapData().getV021().getVal()));
                    }else {
                        tvTyreLeftupperPressure.setText("--");
                    }
                }else {
                    tvTyreLeftupperPressure.setVisibility(View.INVISIBLE);
                }
                if (hasServiceId("A151")){
                    tvTyreLeftupperTemp.setVisibility(View.VISIBLE);
                    if (hasServiceId("A151")){
                        if (resultBean.getMapData().getV025()!=null&&resultBean.getMapData().getV025().getSts()!=1){
                            tvTyreLeftupperTemp.setText(String.format(getActivity().getString(R.string.str_tyre_temp),resultBean.getMapData().getV025().getVal()));
                        }else {
                            tvTyreLeftupperTemp.setText("--");
                        }
                    }
                }else {
                    tvTyreLeftupperTemp.setVisibility(View.INVISIBLE);
                }
            }else {
                // With neither id present, all three views become INVISIBLE, which keeps their
                // layout space, unlike GONE.
                tvTyreLeftupperPressure.setVisibility(View.INVISIBLE);
                tvTyreLeftupperTemp.setVisibility(View.INVISIBLE);
                ivFrTyreLeftupper.setVisibility(View.INVISIBLE);
            }

            //右上
            if (hasServiceId("A153")||hasServiceId("A154")){
                ivFrTyreRightupper.setVisibility(View.VISIBLE);
                if (hasServiceId("A153")){
                    tvTyreRightupperPressure.setVisibility(View.VISIBLE);
                    if (resultBean.getMapData().getV022()!=null&&resultBean.getMapData().getV022().getSts()!=1){
                        tvTyreRightupperPressure.setText(String.format(getActivity().getString(R.string.str_tyre_pressure),resultBean.getMapData().getV022().getVal()));
                    }else {
                        tvTyreRightupperPressure.setText("--");
                    }
                }else {
                    tvTyreRightupperPressure.setVisibility(View.INVISIBLE);
                }
                if (hasServiceId("A154")){
                    tvTyreRightupperTemp.setVisibility(View.VISIBLE);
                    if (resultBean.getMapData().getV026()!=null&&resultBean.getMapData().getV026().getSts()!=1){
                        tvTyreRightupperTemp.setText(String.format(getActivity().getString(R.string.str_tyre_temp),resultBean.getMapData().getV026().getVal()));
                    }else {
                        tvTyreRightupperTemp.setText("--");
                    }
                }else {
                    tvTyreRightupperTemp.setVisibility(View.INVISIBLE);
                }
            }else {
                tvTyreRightupperPressure.setVisibility(View.INVISIBLE);
                tvTyreRightupperTemp.setVisibility(View.INVISIBLE);
                ivFrTyreRightupper.setVisibility(View.INVISIBLE);
            }


            //左下
            if (hasServiceId("A156")||hasServiceId("A157")){
                ivFrTyreLeftlower.setVisibility(View.VISIBLE);
                if (hasServiceId("A156")){
                    tvTyreLeftlowerPressure.setVisibility(View.VISIBLE);
                    if (resultBean.getMapData().getV023()!=null&&resultBean.getMapData().getV023().getSts()!=1){
                        tvTyreLeftlowerPressure.setText(String.format(getActivity().getString(R.string.str_tyre_pressure),resultBean.getMapData().getV023().getVal()));
                    }else {
                        tvTyreLeftlowerPressure.setText("--");
                    }
                }else {
                    tvTyreLeftlowerPressure.setVisibility(View.INVISIBLE);
                }
                if (hasServiceId("A157")){
                    tvTyreLeftlowerTemp.setVisibility(View.VISIBLE);
                    if (resultBean.getMapData().getV027()!=null&&resultBean.getMapData().getV027().getSts()!=1){
                        tvTyreLeftlowerTemp.setText(String.format(getActivity().getString(R.string.str_tyre_temp),resultBean.getMapData().getV027().getVal()));
                    }else {
                        tvTyreLeftlowerTemp.setText("--");
                    }
                }else {
                    tvTyreLeftlowerTemp.setVisibility(View.INVISIBLE);
                }
            }else {
                tvTyreLeftlowerPressure.setVisibility(View.INVISIBLE);
                tvTyreLeftlowerTemp.setVisibility(View.INVISIBLE);
                ivFrTyreLeftlower.setVisibility(View.INVISIBLE);
            }

            //右下
            if (hasServiceId("A159")||hasServiceId("A160")){
                ivFrTyreRightlower.setVisibility(View.VISIBLE);
                if (hasServiceId("A159")){
                    tvTyreRightlowerPressure.setVisibility(View.VISIBLE);
                    if (resultBean.getMapData().getV024()!=null&&resultBean.getMapData().getV024().getSts()!=1){
                        tvTyreRightlowerPressure.setText(String.format(getActivity().getString(R.string.str_tyre_pressure),resultBean.getMapData().getV024().getVal()));
                    }else {
                        tvTyreRightlowerPressure.setText("--");
                    }
                }else {
                    tvTyreRightlowerPressure.setVisibility(View.INVISIBLE);
                }
                if (hasServiceId("A160")){
                    tvTyreRightlowerTemp.setVisibility(View.VISIBLE);
                    if (resultBean.getMapData().getV028()!=null&&resultBean.getMapData().getV028().getSts()!=1){
                        tvTyreRightlowerTemp.setText(String.format(getActivity().getString(R.string.str_tyre_temp),resultBean.getMapData().getV028().getVal()));
                    }else {
                        tvTyreRightlowerTemp.setText("--");
                    }
                }else {
                    tvTyreRightlowerTemp.setVisibility(View.INVISIBLE);
                }
            }else {
                tvTyreRightlowerPressure.setVisibility(View.INVISIBLE);
                tvTyreRightlowerTemp.setVisibility(View.INVISIBLE);
                ivFrTyreRightlower.setVisibility(View.INVISIBLE);
            }
        }else {
            // Only the text is reset here. Each view keeps whatever visibility the last call that
            // had data gave it.
            tvTyreLeftupperPressure.setText("--");
            tvTyreLeftupperTemp.setText("--");
            tvTyreLeftlowerPressure.setText("--");
            tvTyreLeftlowerTemp.setText("--");
            tvTyreRightupperPressure.setText("--");
            tvTyreRightupperTemp.setText("--");
            tvTyreRightlowerPressure.setText("--");
            tvTyreRightlowerTemp.setText("--");
        }
    }

    /**
     * 判断当前选中项是否含有该子项
     */
    private boolean hasServiceId(String str) {
        // Scans the selected service's children in order and returns true on the first id equal to
        // str; TextUtils.equals accepts null ids. Returns false for a negative index, a null or
        // empty child list, or no match. Each call repeats both the lookup and the scan.
        if (selectedIndex >= 0) {
            selectedChildren = this.modelServices.get(selectedIndex).getChildrenList();
            if (selectedChildren != null && selectedChildren.size() != 0) {
                for (int i = 0; i < selectedChildren.size(); i++) {
                    if (TextUtils.equals(str, selectedChildren.get(i).getId())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
