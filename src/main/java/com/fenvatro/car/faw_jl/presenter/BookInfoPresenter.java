/*
 * Fetches book information for the current user and passes it to the attached view. loadBookInfo
 * checks connectivity first. For users who are not car owners it hands a null result straight to
 * the view. Otherwise it sends a request on the IO scheduler and handles the reply on the main
 * thread. Success shows the data, two listed error codes call the view's onResult, and any other
 * failure shows an error state plus a toast. The showLoading flag affects only whether the loading
 * indicator is shown and hidden.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.contract.BookInfoContract;
import com.fenvatro.car.faw_jl.model.request.GetBookInfoRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.GetBookInfoResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BookInfoPresenter extends BookInfoContract.Presenter {

    public BookInfoPresenter(Context context, BookInfoContract.View view) {
        super(context, view);
        // The view is attached after the super constructor also receives it. Every callback below
        // checks view for null before each use.
        attachView(view);
    }

    /**
     * An offline device still gets the no-network toast whatever showLoading is, and the method
     * returns without touching the view.
     */
    public void loadBookInfo(final boolean showLoading) {
        boolean isNetworkConnected = NetworkUtils.isNetworkAvailable(context);
        if (!isNetworkConnected) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // Non-owners get showBookInfo(null) without any network call, so the view must accept a
        // null book info.
        if (!AppPrefs.isCarOwner()) {
            if (view != null) {
                view.showBookInfo(null);
            }
            return;
        }

        GetBookInfoRequest request = new GetBookInfoRequest("vehicle-config/airCondition/getBookInfo");
        // observeLoading is composed in before observeOn, so the subscriber's callbacks, which
        // touch the view, run on the main thread.
        ApiClient.getInstance().createService(ApiService.class)
                .getBookInfo(request.getFullPath(), request.getQuery())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(this.<BaseResponse>observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null && showLoading) {
                            view.showLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null && showLoading) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null && showLoading) {
                            view.hideLoading();
                        }

                        ErrorHandler.handleError(e, context);
                    }

                    @Override
                    public void onNext(Object result) {
                        // The stream is untyped, so this cast expects the service to emit a
                        // GetBookInfoResponse.
                        handleResponse((GetBookInfoResponse) result);
                    }

                    public void handleResponse(GetBookInfoResponse response) {
                        // errorCode is consulted only when status is not SUCCEED. user.0032 and
                        // SYS.0015 call onResult alone, with no toast and no error state.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                view.showBookInfo(response.getObj());
                            }
                        } else if (response.errorCode.equals("user.0032")
                                || response.errorCode.equals("SYS.0015")) {
                            if (view != null) {
                                view.onResult();
                            }
                        } else {
                            if (view != null) {
                                view.showError();
                            }

                            // ErrorMessages maps the code to local text. When that text is null or
                            // empty, the server's errorMessage is toasted instead.
                            String err = ErrorMessages.getErrorMessage(context,
                                    response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(err) ? response.errorMessage : err
                            );

                        }
                    }
                });
    }

}
