/*
 * Declares the server's endpoints for Retrofit, which builds the implementation from these
 * annotations. Each method returns an RxJava 1 Observable that emits the response decoded into the
 * declared model class. That return type only works if the Retrofit instance has an RxJava call
 * adapter, and decoding needs a converter on it. GET methods send only the URL and the query map.
 * Form posts add a url-encoded body built from the form map. One post sends a converted body
 * instead, and one uploads a multipart part.
 */
package com.fenvatro.car.faw_jl.api;

import com.fenvatro.car.faw_jl.model.response.AccountInfoResponse;
import com.fenvatro.car.faw_jl.model.response.AllProsAndCitiesResponse;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.BatteryResponse;
import com.fenvatro.car.faw_jl.model.response.BindDeviceResponse;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.model.response.ChangePinResponse;
import com.fenvatro.car.faw_jl.model.response.ChangePswResponse;
import com.fenvatro.car.faw_jl.model.response.CheckPinResponse;
import com.fenvatro.car.faw_jl.model.response.CheckVersionResponse;
import com.fenvatro.car.faw_jl.model.response.DealerPointResponse;
import com.fenvatro.car.faw_jl.model.response.DefaultVehicleAccInfoResponse;
import com.fenvatro.car.faw_jl.model.response.DriveRouteResponse;
import com.fenvatro.car.faw_jl.model.response.DrivingCountListResponse;
import com.fenvatro.car.faw_jl.model.response.ForgetPswResponse;
import com.fenvatro.car.faw_jl.model.response.GetActivityByIdResponse;
import com.fenvatro.car.faw_jl.model.response.GetBackPinResponse;
import com.fenvatro.car.faw_jl.model.response.GetBookInfoResponse;
import com.fenvatro.car.faw_jl.model.response.GetCitiesResponse;
import com.fenvatro.car.faw_jl.model.response.GetDealerInfoResponse;
import com.fenvatro.car.faw_jl.model.response.GetLocationsByTimesResponse;
import com.fenvatro.car.faw_jl.model.response.GetSeatResponse;
import com.fenvatro.car.faw_jl.model.response.GetSnapShotResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehicleUserListResponse;
import com.fenvatro.car.faw_jl.model.response.GetVehiclieConfigResponse;
import com.fenvatro.car.faw_jl.model.response.LastDriveInfoResponse;
import com.fenvatro.car.faw_jl.model.response.LastLocationResponse;
import com.fenvatro.car.faw_jl.model.response.LinkManResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.model.response.LoginResponse;
import com.fenvatro.car.faw_jl.model.response.LogoutResponse;
import com.fenvatro.car.faw_jl.model.response.MakeTestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.model.response.MessageListResponse;
import com.fenvatro.car.faw_jl.model.response.ModifyTestDriverOrderResponse;
import com.fenvatro.car.faw_jl.model.response.MonthDriveInfoResponse;
import com.fenvatro.car.faw_jl.model.response.PollingResponse;
import com.fenvatro.car.faw_jl.model.response.QueryLatestFaultsResponse;
import com.fenvatro.car.faw_jl.model.response.QueryViolationResponse;
import com.fenvatro.car.faw_jl.model.response.RegisterResponse;
import com.fenvatro.car.faw_jl.model.response.RemoteControlResponse;
import com.fenvatro.car.faw_jl.model.response.ScoreChatResponse;
import com.fenvatro.car.faw_jl.model.response.SendMsgResponse;
import com.fenvatro.car.faw_jl.model.response.SetDefaultVehicleResponse;
import com.fenvatro.car.faw_jl.model.response.TServiceResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverAudisResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverBrandsResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverDealersResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverOrdersResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverRoutesResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverTimesResponse;
import com.fenvatro.car.faw_jl.model.response.TotalDriveInfoResponse;
import com.fenvatro.car.faw_jl.model.response.UnReadMessageResponse;
import com.fenvatro.car.faw_jl.model.response.UpDateHeadIconResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleInfoByVinResponse;
import com.fenvatro.car.faw_jl.model.response.VehicleLifeResponse;
import com.fenvatro.car.faw_jl.model.response.VehiclesResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.model.response.WeekDriveInfosResponse;
import com.fenvatro.car.faw_jl.model.response.YearDriveInfoResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Every call of the server. Requests carry their absolute address, so the first argument of each
 * method is the whole URL; the signed query goes in the URL, a post's form in the body.
 */
