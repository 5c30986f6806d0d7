/*
 * Loads the data for the vehicle service screen: the latest faults, the dealer info and the list
 * of model services. Each method builds a request from a fixed path, runs it through RxJava on the
 * io scheduler and handles the reply on the main thread. SUCCEED maps to a view call, and for
 * failures user.0032 and SYS.0015 end in onResult while other codes toast. Faults and model
 * services are answered from bundled JSON assets when the user is logged out; dealer info has no
 * such branch but checks connectivity first. Model services are not handed to the view but saved
 * under the "sp_vehicle_service" key, and later calls skip the request while that saved list is
 * non-empty.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.DealerFaultContract;
import com.fenvatro.car.faw_jl.model.request.GetDealerInfoRequest;
import com.fenvatro.car.faw_jl.model.request.ListModelServiceByVinRequest;
import com.fenvatro.car.faw_jl.model.request.QueryLatestFaultsRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetDealerInfoResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.model.response.QueryLatestFaultsResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.AssetHelper;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.JsonUtils;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class VehicleServicePresenter extends DealerFaultContract.Presenter
{
    public VehicleServicePresenter(Context context, DealerFaultContract.View view)
    {
        super(context, view);
        // Unlike the remote-control presenter, this constructor passes its own parameter to
        // attachView.
        attachView(view);
    }

    /**
     * Fetches the most recent faults and passes the whole response to showLatestFaults. No
     * connectivity check is made before the request.
     */
    public void loadLatestFaults()
    {
        if (!AppPrefs.isLoggedIn())
        {
            // Logged out, the asset takes the place of the request. An asset that fails to parse
            // leaves the view untouched.
            QueryLatestFaultsResponse testLatestFaultsResponse = JsonUtils.fromJson(AssetHelper.readAssetJson("vehicle-alarm/fault/queryLatestFaults"), QueryLatestFaultsResponse.class);
            if (view != null && testLatestFaultsResponse != null)
            {
                view.showLatestFaults(testLatestFaultsResponse);
            }
            return;
        }
        QueryLatestFaultsRequest queryLatestFaultsRequest = new QueryLatestFaultsRequest("vehicle-alarm/fault/queryLatestFaults");
        ApiClient.getInstance()
                .createService(ApiService.class)
                .getLatestFaults(queryLatestFaultsRequest.getFullPath(), queryLatestFaultsRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QueryLatestFaultsResponse>()
                {




                    @Override
                    public void onStart()
                    {

                        super.onStart();

                    }

                    @Override
                    public void onCompleted()
                    {

                    }

                    // On a transport failure the view is emptied and ErrorHandler reports, and
                    // only after that report is a retry offered.
                    @Override
                    public void onError(Throwable e)
                    {
                        if (view != null)
                        {
                            view.showEmpty();
                        }
                        ErrorHandler.handleError(e, context);
                        if (view != null)
                        {
                            view.showRetry();
                        }
                    }

                    @Override
                    public void onNext(QueryLatestFaultsResponse response)
                    {

                        if (response.status.equals(BaseResponse.Status.SUCCEED))
                        {
                            if (view != null)
                            {
                                view.showLatestFaults(response);
                            }
                        }
                        else
                        {
                            // Any status other than SUCCEED empties the view before its code is
                            // examined.
                            if (view != null)
                            {
                                view.showEmpty();
                            }
                            // "user.0032" and "SYS.0015" both end in onResult. Only
                            // "SYS.0015" toasts its mapped message first. Every other code offers
                            // a retry.
                            if (response.errorCode.equals("user.0032"))
                            {
                                if (view != null)
                                {
                                    view.onResult();
                                }
                            }
                            else if (response.errorCode.equals("SYS.0015"))
                            {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                if (view != null)
                                {
                                    view.onResult();
                                }
                            }
                            else
                            {
                                if (view != null)
                                {
                                    view.showRetry();
                                }
                                // Unlike the other requests in this document, this toast uses only
                                // the mapped text and never falls back to response.errorMessage.
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                            }
                        }


                    }
                });
    }

    /**
     * Loads dealer info and hands response.getData() to showDealerInfo. showLoading only governs
     * the start and finish calls. When true, showError runs as the subscriber starts and showEmpty
     * when the stream completes or errors; when false, neither runs. Every failure path, including
     * no network, ends with showFaultsLoading.
     */
    public void loadDealerInfo(final boolean showLoading)
    {
        if(!NetworkUtils.isNetworkAvailable(context))
        {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null)
            {
                view.showFaultsLoading();
            }
        }
        else
        {
            GetDealerInfoRequest getDealerInfoRequest = new GetDealerInfoRequest("vehicle-customer/vehCusRelation/getDealerInfo");
            ApiClient.getInstance()
                    .createService(ApiService.class)
                    .getDealerInfo(getDealerInfoRequest.getFullPath(), getDealerInfoRequest.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<GetDealerInfoResponse>()
                    {




                        @Override
                        public void onStart()
                        {

                            super.onStart();
                            if (showLoading)
                            {
                                if (view != null)
                                {
                                    view.showError();
                                }
                            }
                        }

                        @Override
                        public void onCompleted()
                        {
                            if (showLoading)
                            {
                                if (view != null)
                                {
                                    view.showEmpty();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {

                            // With showLoading true, showEmpty is also needed here, because RxJava
                            // does not call onCompleted after an error.
                            if (showLoading)
                            {
                                if (view != null)
                                {
                                    view.showEmpty();
                                }
                            }
                            ErrorHandler.handleError(e, context);
                            if (view != null)
                            {
                                view.showFaultsLoading();
                            }
                        }

                        @Override
                        public void onNext(GetDealerInfoResponse response)
                        {

                            if (response.status.equals(BaseResponse.Status.SUCCEED))
                            {
                                if (view != null)
                                {
                                    view.showDealerInfo(response.getData());
                                }
                            }
                            else
                            {
                                // A failure status calls showFaultsLoading first, then runs the
                                // shared code handling with the server-message fallback.
                                if (view != null)
                                {
                                    view.showFaultsLoading();
                                }
                                if (response.errorCode.equals("user.0032"))
                                {
                                    if (view != null)
                                    {
                                        view.onResult();
                                    }
                                }
                                else if (response.errorCode.equals("SYS.0015"))
                                {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null)
                                    {
                                        view.onResult();
                                    }
                                }
                                else
                                {
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                }
                            }
                        }
                    });
        }

    }

    /**
     * Makes sure a model-service list is saved under "sp_vehicle_service" and then signals the
     * view through hideFaultsLoading; the list itself is never passed to the view. When logged in,
     * forceRefresh true always asks the server, while false reuses a non-empty saved list. No
     * connectivity check is made.
     */
    public void loadModelServices(boolean forceRefresh) {
        if (!AppPrefs.isLoggedIn()) {
            // Logged out, the asset's list is saved only when a view is attached and the asset
            // parses. hideFaultsLoading still runs for an unparseable asset as long as a view
            // exists.
            ListModelServiceByVinResponse testListModelServiceByVinResponse = JsonUtils.fromJson(AssetHelper.readAssetJson("vehicle-customer/modelService/getListModelServiceByVin"), ListModelServiceByVinResponse.class);
            if (view != null) {
                if (testListModelServiceByVinResponse != null) {
                    PrefsStore.saveList(context, "sp_vehicle_service", testListModelServiceByVinResponse.getModelServices());
                }
                view.hideFaultsLoading();
            }
            return;
        }

        if (!forceRefresh) {
            // The saved list is read through AppPrefs.getModelServices, while it is written
            // through PrefsStore.saveList under the same key. For example, forceRefresh false with
            // 3 saved entries returns after hideFaultsLoading, whereas a null or empty list falls
            // through to the request.
            List<ListModelServiceByVinResponse.ModelServicesBean> modelServicesBeanList = AppPrefs.getModelServices("sp_vehicle_service");
            if (modelServicesBeanList != null && modelServicesBeanList.size() != 0) {
                if(view != null)
                {
                    view.hideFaultsLoading();
                }
                return;
            }
        }

        ListModelServiceByVinRequest listModelServiceByVinRequest = new ListModelServiceByVinRequest("vehicle-customer/modelService/getListModelServiceByVin");
        ApiClient.getInstance()
                .createService(ApiService.class)
                .listModelServiceByVin(listModelServiceByVinRequest.getFullPath(), listModelServiceByVinRequest.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListModelServiceByVinResponse>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // A transport failure shows empty and the no-network state and leaves the
                    // saved list as it was.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showEmpty();
                            view.showNoNetwork();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    @Override
                    public void onNext(ListModelServiceByVinResponse response) {
                        // On SUCCEED the server's list is stored under the key before the view is
                        // signalled.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            PrefsStore.saveList(context, "sp_vehicle_service", response.getModelServices());
                            if (view != null) {
                                view.hideFaultsLoading();
                            }
                        } else {
                            // A failure keeps any previously saved list. The view gets
                            // showNoNetwork before the shared code handling, which uses the
                            // server-message fallback.
                            if (view != null) {
                                view.showNoNetwork();
                            }
                            if (response.errorCode.equals("user.0032")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            } else if (response.errorCode.equals("SYS.0015")) {
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                if (view != null) {
                                    view.onResult();
                                }
                            } else {
                                String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                            }
                        }
                    }
                });
    }
}
