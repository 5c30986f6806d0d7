/*
 * Cancels a test-drive order by id and closes the calling screen when the server accepts. The
 * request shows a loading indicator from start to finish. On success the screen reports RESULT_OK
 * and finishes. Two specific error codes additionally notify the view through onResult; other
 * codes only show a toast.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.app.Activity;
import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.CancelTestDriverOrderRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.contract.SettingsContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CancelTestDrivePresenter  extends SettingsContract.Presenter {

    public CancelTestDrivePresenter(Context context, SettingsContract.View view) {
        super(context, view);
        // attachView runs after super so the attach hook executes as well as the field assignment.
        attachView(view);
    }

    /**
     * 取消试驾订单
     */
    public void cancelTestDriveOrder(String orderId) {
        // When offline, only a toast is shown and no request is made, so the loading indicator
        // never appears.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));

        } else {
            // The order id is the only caller-supplied value; the request builds its query and
            // form from it.
            CancelTestDriverOrderRequest request = new CancelTestDriverOrderRequest("test-drive/public/testDriveActivity/cancleTestDriveActivity", orderId);
            ApiClient.getInstance().createService(ApiService.class)
                    .cancelTestDriverOrder(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            BaseResponse response = (BaseResponse) o;
                            handleCancelResponse(response);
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

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                view.hideLoading();
                            }
                            ErrorHandler.handleError(throwable,context);
                        }

                        public void handleCancelResponse(BaseResponse response) {
                            // This branch requires the presenter's context to be an Activity; any
                            // other Context throws ClassCastException at the cast. The caller
                            // receives RESULT_OK through its activity result.
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                ToastUtils.show("取消成功");
                                ((Activity)context).setResult(Activity.RESULT_OK);
                                ((Activity)context) .finish();


                            } else {
                                // user.0032 shows the str_token_fail text, and SYS.0015 shows its
                                // mapped message. Both then call view.onResult so the view can
                                // react beyond the toast.
                                if (response.errorCode.equals("user.0032")) {
                                    ToastUtils.show(context.getString(R.string.str_token_fail));
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null) {
                                        view.onResult();
                                    }
                                } else {
                                    // Any other code shows only the mapped message, with no
                                    // fallback to the server's errorMessage and no view callback.
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));

                                }

                            }
                        }
                    });
        }
    }


}
