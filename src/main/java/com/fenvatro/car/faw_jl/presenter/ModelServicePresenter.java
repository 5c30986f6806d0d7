package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.api.BaseApplication;
import com.fenvatro.car.faw_jl.model.request.ListModelServiceByVinRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.ListModelServiceByVinResponse;
import com.fenvatro.car.faw_jl.contract.TwoActionContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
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

/**
 * Fetches model services, caches them under "sp_vehicle_service" and maintains
 * BaseApplication.modelServiceUnavailable.
 */
public class ModelServicePresenter extends TwoActionContract.Presenter {
    public ModelServicePresenter(Context context, TwoActionContract.View2 view) {
        super(context, view);
        attachView(view);
    }

    /**
     * showErrors controls only toasts, ErrorHandler and the auth callbacks. The unavailable flag
     * and onSecondAction or onFirstAction are updated either way.
     */
    public void loadModelServices(final boolean showErrors) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            // The flag is set before the view callback, so the view reads the current state.
            BaseApplication.modelServiceUnavailable = true;
            if (null != view) {
                view.onSecondAction();
            }
            if (showErrors) {
                ToastUtils.show(context.getString(R.string.str_no_networks));
            }
        } else {
            // Users who are not car owners read a bundled asset instead of calling the network.
            // The flag is cleared even when the parse returns null. In that case the cached list
            // keeps its previous value.
            if (!AppPrefs.isCarOwner()) {
                //非装车人不走网络
                String json = AssetHelper.readAssetJson("vehicle-customer/modelService/getListModelServiceByVin");
                ListModelServiceByVinResponse listModelServiceByVinResponse = JsonUtils.fromJson(json, ListModelServiceByVinResponse.class);
                BaseApplication.modelServiceUnavailable = false;
                if (null != listModelServiceByVinResponse) {
                    PrefsStore.saveValue(context, "sp_vehicle_service", listModelServiceByVinResponse.getModelServices());
                }
                if (null != view) {
                    view.onFirstAction();
                }
            } else {
                final ListModelServiceByVinRequest listModelServiceByVinRequest = new ListModelServiceByVinRequest("vehicle-customer/modelService/getListModelServiceByVin");
                ApiClient.getInstance().createService(ApiService.class)
                        .listModelServiceByVin(listModelServiceByVinRequest.getFullPath(), listModelServiceByVinRequest.getQuery())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .compose(observeLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber() {

                            @Override
                            public void onNext(Object value) {
                                ListModelServiceByVinResponse response = (ListModelServiceByVinResponse) value;
                                handleResponse(response);
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A transport error marks services unavailable before the view is
                                // notified, whatever showErrors is.
                                BaseApplication.modelServiceUnavailable = true;
                                if (null != view) {
                                    view.onSecondAction();
                                }
                                if (showErrors) {
                                    ErrorHandler.handleError(e, ModelServicePresenter.this.context);
                                }
                            }

                            public void handleResponse(ListModelServiceByVinResponse response) {
                                if (null == response || response.status.equals(BaseResponse.Status.SUCCEED)) {
                                    if (null != response) {
                                        BaseApplication.modelServiceUnavailable = false;
                                        // The flag is cleared before onFirstAction runs, and
                                        // the cache holds whatever getModelServices returned.
                                        PrefsStore.saveValue(context, "sp_vehicle_service", response.getModelServices());
                                    } else {
                                        BaseApplication.modelServiceUnavailable = true;
                                        PrefsStore.saveValue(context, "sp_vehicle_service", null);
                                    }
                                    if (null != view) {
                                        view.onFirstAction();
                                    }
                                } else {
                                    // An error reply marks services unavailable and fails the view
                                    // before showErrors is checked. The auth codes reach
                                    // onResult only when showErrors is true.
                                    BaseApplication.modelServiceUnavailable = true;
                                    if (null != view) {
                                        view.onSecondAction();
                                    }
                                    if (showErrors) {
                                        if (response.errorCode.equals("user.0032")) {
                                            if (null != view) {
                                                view.onResult();
                                            }
                                        } else if (response.errorCode.equals("SYS.0015")) {
                                            if (null != view) {
                                                view.onResult();
                                            }
                                        } else {
                                            String errorMessage = ErrorMessages.getErrorMessage(context, response.errorCode);
                                            ToastUtils.show(TextUtils.isEmpty(errorMessage) ? response.errorMessage : errorMessage);
                                        }
                                    }
                                }
                            }
                        });
            }
        }
    }
}
