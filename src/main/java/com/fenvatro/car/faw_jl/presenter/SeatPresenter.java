/*
 * Requests seat data and reports its seat URL to a view that displays a single string value.
 * loadSeat sends the request on the IO scheduler and handles the reply on the main thread. The
 * view receives either the URL, an empty string, or an onResult call. The empty string covers
 * being offline, transport errors, a success with no result, and unlisted error codes, so the view
 * gets the same showValue call on each of these paths.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.StringValueContract;
import com.fenvatro.car.faw_jl.model.request.BaseRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetSeatResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeatPresenter extends StringValueContract.Presenter {
    public SeatPresenter(Context context, StringValueContract.View view) {
        super(context, view);
        attachView(view);
    }

    public void loadSeat() {
        boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(context);
        // When offline, an empty value is pushed after the toast, so the view still gets a value
        // call although no request is made.
        if (!isNetworkConnected) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            if (view != null) {
                view.showValue("");
            }
            return;
        }
        // A plain BaseRequest is used because this call sends only a path and query, with no form
        // body.
        BaseRequest request = new BaseRequest("text-seat/getSeat");
        ApiClient.getInstance().createService(ApiService.class)
                .getSeatInfo(request.getFullPath(), request.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<BaseResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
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

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideLoading();
                            // A transport error clears the value as well as hiding the loader,
                            // before ErrorHandler reports the throwable.
                            view.showValue("");
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    @Override
                    public void onNext(Object result) {
                        handleResponse((GetSeatResponse) result);
                    }

                    public void handleResponse(GetSeatResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // A successful reply may carry a null result. That case shows an empty
                            // string instead of reading getSeatUrl.
                            if (view != null && response.getResult() != null) {
                                view.showValue(response.getResult().getSeatUrl());
                            }else if (view != null) {
                                view.showValue("");
                            }
                        } else if (response.errorCode.equals("user.0032")) {
                            if (view != null) {
                                view.onResult();
                            }
                        } else if (response.errorCode.equals("SYS.0015")) {
                            if (view != null) {
                                view.onResult();
                            }
                        } else {
                            if (view != null) {
                                view.showValue("");
                                // hideLoading runs here and again in onCompleted once the stream
                                // completes.
                                view.hideLoading();
                            }

                            // The locally mapped message wins. For example, if the code has no
                            // mapping and getErrorMessage returns empty, response.errorMessage is
                            // toasted.
                            String err = ErrorMessages.getErrorMessage(context,
                                    response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(err) ? response.errorMessage : err);


                        }
                    }

                });
    }
}
