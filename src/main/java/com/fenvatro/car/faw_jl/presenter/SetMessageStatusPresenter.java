/*
 * Updates the status of a batch of messages by id through a form POST to a message-center
 * endpoint, with an optional loading indicator. setMessageStatus checks connectivity first and
 * shows a toast instead of sending when offline. The showUI flag is captured by the subscriber and
 * gates only showLoading and hideLoading, while the result callbacks onResult and onLoadStart
 * reach the view whatever showUI is. Transport errors go to ErrorHandler, and a FAILED server
 * status is split between two special error codes and a toast.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.SimpleLoadingContract;
import com.fenvatro.car.faw_jl.model.request.SetMessageStatusRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetMessageStatusPresenter extends SimpleLoadingContract.Presenter {

    public SetMessageStatusPresenter(Context context, SimpleLoadingContract.View2 view) {
        super(context, view);
        attachView(this.view);
    }

    /**
     * showUI is final so the anonymous subscriber can read it; ids is handed unchanged to
     * SetMessageStatusRequest, which builds the form sent.
     */
    public void setMessageStatus(long[] ids,final boolean showUI) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {

            // The request combines this endpoint path with the id array; getFullPath, getQuery and
            // getForm then feed the three arguments of the POST.
            SetMessageStatusRequest request = new SetMessageStatusRequest("message-center/setMultiMessageStatus", ids);

            ApiClient.getInstance().createService(ApiService.class)
                    .postDealerData(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object result) {
                            handleResponse((BaseResponse) result);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            // The indicator is shown only when the caller asked for UI and a view
                            // is still attached.
                            if (SetMessageStatusPresenter.this.view != null && showUI) {
                                SetMessageStatusPresenter.this.view.showLoading();
                            }
                        }

                        @Override
                        public void onCompleted() {
                            // Both terminal paths hide the indicator, since RxJava ends a
                            // subscription with either onCompleted or onError, not both.
                            if (SetMessageStatusPresenter.this.view != null && showUI) {
                                SetMessageStatusPresenter.this.view.hideLoading();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (SetMessageStatusPresenter.this.view != null && showUI) {
                                SetMessageStatusPresenter.this.view.hideLoading();
                            }
                            // ErrorHandler receives every transport or conversion error regardless
                            // of showUI, so silent calls can still produce error UI.
                            ErrorHandler.handleError(e,context);
                        }

                        public void handleResponse(BaseResponse response) {
                            // Any status other than FAILED, including SUCCEED, counts as success
                            // and ends in onLoadStart.
                            if (response.status.equals(BaseResponse.Status.FAILED)) {
                                //判断拦截
                                if(response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                    // The codes "user.0032" and "SYS.0015" go to view.onResult
                                    // instead of a toast; with no view attached nothing is shown
                                    // for them.
                                    if (SetMessageStatusPresenter.this.view != null) {
                                        SetMessageStatusPresenter.this.view.onResult();
                                    }
                                } else {
                                    // The locally mapped message wins; when the mapping is null or
                                    // empty the server's errorMessage is shown instead, so an
                                    // unmapped code with errorMessage "x" toasts "x".
                                    String errMsg = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(errMsg) ? response.errorMessage : errMsg);
                                }
                            } else {
                                if (SetMessageStatusPresenter.this.view != null) {
                                    SetMessageStatusPresenter.this.view.onLoadStart();
                                }
                            }
                        }
                    });
        }
    }
}
