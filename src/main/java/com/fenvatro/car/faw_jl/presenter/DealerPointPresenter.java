/*
 * Loads dealer service stations for a DealerPointContract view, either by keyword page or by
 * distance from a point. Both methods check the network and build a request for a service path.
 * Both call the same getDealerPoints endpoint on the io scheduler and handle results on the main
 * thread. The keyword search hands the whole response to showDealerPoint and calls showEmpty on
 * every failure. The location search passes only getDataList() to showDealerPoints and never calls
 * showEmpty. Neither method has a bundled-sample branch for non-owners.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.DealerPointRequest;
import com.fenvatro.car.faw_jl.model.request.QueryByLocationRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.DealerPointResponse;
import com.fenvatro.car.faw_jl.contract.DealerPointContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DealerPointPresenter extends DealerPointContract.Presenter {

    public DealerPointPresenter(Context context, DealerPointContract.View view) {
        super(context, view);
        attachView(this.view);
    }

    /**
     * With no network the view is switched to its empty state as well as showing a toast.
     * DealerPointRequest takes pageIndex before pageSize, the reverse of this method's parameter
     * order.
     */
    @Override
    public void loadDealerPoints(String keyword, int pageSize, int pageIndex) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null){
                view.showEmpty();
            }
        }else {
            DealerPointRequest request = new DealerPointRequest("dealer/serviceStation/fullTextByPage", keyword, pageIndex, pageSize);
            ApiClient.getInstance().createService(ApiService.class)
                    .getDealerPoints(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object response) {
                            handleResponse((DealerPointResponse) response);
                        }

                        // onStart runs when subscribe is called, before the request goes out, so
                        // showLoading appears ahead of any result.
                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
                                view.showLoading();
                            }
                        }

                        // onCompleted and onError make the same hideLoading call, so the loading
                        // state ends the same way on success and failure.
                        @Override
                        public void onCompleted() {
                            if (view != null) {
                                view.hideLoading();
                            }
                        }

                        // hideLoading must run here because onCompleted is not called after
                        // onError. The empty state then replaces the list, and ErrorHandler
                        // reports the throwable.
                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.hideLoading();
                                view.showEmpty();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        // A FAILED status empties the list before choosing a message. SYS.0015
                        // shows its mapped text and then calls onResult, and user.0032 calls
                        // onResult without a toast. Other codes show the mapped text, or the
                        // server's errorMessage when the mapping is null or empty. Any status
                        // other than FAILED passes the full response to showDealerPoint.
                        public void handleResponse(DealerPointResponse response) {
                            if (response.status.equals(BaseResponse.Status.FAILED)){
                                if (view != null){
                                    view.showEmpty();
                                }
                                if (response.errorCode.equals("SYS.0015")) {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("user.0032")) {
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                }
                            } else {
                                if (view != null) {
                                    view.showDealerPoint(response);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Uses the same endpoint and subscriber flow as loadDealerPoints, with a query built from
     * latitude, longitude and radio. With no network it only shows a toast and leaves the view
     * untouched.
     */
    @Override
    public void loadNearbyDealers(double latitude, double longitude, float radio) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        }else {
            QueryByLocationRequest request = new QueryByLocationRequest("dealer/serviceStation/queryByLocation", latitude, longitude, radio);
            ApiClient.getInstance().createService(ApiService.class)
                    .getDealerPoints(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object response) {
                            handleResponse((DealerPointResponse) response);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null) {
                                view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null) {
                                view.hideLoading();
                            }
                        }

                        // Unlike the keyword search, an error only hides loading and does not
                        // switch the view to its empty state.
                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.hideLoading();
                            }
                            ErrorHandler.handleError(e, context);
                        }

                        // Failure codes are handled as in loadDealerPoints but without showEmpty;
                        // on success only getDataList() reaches showDealerPoints.
                        public void handleResponse(DealerPointResponse response) {
                            if (response.status.equals(BaseResponse.Status.FAILED)) {
                                if (response.errorCode.equals("SYS.0015")) {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("user.0032")) {
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    String msg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(msg) ? response.errorMessage : msg);
                                }
                            } else {
                                if (view != null) {
                                    view.showDealerPoints(response.getDataList());
                                }
                            }
                        }
                    });
        }
    }
}
