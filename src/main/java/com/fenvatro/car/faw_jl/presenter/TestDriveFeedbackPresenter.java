/*
 * Uploads a user's feedback text for a test-drive order and, on success, closes the calling
 * activity with the feedback as its result. submitTestDriveFeedback sends the order id and text as
 * a form and runs the call on the IO scheduler. It handles callbacks on the main thread, showing
 * the loading indicator in onStart and hiding it in onCompleted or onError. A successful response
 * also posts an EmptyHolder on the default EventBus, notifying any subscriber of that event type.
 * When offline, only a toast is shown.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.bean.EmptyHolder;
import com.fenvatro.car.faw_jl.model.request.SetTestDriverFeedBackRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.contract.BaseLoadingContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import de.greenrobot.event.EventBus;

/**
 * 反馈上传
 */
public class TestDriveFeedbackPresenter extends BaseLoadingContract.Presenter {

    public TestDriveFeedbackPresenter(Context context, BaseLoadingContract.View2 view) {
        super(context, view);
        attachView(view);
    }

    /**
     * orderId and feedback are final because the anonymous subscriber below reads feedback when it
     * builds the result intent.
     */
    @Override
    public void submitTestDriveFeedback(final String orderId, final String feedback) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // The request carries the order id and text, and its getForm() supplies the form body
            // that setTestDriveFeedback sends alongside the query.
            SetTestDriverFeedBackRequest request = new SetTestDriverFeedBackRequest(
                    "test-drive/public/testDriveActivity/setFeedback",
                    orderId, feedback);
            ApiClient.getInstance().createService(ApiService.class)
                    .setTestDriveFeedback(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            BaseResponse response = (BaseResponse) o;
                            onFeedbackSubmitted(response);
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
                            // onCompleted does not follow an error, so the indicator is hidden
                            // here. Nothing else on the view changes before ErrorHandler handles
                            // the throwable.
                            if (view != null) {
                                view.hideLoading();
                            }

                            ErrorHandler.handleError(throwable, context);
                        }

                        public void onFeedbackSubmitted(BaseResponse response) {
                            // Success shows a toast, posts the event, returns RESULT_OK with the
                            // text under the feedBack extra, and finishes. This requires context
                            // to be an Activity, or the casts fail.
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                ToastUtils.show("反馈成功");
                                EventBus.getDefault().post(new EmptyHolder());
                                Intent intent = new Intent();
                                intent.putExtra("feedBack", feedback);
                                ((Activity) context).setResult(Activity.RESULT_OK, intent);
                                ((Activity) context).finish();
                            } else if (response.errorCode.equals("user.0032")) {
                                // user.0032 and SYS.0015 both show a toast and call onResult. Any
                                // other code only shows its mapped message and leaves the activity
                                // open.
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
                                ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                            }
                        }
            });
        }
    }
}