public interface ApiService {

    /**
     * Retrofit fails the request with IllegalArgumentException on a null query or form map, or on
     * a null key or value inside one, so absent parameters must be left out rather than set to
     * null. Non-null values are written with toString by default. The form map is url-encoded into
     * the body, so {a=1, b=2} is sent as a=1&b=2.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> addOpinion(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * The request goes out when the returned Observable is subscribed to, not when this method is
     * called. Each subscription clones the call, so subscribing twice sends two requests.
     */
    @FormUrlEncoded
    @POST
    Observable<BindDeviceResponse> bindDevice(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * A reply with a non-2xx status reaches the subscriber as onError with Retrofit's
     * HttpException, not as a response object. A network failure arrives as onError with an
     * IOException.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> cancelTestDriverOrder(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<ChangePswResponse> changePassword(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<ChangePinResponse> changePin(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * For a GET the query map is the only place for parameters, since Retrofit allows no body
     * here. Any query already written into the passed URL is kept, and the map's pairs are
     * appended after it.
     */
    @GET
    Observable<CheckVersionResponse> checkAppVersion(@Url String url, @QueryMap Map<String, Object> query);

    @FormUrlEncoded
    @POST
    Observable<CheckPinResponse> checkPin(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @GET
    Observable<TServiceResponse> checkTServiceOpen(@Url String url, @QueryMap Map<String, Object> query);

    @FormUrlEncoded
    @POST
    Observable<GetBackPinResponse> findPin(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @GET
    Observable<AccountInfoResponse> getAccountInfo(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<GetActivityByIdResponse> getActivityById(@Url String url, @QueryMap Map<String, Object> query);

    /**
     * If the adapter was created without async mode, the call runs synchronously on the
     * subscribing thread. Subscribing on Android's main thread would then block it, or fail with
     * NetworkOnMainThreadException.
     */
    @GET
    Observable<BatteryResponse> getBatteryInfo(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<GetBookInfoResponse> getBookInfo(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<GetCitiesResponse> getCities(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<GetDealerInfoResponse> getDealerInfo(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<DealerPointResponse> getDealerPoints(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<DefaultVehicleAccInfoResponse> getDefaultVehicleAccInfo(@Url String url, @QueryMap Map<String, Object> query);

    /**
     * The response class is chosen by the declared type, not by the method name. Changing the type
     * here changes how the converter parses the body.
     */
    @FormUrlEncoded
    @POST
    Observable<DrivingCountListResponse> getDriveInfos(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @GET
    Observable<TestDriverRoutesResponse> getEnableRoutesByDealerCode(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<LastLocationResponse> getLastLocation(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<QueryLatestFaultsResponse> getLatestFaults(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<DriveRouteResponse> getLocations(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<MessageListResponse> getMessageList(@Url String url, @QueryMap Map<String, Object> query);

    /**
     * getPhoneVerifyCode and getVerifyCode decode into the same VerifyCodeResponse; only the URL
     * and query each caller passes tell them apart.
     */
    @GET
    Observable<VerifyCodeResponse> getPhoneVerifyCode(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<AllProsAndCitiesResponse> getProAndCities(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<GetSeatResponse> getSeatInfo(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<TestDriverAudisResponse> getTestDriverAudis(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<TestDriverBrandsResponse> getTestDriverBrands(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<TestDriverTimesResponse> getTestDriverTimes(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<UnReadMessageResponse> getUnreadMessages(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<GetVehiclieConfigResponse> getVehicleConfig(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<VehicleInfoByVinResponse> getVehicleInfoByVin(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<VehicleLifeResponse> getVehicleLife(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<GetVehicleUserListResponse> getVehicleUserList(@Url String url, @QueryMap Map<String, Object> query);

    /**
     * getVehicles and getVehiclesByToken have identical annotations and types. They differ only in
     * the address and query the caller supplies.
     */
    @GET
    Observable<VehiclesResponse> getVehicles(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<VehiclesResponse> getVehiclesByToken(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<VerifyCodeResponse> getVerifyCode(@Url String url, @QueryMap Map<String, Object> query);

    @GET
    Observable<ListModelServiceByVinResponse> listModelServiceByVin(@Url String url, @QueryMap Map<String, Object> query);

    @FormUrlEncoded
    @POST
    Observable<LoginResponse> loginUser(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<MakeTestDriverOrdersResponse> makeTestDriverOrders(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<ModifyTestDriverOrderResponse> modifyTestDriverOrder(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * pollControl and pollStatus share both their annotations and PollingResponse, so the URL is
     * all that routes them to different server calls.
     */
    @FormUrlEncoded
    @POST
    Observable<PollingResponse> pollControl(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<PollingResponse> pollStatus(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * These posts decode into BaseResponse, so callers can read only the fields that class
     * declares, whatever else the server returns.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> postBatteryData(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> postBookInfo(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> postDealerData(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> postVehicleInfo(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> postVehicleUserData(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * The only post without a form: the VIN list is turned into the request body by the Retrofit
     * instance's converter, which also sets the content type. A null list fails the request with
     * IllegalArgumentException. An empty list is still converted and sent.
     */
    @POST
    Observable<CertificationStatusResponse> queryCertificationStatus(@Url String url, @QueryMap Map<String, Object> query, @Body List<String> vins);

    @FormUrlEncoded
    @POST
    Observable<LastDriveInfoResponse> queryLastDriveInfo(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<GetLocationsByTimesResponse> queryLocationsByTimes(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<MonthDriveInfoResponse> queryMonthDriveInfo(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<TotalDriveInfoResponse> queryTotalDriveInfo(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @GET
    Observable<QueryViolationResponse> queryViolations(@Url String url, @QueryMap Map<String, Object> query);

    @FormUrlEncoded
    @POST
    Observable<WeekDriveInfosResponse> queryWeekDriveInfos(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<YearDriveInfoResponse> queryYearDriveInfo(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<RegisterResponse> registerUser(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * remoteControl and sendRemoteControl have the same signature and both decode into
     * RemoteControlResponse; the passed URL decides which server call is made.
     */
    @FormUrlEncoded
    @POST
    Observable<RemoteControlResponse> remoteControl(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * Logout goes out as a GET, so it carries no form. Whatever identifies the session has to be
     * in the query map or the URL.
     */
    @GET
    Observable<LogoutResponse> requestLogout(@Url String url, @QueryMap Map<String, Object> query);

    @FormUrlEncoded
    @POST
    Observable<GetSnapShotResponse> requestSnapShot(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<ForgetPswResponse> resetPassword(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * searchDealer is a GET, while searchTestDriveActivity below posts a form. Moving a parameter
     * between the query map and the form map changes where the server finds it.
     */
    @GET
    Observable<TestDriverDealersResponse> searchDealer(@Url String url, @QueryMap Map<String, Object> query);

    @FormUrlEncoded
    @POST
    Observable<TestDriverOrdersResponse> searchTestDriveActivity(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * The query map and form map go on the same request. A key present in both is sent twice, once
     * in the URL and once in the body.
     */
    @FormUrlEncoded
    @POST
    Observable<SendMsgResponse> sendMessage(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<RemoteControlResponse> sendRemoteControl(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<SetDefaultVehicleResponse> setDefaultVehicle(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> setTestDriveFeedback(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> setVehicleConfig(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    /**
     * submitFormData and submitFormRequest share identical annotations and BaseResponse; they
     * differ only in the address the caller passes.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> submitFormData(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> submitFormRequest(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<LinkManResponse> submitLinkMan(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<ScoreChatResponse> submitScoreChat(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> submitTServiceForm(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> submitVehicleLifeForm(@Url String url, @QueryMap Map<String, Object> query, @FieldMap Map<String, Object> form);

    @Multipart
    @POST
    Observable<UpDateHeadIconResponse> uploadHeadIcon(@Url String url, @QueryMap Map<String, Object> query, @Part MultipartBody.Part part);
}
