/*
 * Sends the user's feedback text and phone number to the server and shows the result in the
 * attached view. submitFeedback stops at a hint toast when the feedback is empty. Otherwise it
 * builds a FeedBackRequest, subscribes on the io scheduler through the parent presenter's
 * observeLoading transformer, and handles events on the main thread. The view's timer starts when
 * the subscription begins and is cancelled when the stream completes or fails. A successful
 * response shows a toast and finishes the hosting Activity.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.ToggleContract2;
import com.fenvatro.car.faw_jl.model.request.FeedBackRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackPresenter extends ToggleContract2.Presenter {

    public FeedbackPresenter(Context context, ToggleContract2.View view) {
        super(context, view);
        // The callbacks below read the inherited view field and check it for null before each use,
        // so a detached view is skipped rather than called.
        attachView(view);
    }

    public void submitFeedback(String phoneNumber, String feedback) {
        // TextUtils.isEmpty treats both null and "" as empty, so no request is sent for either.
        // phoneNumber is not checked and is sent as given.
        if (TextUtils.isEmpty(feedback)) {
            ToastUtils.show(context.getString(R.string.str_act_feedback_hint));
        } else {
            FeedBackRequest request = new FeedBackRequest("feedback/opinion/addOpinion", feedback, phoneNumber);

            // The request is subscribed on io, and results are observed on the main thread, so the
            // toasts, the view calls and Activity.finish all run on the UI thread.
            ApiClient.getInstance().createService(ApiService.class).addOpinion(request.getFullPath(), request.getQuery(), request.getForm())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            // The raw Subscriber receives Object, so this cast requires addOpinion
                            // to emit a BaseResponse. Any other type throws ClassCastException.
                            handleResponse((BaseResponse) o);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (view != null)
                                view.startTimer();
                        }

                        @Override
                        public void onCompleted() {
                            if (view != null)
                                view.cancelTimer();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null)
                                view.cancelTimer();
                            ErrorHandler.handleError(e, context);
                        }

                        // Branches are checked in order: success, then "user.0032", then
                        // "SYS.0015", then any other code. For an unlisted code, ErrorMessages is
                        // asked for local text first. If that text is empty, response.errorMessage
                        // from the server is shown instead.
                        public void handleResponse(BaseResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                // The cast requires context to be an Activity, or it throws
                                // ClassCastException. Finishing closes the feedback screen only
                                // after a successful submit.
                                ToastUtils.show("\u53cd\u9988\u6210\u529f");
                                ((Activity)context).finish();
                            } else {
                                if (response.errorCode.equals("user.0032")) {
                                    if (view != null)
                                        view.onResult();
                                } else if (response.errorCode.equals("SYS.0015")) {
                                    ToastUtils.show(ErrorMessages.getErrorMessage(context, response.errorCode));
                                    if (view != null)
                                        view.onResult();
                                } else {
                                    String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                                    ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                                }
                            }
                        }
                    });
        }

    }
}
