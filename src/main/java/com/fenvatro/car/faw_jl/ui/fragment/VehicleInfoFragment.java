/*
 * Shows a vehicle's light, trunk and door state from a snapshot response, filtered by the
 * sub-services the current vehicle model supports. initData loads the model's service list from
 * AppPrefs; updateLightStatus then picks one entry by index, and hasChildId checks each status
 * code against that entry's children before its value is used. The resulting flags feed
 * refreshLightState, which picks one lamp label and icon for both text views, while the door flags
 * choose the car image. String events from EventBus can also flip the dipped-headlight flag
 * between snapshots, so the fragment registers in onCreateView and unregisters in onDestroyView.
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
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.VehicleUtils;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class VehicleInfoFragment extends BaseFragment {


    @Bind(R.id.iv_current_state_car)
    ImageView ivCurrentStateCar;

    @Bind(R.id.iv_trunk)
    ImageView ivTrunk;

    @Bind(R.id.tv_current_state_dipped)
    TextView tvCurrentStateDipped;

    @Bind(R.id.tv_current_state_high_beam)
    TextView tvCurrentStateHighBeam;

    /**
     * Door flags are combined only into the car image through VehicleUtils.getDoorImageRes; each
     * is false whenever its code is absent or fails the checks.
     */
    private boolean leftDoorOpen;
    private boolean rightDoorOpen;
    private boolean rearDoorOpen;
    private boolean frontDoorOpen;
    /**
     * Set from the V008 and V009 values; it outranks every other lamp in refreshLightState.
     */
    private boolean fogLightOn;
    /**
     * 近光灯
     */
    private boolean dippedHeadlightOn;
    /**
     * 远光灯
     */
    private boolean highBeamOn;
    /**
     * 位置灯
     */
    private boolean positionLampOn;
    /**
     * 后备箱是否打开
     */
    private boolean trunkOpen;

    /**
     * 保存当前车型所支持的服务
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean> modelServices;
    /**
     * 保存当前车型所支持的子服务
     */
    private List<ListModelServiceByVinResponse.ModelServicesBean.ChildrenListBean> childrenList;

    /**
     * 当前是否  左前灯(V008) 不存在
     */
    private boolean v008Unavailable;

    /**
     * 当前是否  右前灯(V009) 不存在
     */
    private boolean v009Unavailable;

    /**
     * 当前是否  近光灯
     */
    private boolean v011Unavailable;

    /**
     * 当前是否  远光灯
     */
    private boolean v012Unavailable;

    /**
     * 当前是否  位置灯
     */
    private boolean v010Unavailable;

    /**
     * 保存当前服务在集合modelServices中的位置
     */
    private int serviceIndex = -1;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vehicleinfo_layout;
    }

    /**
     * Replaces the list with the one stored under sp_vehicle_service; updateLightStatus and
     * hasChildId index into it, so they assume this has run first.
     */
    @Override
    protected void initData() {
        super.initData();
        modelServices=new ArrayList<>();
        modelServices= AppPrefs.getModelServices("sp_vehicle_service");
    }

    /**
     * 根据车辆快照信息更新汽车四周到车灯信息
     */
    public void updateLightStatus(GetSnapShotResponse.ResultBean data,int serviceIndex,int appPosition) {
        // Stored before anything else because hasChildId reads the field, not the parameter.
        this.serviceIndex = serviceIndex;
        // A missing index, or an entry with no children, discards the snapshot so the lamp labels
        // are hidden below. Short-circuiting keeps -1 from reaching get.
        if (this.serviceIndex == -1||modelServices.get(this.serviceIndex).getChildrenList()==null||modelServices.get(this.serviceIndex).getChildrenList().size()==0) {

            data = null;
        }

        if (null != data && null != data.getMapData()) {
            showLightIndicators(true);

            //如果没有有效的V008信息  则左前灯不存在
            if (hasChildId("V008") && data.getMapData().getV008() != null && !VehicleUtils.isOn(data.getMapData().getV008().getSts())) {
                v008Unavailable = false;
            } else {
                v008Unavailable = true;

            }

            //如果没有有效的V009信息  则右前灯不存在
            if (hasChildId("V009") && data.getMapData().getV009() != null && !VehicleUtils.isOn(data.getMapData().getV009().getSts())) {
                v009Unavailable = false;
            } else {
                v009Unavailable = true;
            }

            //如果左前灯右前灯都不存在，则雾灯不存在
            if (v008Unavailable && v009Unavailable) {
                fogLightOn = false;
            } else if (v008Unavailable && !v009Unavailable) {
                fogLightOn = "1".equals(data.getMapData().getV009().getVal());
            } else if (!v008Unavailable && v009Unavailable) {
                fogLightOn = "1".equals(data.getMapData().getV008().getVal());
            } else {
                fogLightOn = "1".equals(data.getMapData().getV009().getVal()) || "1".equals(data.getMapData().getV008().getVal());
            }




            //如果 没有V011灯信息  则认为近光灯不存在
            if (hasChildId("V011") && data.getMapData().getV011() != null && !VehicleUtils.isOn(data.getMapData().getV011().getSts()) && !data.getMapData().getV011().getVal().equals("-1")) {
                v011Unavailable = false;
                if (data.getMapData().getV011().getVal().equals("1")) {
                    dippedHeadlightOn = true;
                } else {
                    dippedHeadlightOn = false;
                }

            } else {
                dippedHeadlightOn = false;
                v011Unavailable = true;
            }

            //如果 没有V012灯信息  则认为远光灯不存在

            if (hasChildId("V012") && data.getMapData().getV012() != null && !VehicleUtils.isOn(data.getMapData().getV012().getSts()) && !data.getMapData().getV012().getVal().equals("-1")) {
                v012Unavailable = false;

                if (data.getMapData().getV012().getVal().equals("1")) {
                    highBeamOn = true;
                } else {
                    highBeamOn = false;
                }

            } else {
                highBeamOn = false;
                v012Unavailable = true;

            }

            //如果 没有V010灯信息  则认为位置灯不存在
            if (hasChildId("V010") && data.getMapData().getV010() != null && !VehicleUtils.isOn(data.getMapData().getV010().getSts()) && !data.getMapData().getV010().getVal().equals("-1")) {
                if (data.getMapData().getV010().getVal().equals("1")) {
                    positionLampOn = true;
                } else {
                    positionLampOn = false;
                }
                v010Unavailable = false;

            } else {
                positionLampOn = false;
                v010Unavailable = true;
            }
            // Lamp labels are refreshed before the trunk and doors so they reflect the flags just
            // set; refreshLightState may hide them again when no lamp code is available.
            refreshLightState();
            // The trunk uses the inverse test: val "0" hides the image and any other passing
            // value, such as "1" or "2", shows it.
            if (hasChildId("V002") && data.getMapData().getV002() != null && !VehicleUtils.isOn(data.getMapData().getV002().getSts()) && !data.getMapData().getV002().getVal().equals("-1")) {
                if (data.getMapData().getV002().getVal().equals("0")) {
                    trunkOpen = false;
                    ivTrunk.setVisibility(View.GONE);
                } else {
                    ivTrunk.setVisibility(View.VISIBLE);
                    trunkOpen = true;
                }
            } else {
                trunkOpen=false;
                ivTrunk.setVisibility(View.GONE);
            }

            // The four door checks follow the same pattern: only a val of "1" opens the door, and
            // failing checks leave it closed.
            if (hasChildId("V006") && data.getMapData().getV006() != null && !VehicleUtils.isOn(data.getMapData().getV006().getSts()) && !data.getMapData().getV006().getVal().equals("-1")) {
                if (data.getMapData().getV006().getVal().equals("1")) {
                    leftDoorOpen = true;
                } else {
                    leftDoorOpen = false;
                }
            } else {
                leftDoorOpen = false;
            }
            if (hasChildId("V004") && data.getMapData().getV004() != null && !VehicleUtils.isOn(data.getMapData().getV004().getSts()) && !data.getMapData().getV004().getVal().equals("-1")) {
                if (data.getMapData().getV004().getVal().equals("1")) {
                    rightDoorOpen = true;
                } else {
                    rightDoorOpen = false;
                }
            } else {
                rightDoorOpen = false;
            }
            if (hasChildId("V005") && data.getMapData().getV005() != null && !VehicleUtils.isOn(data.getMapData().getV005().getSts()) && !data.getMapData().getV005().getVal().equals("-1")) {
                if (data.getMapData().getV005().getVal().equals("1")) {
                    rearDoorOpen = true;
                } else {
                    rearDoorOpen = false;
                }
            } else {
                rearDoorOpen = false;
            }
            if (hasChildId("V003") && data.getMapData().getV003() != null && !VehicleUtils.isOn(data.getMapData().getV003().getSts()) && !data.getMapData().getV003().getVal().equals("-1")) {
                if (data.getMapData().getV003().getVal().equals("1")) {
                    frontDoorOpen = true;
                } else {
                    frontDoorOpen = false;
                }
            } else {
                frontDoorOpen = false;
            }

            // The door image is set only on this path; a null snapshot keeps whatever image was
            // last shown.
            ivCurrentStateCar.setImageResource(VehicleUtils.getDoorImageRes(leftDoorOpen, rightDoorOpen, rearDoorOpen, frontDoorOpen));
        } else {//子服务不支持或没有快照数据时隐藏车灯指示
            showLightIndicators(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound before registering so an event delivered right away finds non-null text
        // views.
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, and unregistering stops further events from
        // reaching refreshLightState.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 根据车辆状态更新车灯显示
     */
    private void showLightIndicators(boolean show) {

        // INVISIBLE rather than GONE keeps the labels' space in the layout.
        tvCurrentStateHighBeam.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        tvCurrentStateDipped.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 当车辆状态更新或收到近光灯开关事件时刷新车灯状态
     */
    private void refreshLightState() {
        //如果子服务不支持，则隐藏
        if (!hasChildId("V008") && !hasChildId("V009") && !hasChildId("V011") && !hasChildId("V012")&&!hasChildId("V010")) {
            tvCurrentStateDipped.setVisibility(View.INVISIBLE);
            tvCurrentStateHighBeam.setVisibility(View.INVISIBLE);
        } else {
            //如果都不存在
            if (v009Unavailable && v008Unavailable && v011Unavailable && v012Unavailable && v010Unavailable) {
                tvCurrentStateDipped.setVisibility(View.INVISIBLE);
                tvCurrentStateHighBeam.setVisibility(View.INVISIBLE);
            } else {
                tvCurrentStateDipped.setVisibility(View.VISIBLE);
                tvCurrentStateHighBeam.setVisibility(View.VISIBLE);
                // Only one lamp is shown, in priority fog, high beam, dipped, position; with
                // highBeamOn and dippedHeadlightOn both true the label reads the high-beam text.
                if (fogLightOn) {
                    showLampState(true, "雾灯开", R.mipmap.icon_open_foglight);
                } else if (highBeamOn) {
                    showLampState(true, "远光灯开", R.mipmap.icon_open_lamp);
                } else if (dippedHeadlightOn) {
                    showLampState(true, "近光灯开", R.mipmap.icon_open_lbem);
                } else if (positionLampOn) {
                    showLampState(true, "位置灯开", R.mipmap.icon_open_widthlamp);
                } else {
                    showLampState(false, "", R.mipmap.icon_close_lamp);
                }

            }
        }

    }

    /**
     * 更新车灯显示
     */
    private void showLampState(boolean on, String text, int resourceID) {
        // Both labels always become visible here, so callers hide them only through the branches
        // in refreshLightState.
        tvCurrentStateDipped.setVisibility(View.VISIBLE);
        tvCurrentStateHighBeam.setVisibility(View.VISIBLE);
        if (on) {
            tvCurrentStateDipped.setText(text);
            tvCurrentStateHighBeam.setText(text);
            // Both views get the same text and icon, but the dipped label draws it on its right
            // and the high-beam label on its left.
            tvCurrentStateDipped.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(resourceID), null);
            tvCurrentStateHighBeam.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resourceID), null, null, null);

        } else {
            // The off state ignores text and resourceID and always uses the fixed closed text and
            // icon.
            tvCurrentStateDipped.setText("灯光关闭");
            tvCurrentStateDipped.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_close_lamp), null);
            tvCurrentStateHighBeam.setText("灯光关闭");
            tvCurrentStateHighBeam.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_close_lamp), null, null, null);
        }
    }

    /**
     * 当收到近光灯开关事件时调用此方法
     */
    public void onEventMainThread(String text) {
        if (text.equals("dipped_headlight_open")) {
            dippedHeadlightOn = true;
            refreshLightState();
        }
        if (text.equals("dipped_headlight_close")) {
            dippedHeadlightOn = false;
            refreshLightState();
        }
    }

    /**
     * 判断是否存在子服务，存在返回true。
     */
    private boolean hasChildId(String s) {
        // Rereads the children of the stored entry on each call and overwrites childrenList; the
        // linear scan compares ids with TextUtils.equals, so a null id simply fails to match.
        if (serviceIndex >= 0) {
            childrenList = modelServices.get(serviceIndex).getChildrenList();
            if (childrenList != null && childrenList.size() != 0) {
                for (int i = 0; i < childrenList.size(); i++) {
                    if (TextUtils.equals(s, childrenList.get(i).getId())) {
                        return true;
                    }
                }
            } else {
                return false;
            }

        } else {

            return false;
        }

        // Reached when the list has children but none match.
        return false;

    }

}
