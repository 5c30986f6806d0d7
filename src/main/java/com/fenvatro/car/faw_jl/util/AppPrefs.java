package com.fenvatro.car.faw_jl.util;

import android.content.Context;

import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.config.AppConfig;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Typed reads and writes of the account and vehicle values in PrefsStore's file, under the keys
 * login and logout write.
 */
public class AppPrefs {

    private static Context context() {
        return BaseApplication.getAppContext();
    }

    private static String getString(String key) {
        return (String) PrefsStore.getValue(context(), key, "");
    }

    public static String getVin() {
        return getString("sp_vin");
    }

    public static String getUserAid() {
        return getString("sp_user_aid");
    }

    /**
     * A prospective customer (account type POTENTIAL) has no vehicle: the app then shows the
     * bundled data instead of asking the server.
     */
    public static boolean isCarOwner() {
        return !"POTENTIAL".equals(getString("sp_user_acctype"));
    }

    public static boolean isLoggedIn() {
        return (Boolean) PrefsStore.getValue(context(), "sp_islogin", false);
    }

    public static boolean isVehicleControlEnabled() {
        return (Boolean) PrefsStore.getValue(context(), "sp_vehicle_concontrol", true);
    }

    /**
     * @return whether the gesture PIN is used for the vehicle vin
     */
    public static boolean isUserGraphShown(String vin) {
        return (Boolean) PrefsStore.getValue(context(), "sp_user_graph_" + vin, false);
    }

    /**
     * Sets the gesture PIN flag of the current vehicle.
     */
    public static void setUserGraphShown(boolean shown) {
        PrefsStore.saveValue(context(), "sp_user_graph_" + getVin(), shown);
    }

    public static String getVerifyStatus() {
        return getString("sp_verify_status");
    }

    public static void setVerifyStatus(String status) {
        PrefsStore.saveValue(context(), "sp_verify_status", status);
    }

    public static void setVerifyType(String type) {
        PrefsStore.saveValue(context(), "sp_verify_type", type);
    }

    public static void setTserviceStatus(String status) {
        PrefsStore.saveValue(context(), "sp_tservice_status", status);
    }

    public static void setUploadAppInfoFlag(int flag) {
        PrefsStore.saveValue(context(), "sp_upload_appinfo", flag);
    }

    public static List<ListModelServiceByVinResponse.ModelServicesBean> getModelServices(String key) {
        return PrefsStore.getList(context(), key);
    }

    /**
     * @return a new id on each call, so notifications do not replace each other
     */
    public static synchronized int nextNotificationId() {
        int id = (Integer) PrefsStore.getValue(context(), "sp_notification_id", 0) + 1;
        PrefsStore.saveValue(context(), "sp_notification_id", id);
        return id;
    }

    /**
     * Makes vehicle the current one: stores its values under the keys login writes. The ICCID is
     * saved only when both the tbox and SIM objects exist; otherwise an earlier one is kept.
     */
    public static void saveCurrentVehicle(VehiclesResponse.VehicleInfosBean vehicle) {
        Context context = context();
        VehiclesResponse.VehicleInfosBean.VehicleVoBean vehicleVo = vehicle.getVehicleVo();
        if (vehicle.getTboxVo() != null && vehicle.getTboxVo().getSimVo() != null) {
            PrefsStore.saveValue(context, "sp_vehicle_iccid", vehicle.getTboxVo().getSimVo().getIccid());
        }
        PrefsStore.saveValue(context, "sp_vin", vehicleVo.getVin());
        PrefsStore.saveValue(context, "sp_engine_num", vehicleVo.getEngineNo());
        PrefsStore.saveValue(context, "sp_platenum", vehicleVo.getVehicleNumber());
        PrefsStore.saveValue(context, "sp_modelname", vehicleVo.getModelInfo().getModelShortName());
        PrefsStore.saveValue(context, "sp_modelshortcode", vehicleVo.getModelInfo().getModelShortCode());
        PrefsStore.saveValue(context, "sp_serisname", vehicleVo.getModelInfo().getSeriesName());
        PrefsStore.saveValue(context, "sp_usertype", vehicle.getUseType());
        PrefsStore.saveValue(context, "sp_vehicle_color", vehicleVo.getVehicleColer());
        PrefsStore.saveValue(context, "sp_path_car", carPicturePath(vehicleVo));
        PrefsStore.saveValue(context, "sp_vehicle_concontrol", vehicle.isCanControl());
        setVerifyStatus(vehicleVo.getSimAudit().getStatusX());
        setVerifyType(vehicleVo.getSimAudit().getVerifyType());
        if (vehicleVo.gettService() != null) {
            setTserviceStatus(vehicleVo.gettService().getStatusY());
        }
        PrefsStore.saveValue(context, "sp_verify_status_fail", vehicleVo.getSimAudit().getAuditcomment());
    }

    /**
     * @return the address of the vehicle's picture: "&lt;seriesName&gt;_&lt;colour&gt;.png"
     */
    public static String carPicturePath(VehiclesResponse.VehicleInfosBean.VehicleVoBean vehicleVo) {
        return AppConfig.pictureCdn() + "rs/vehpics/v2.0/homepic/" + vehicleVo.getModelInfo().getSeriesName() + "_"
                + vehicleVo.getVehicleColer() + ".png";
    }

    /**
     * @return the current vehicle as login stored it
     */
    public static VehiclesResponse.VehicleInfosBean buildCurrentVehicle() {
        JsonObject modelInfo = new JsonObject();
        modelInfo.addProperty("modelShortName", getString("sp_modelname"));
        modelInfo.addProperty("modelShortCode", getString("sp_modelshortcode"));
        modelInfo.addProperty("seriesName", getString("sp_serisname"));
        JsonObject vehicleVo = new JsonObject();
        vehicleVo.addProperty("vin", getVin());
        vehicleVo.addProperty("engineNo", getString("sp_engine_num"));
        vehicleVo.addProperty("vehicleNumber", getString("sp_platenum"));
        vehicleVo.addProperty("vehicleColer", getString("sp_vehicle_color"));
        vehicleVo.add("modelInfo", modelInfo);
        JsonObject vehicle = new JsonObject();
        vehicle.add("vehicleVo", vehicleVo);
        vehicle.addProperty("useType", getString("sp_usertype"));
        vehicle.addProperty("canControl", isVehicleControlEnabled());
        return JsonUtils.fromJson(vehicle.toString(), VehiclesResponse.VehicleInfosBean.class);
    }
}
