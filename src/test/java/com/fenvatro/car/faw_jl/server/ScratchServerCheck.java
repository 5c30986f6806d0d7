package com.fenvatro.car.faw_jl.server;

import com.fenvatro.car.faw_jl.model.response.*;
import com.google.gson.*;
import com.json.binding.annotations.SerializedKey;
import okhttp3.*;
import org.junit.Test;
import java.util.*;
import static org.junit.Assert.*;

public class ScratchServerCheck {
    static final Gson APP = new GsonBuilder().setFieldNamingStrategy(f -> f.isAnnotationPresent(SerializedKey.class) ? f.getAnnotation(SerializedKey.class).name() : f.getName()).create();
    OkHttpClient http = new OkHttpClient();
    BackendServer s = BackendServer.start();
    String token = "";

    String call(String path, String... kv) throws Exception {
        HttpUrl.Builder u = HttpUrl.parse(System.getProperty("app.server") + path).newBuilder();
        u.addQueryParameter("token", token).addQueryParameter("appkey", "k");
        FormBody.Builder f = new FormBody.Builder();
        boolean post = false;
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i].startsWith("@")) { f.add(kv[i].substring(1), kv[i + 1]); post = true; }
            else u.addQueryParameter(kv[i], kv[i + 1]);
        }
        Request.Builder r = new Request.Builder().url(u.build());
        if (post) r.post(f.build());
        String body = http.newCall(r.build()).execute().body().string();
        System.out.println(path + " -> " + body.substring(0, Math.min(400, body.length())));
        return body;
    }

    <T> T as(String json, Class<T> c) {
        T t = APP.fromJson(json, c);
        // keys the class lacks
        JsonObject sent = new JsonParser().parse(json).getAsJsonObject();
        JsonObject back = new JsonParser().parse(APP.toJson(t)).getAsJsonObject();
        diff(c.getSimpleName(), sent, back);
        return t;
    }

    void diff(String where, JsonElement sent, JsonElement back) {
        if (sent.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : sent.getAsJsonObject().entrySet()) {
                if (back == null || !back.isJsonObject() || !back.getAsJsonObject().has(e.getKey())) {
                    if (!e.getValue().isJsonNull()) System.out.println("   UNREAD " + where + "." + e.getKey());
                } else diff(where + "." + e.getKey(), e.getValue(), back.getAsJsonObject().get(e.getKey()));
            }
        } else if (sent.isJsonArray() && sent.getAsJsonArray().size() > 0 && back != null && back.isJsonArray() && back.getAsJsonArray().size() > 0) {
            diff(where + "[]", sent.getAsJsonArray().get(0), back.getAsJsonArray().get(0));
        }
    }

    @Test
    public void flows() throws Exception {
        s.reset();
        BackendState st = s.state();
        // register then login
        assertEquals(BaseResponse.Status.SUCCEED, as(call("user/verifyCode/getVerifyCodeIgnoreMobile", "mobile", "13900000009", "useFlag", "carOwner_app_register", "ruleFlag", "defaultRule"), VerifyCodeResponse.class).status);
        String code = st.lastCode("13900000009");
        RegisterResponse bad = as(call("user/account/register", "@mobile", "13900000009", "@useFlag", "carOwner_app_register", "@verifyCode", "000000x", "@password", "Pw123456", "@accType", "POTENTIAL"), RegisterResponse.class);
        assertEquals("user.0004", bad.errorCode);
        assertEquals(BaseResponse.Status.SUCCEED, as(call("user/account/register", "@mobile", "13900000009", "@useFlag", "carOwner_app_register", "@verifyCode", code, "@password", "Pw123456", "@accType", "POTENTIAL"), RegisterResponse.class).status);
        LoginResponse lr = as(call("user/account/sec/login", "@mobile", "13900000009", "@password", "Pw123456", "@deviceId", "dev1"), LoginResponse.class);
        assertEquals("POTENTIAL", lr.getAccountVo().getAccType());
        assertEquals("user.0002", as(call("user/account/sec/login", "@mobile", "13900000009", "@password", "nope", "@deviceId", "dev1"), LoginResponse.class).errorCode);
        assertEquals("user.0010", as(call("user/account/sec/login", "@mobile", "13900000009", "@password", "Pw123456", "@deviceId", "dev2"), LoginResponse.class).errorCode);
        // owner
        lr = as(call("user/account/sec/login", "@mobile", "13800000001", "@password", "Abc12345", "@deviceId", "dev1"), LoginResponse.class);
        token = lr.getAccountVo().getToken();
        as(call("user/account/getAccount"), AccountInfoResponse.class);
        VehiclesResponse vr = as(call("vehicle-customer/vehicle/getVehiclesByToken"), VehiclesResponse.class);
        assertEquals(2, vr.getVehicleInfos().size());
        assertEquals("SUCCEED", vr.getVehicleInfos().get(0).getVehicleVo().getSimAudit().getStatusX());
        String vin = vr.getVehicleInfos().get(0).getVehicleVo().getVin();
        as(call("vehicle-customer/vehicle/getVehicleAllInfoByVin", "vin", vin), VehicleInfoByVinResponse.class);
        as(call("vehicle-customer/vehicleAccRel/getDefaultVehicleAccInfo"), DefaultVehicleAccInfoResponse.class);
        as(call("vehicle-customer/modelService/getListModelServiceByVin", "vin", vin), ListModelServiceByVinResponse.class);
        as(call("vehicle-customer/vehicleConfig/getVehicleConfig", "vin", vin), GetVehiclieConfigResponse.class);
        as(call("vehicle-customer/vehCusRelation/getDealerInfo", "vin", vin), GetDealerInfoResponse.class);
        as(call("tservice/openHistory/checkOpen", "vin", vin), TServiceResponse.class);
        as(call("battery-alarm/batteryEnergy/query", "vin", vin), BatteryResponse.class);
        as(call("vehicle-alarm/fault/queryLatestFaults", "vin", vin), QueryLatestFaultsResponse.class);
        as(call("vehicle-customer/vehUseRel/getVehUseRel", "vin", vin), GetVehicleUserListResponse.class);
        // control needs pin
        assertEquals("SYS.0016", as(call("vehicle-control/public/control/control", "@vin", vin, "@operationType", "LOCK", "@operationParam", "UNLOCK", "@mode", "0"), RemoteControlResponse.class).errorCode);
        CheckPinResponse cp = as(call("vehicle-customer/vehicleAccRel/checkPinIgnoreControl", "@pin", "000000", "@vin", vin), CheckPinResponse.class);
        assertEquals("4", cp.getExtMessage());
        as(call("vehicle-customer/vehicleAccRel/checkPinIgnoreControl", "@pin", "123456", "@vin", vin), CheckPinResponse.class);
        RemoteControlResponse rc = as(call("vehicle-control/public/control/control", "@vin", vin, "@operationType", "LOCK", "@operationParam", "UNLOCK", "@mode", "0"), RemoteControlResponse.class);
        PollingResponse p1 = as(call("vehicle-control/public/control/polling", "@vin", vin, "@operationId", rc.getOperationId()), PollingResponse.class);
        assertEquals("IN_PROGRESS", p1.getResult().getStatus());
        p1 = as(call("vehicle-control/public/control/polling", "@vin", vin, "@operationId", rc.getOperationId()), PollingResponse.class);
        assertEquals("SUCCEED", p1.getResult().getStatus());
        GetSnapShotResponse snap = as(call("vehicle-status/public/condition/getSnapshotV2", "@vin", vin), GetSnapShotResponse.class);
        assertEquals("1", snap.getResult().getMapData().getV143().getVal());
        // engine start fails while unlocked
        rc = as(call("vehicle-control/public/control/control", "@vin", vin, "@operationType", "ENGINE", "@operationParam", "OPEN", "@mode", "0"), RemoteControlResponse.class);
        call("vehicle-control/public/control/polling", "@operationId", rc.getOperationId());
        p1 = as(call("vehicle-control/public/control/polling", "@operationId", rc.getOperationId()), PollingResponse.class);
        assertEquals("FAILED", p1.getResult().getStatus());
        // ac (vin carries the type as the app sends it)
        rc = as(call("ac-control/public/control/control", "@vin", "AC_CONTROL", "@operationType", "OPEN", "@operationParam", "T5", "@percentage", "3", "@duration", "1", "@temperature", "0"), RemoteControlResponse.class);
        assertEquals("PROCESSING", as(call("ac-control/public/control/polling", "@vin", "", "@controlId", rc.getControlId()), PollingResponse.class).getResult().getStatus());
        call("ac-control/public/control/polling", "@vin", "", "@controlId", rc.getControlId());
        // bookings
        long at = System.currentTimeMillis() + 3600000;
        as(call("vehicle-config/airCondition/submitBookInfo", "@vin", vin, "@bookTime", "" + at, "@param", "p", "@query", "q"), BaseResponse.class);
        GetBookInfoResponse bi = as(call("vehicle-config/airCondition/getBookInfo", "vin", vin), GetBookInfoResponse.class);
        assertEquals("" + at, bi.getObj().getBookTime());
        as(call("vehicle-config/airCondition/deleteBookInfo", "@id", "" + at, "@vin", vin), BaseResponse.class);
        // messages
        UnReadMessageResponse un = as(call("message-center/getUnReadCount"), UnReadMessageResponse.class);
        assertTrue(un.getResult() >= 3);
        MessageListResponse ml = as(call("message-center/getMessagePage", "type", "", "lastId", "0", "order", "DESC", "pageIndex", "1", "pageSize", "10"), MessageListResponse.class);
        as(call("message-center/setMultiMessageStatus", "@messageIds", "[1001, 1002, 1003, 1004, 1005, 1006, 1007, 1008, 1009, 1010, 1011, 1012, 1013, 1014]"), BaseResponse.class);
        as(call("message-center/sendMsg", "@vin", vin, "@lng", "125.3", "@lat", "43.8", "@address", "某地", "@informationType", "LAST_ONE_KM"), SendMsgResponse.class);
        // trips
        as(call("location/public/location/getLastLocation", "vin", vin), LastLocationResponse.class);
        DriveRouteResponse dr = as(call("location/public/location/getLocations", "uniqueId", vin, "startTime", "0", "endTime", "" + System.currentTimeMillis(), "pageSize", "100000"), DriveRouteResponse.class);
        assertTrue(dr.getLocations().size() > 50);
        as(call("drive-behavior/public/drive/getLastDriveInfo", "@vin", vin), LastDriveInfoResponse.class);
        as(call("drive-behavior/public/drive/getDriveInfoList", "@vin", vin, "@pageIndex", "1", "@pageSize", "3"), DrivingCountListResponse.class);
        as(call("drive-behavior/public/drive/getWeekDriveInfos", "@vin", vin, "@size", "1"), WeekDriveInfosResponse.class);
        as(call("drive-behavior/public/drive/getMonthDriveInfos", "@vin", vin, "@size", "3"), MonthDriveInfoResponse.class);
        as(call("drive-behavior/public/drive/getYearDriveInfos", "@vin", vin), YearDriveInfoResponse.class);
        as(call("drive-behavior/public/drive/getWeekDriveInfos", "@vin", vin), DrivingCountListResponse.class);
        as(call("drive-behavior/public/drive/getHistoryDriveInfos", "@vin", vin), TotalDriveInfoResponse.class);
        as(call("drive-behavior/public/drive/getScoreTrendChart", "@vin", vin, "@scoreYear", "2024", "@dateStart", "0", "@dateEnd", "0", "@carId", "0"), ScoreChatResponse.class);
        as(call("location/public/location/getLocationsByTimeRanges", "@vin", vin, "@lgnFlaVos", "[{\"id\":\"a\",\"lgnitionTime\":0,\"flameoutTime\":" + System.currentTimeMillis() + "}]"), GetLocationsByTimesResponse.class);
        // dealers, test drive
        as(call("dealer/serviceStation/fullTextByPage", "key", "长春", "pageIndex", "1", "pageSize", "10"), DealerPointResponse.class);
        as(call("dealer/serviceStation/queryByLocation", "latitude", "43.88", "longitude", "125.32", "radio", "20"), DealerPointResponse.class);
        as(call("test-drive/public/vehicle/searchDealer", "cityCode", "220100", "provinceCode", "220000"), TestDriverDealersResponse.class);
        as(call("test-drive/public/vehicle/searchVhicleBrand", "dealerCode", "D001"), TestDriverBrandsResponse.class);
        as(call("test-drive/public/vehicle/searchVhicleSeries", "brandName", "Fenvatro", "dealerCode", "D001"), TestDriverAudisResponse.class);
        as(call("test-drive/public/testDriveRoute/getEnableRoutesByDealerCode", "dealerCode", "D001"), TestDriverRoutesResponse.class);
        long tomorrow = System.currentTimeMillis() + 86400000;
        TestDriverTimesResponse tt = as(call("test-drive/public/testDriveActivity/searchReservableTimes", "dealerCode", "D001", "brandName", "Fenvatro", "audiName", "S5", "appointmentDate", "" + tomorrow), TestDriverTimesResponse.class);
        MakeTestDriverOrdersResponse mo = as(call("test-drive/public/testDriveActivity/addTestDriveActivity", "@subscribeName", "张伟", "@subscribePhone", "13800000001", "@dealerCode", "D001", "@brandName", "Fenvatro", "@audiName", "S5", "@appointmentDate", "" + tomorrow, "@sliceId", "S0900", "@routeId", "R001"), MakeTestDriverOrdersResponse.class);
        assertEquals("testDrive.0016", as(call("test-drive/public/testDriveActivity/addTestDriveActivity", "@subscribeName", "张伟", "@subscribePhone", "13800000001", "@dealerCode", "D001", "@brandName", "Fenvatro", "@audiName", "S5", "@appointmentDate", "" + tomorrow, "@sliceId", "S1000", "@routeId", "R001"), BaseResponse.class).errorCode);
        TestDriverOrdersResponse to = as(call("test-drive/public/testDriveActivity/searchTestDriveActivity", "@pageIndex", "1", "@pageSize", "10"), TestDriverOrdersResponse.class);
        String oid = to.getData().get(0).getId();
        as(call("test-drive/public/testDriveActivity/getActivityById", "activityId", oid), GetActivityByIdResponse.class);
        as(call("test-drive/public/testDriveActivity/modifyTestDriveActivity", "@activityId", oid, "@subscribeName", "张伟", "@subscribePhone", "13800000001", "@dealerCode", "D001", "@brandName", "Fenvatro", "@audiName", "S5", "@appointmentDate", "" + tomorrow, "@sliceId", "S1000", "@routeId", "R001"), ModifyTestDriverOrderResponse.class);
        as(call("test-drive/public/testDriveActivity/cancleTestDriveActivity", "@activityId", oid), BaseResponse.class);
        assertEquals("testDrive.0017", as(call("test-drive/public/testDriveActivity/setFeedback", "@activityId", oid, "@feedback", "good"), BaseResponse.class).errorCode);
        // misc
        as(call("common-data/commonData/getProAndCities"), AllProsAndCitiesResponse.class);
        as(call("traffic-violation/getCities"), GetCitiesResponse.class);
        assertEquals("violation.0002", as(call("traffic-violation/query", "plateNumber", "吉A12345", "cityCode", "CC", "fdjh", "999999"), QueryViolationResponse.class).errorCode);
        as(call("traffic-violation/query", "plateNumber", "吉A12345", "cityCode", "CC", "fdjh", "000101"), QueryViolationResponse.class);
        as(call("update-center/checkVersion", "appId", "x", "currentVersion", "1.0.0"), CheckVersionResponse.class);
        as(call("text-seat/getSeat"), GetSeatResponse.class);
        as(call("tima-open/func/getList"), VehicleLifeResponse.class);
        as(call("feedback/opinion/addOpinion", "@content", "hi", "@type", "x", "@clientType", "USER_APP"), BaseResponse.class);
        MediaType mt = MediaType.parse("application/json");
        String cert = http.newCall(new Request.Builder().url(System.getProperty("app.server") + "sim-card/realName/getVerifyResult?token=" + token).post(RequestBody.create(mt, "[\"" + vin + "\"]")).build()).execute().body().string();
        System.out.println(cert);
        assertEquals("SUCCEED", as(cert, CertificationStatusResponse.class).getList().get(0).getStatusX());
        // picture
        Response pic = http.newCall(new Request.Builder().url(System.getProperty("app.server") + "rs/vehpics/v2.0/homepic/S5_white.png").build()).execute();
        assertEquals(200, pic.code());
        assertTrue(pic.body().bytes().length > 50);
        // logout, token lapses
        as(call("user/account/logout"), LogoutResponse.class);
        assertEquals("user.0032", as(call("message-center/getUnReadCount"), UnReadMessageResponse.class).errorCode);
        // second device supersedes first
        token = as(call("user/account/sec/login", "@mobile", "13800000001", "@password", "Abc12345", "@deviceId", "dev1"), LoginResponse.class).getAccountVo().getToken();
        String old = token;
        as(call("user/account/sec/login", "@mobile", "13800000001", "@password", "Abc12345", "@deviceId", "dev1"), LoginResponse.class);
        token = old;
        assertEquals("SYS.0015", as(call("message-center/getUnReadCount"), UnReadMessageResponse.class).errorCode);
    }
}
