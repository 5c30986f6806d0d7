/*
 * Searches the test-drive dealers for a city and province and shows them in a
 * TestDriverDealersContract.View2. When offline, loadTestDriveDealers only shows a toast. When
 * online, the request runs on the IO scheduler and its callbacks run on the main thread. The
 * loading indicator is shown in onStart and hidden by whichever of onCompleted or onError ends the
 * run. The response handler separates success, two error codes that end in onResult, and all other
 * codes, which report an empty dealer list.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.TestDriverDealersRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TestDriverDealersResponse;
import com.fenvatro.car.faw_jl.contract.TestDriverDealersContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 试驾经销商
 */
public class TestDriveDealerPresenter extends TestDriverDealersContract.Presenter {

    public TestDriveDealerPresenter(Context context, TestDriverDealersContract.View2 view) {
        super(context, view);
    }

    @Override
    public void loadTestDriveDealers(String cityCode, String provinceCode) {
        // Offline only a toast is shown; unlike the error paths below, the view is not told the
        // list is empty.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
        } else {
            // The city and province codes are both passed unchanged into the searchDealer request.
            TestDriverDealersRequest testDriverDealersRequest = new TestDriverDealersRequest(
                    "test-drive/public/vehicle/searchDealer",
                    cityCode, provinceCode);
            // onNext casts whatever the service emits to TestDriverDealersResponse and forwards it
            // to onDealersLoaded on the main thread.
            ApiClient.getInstance().createService(ApiService.class)
                    .searchDealer(testDriverDealersRequest.getFullPath(), testDriverDealersRequest.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            TestDriverDealersResponse response = (TestDriverDealersResponse) o;
                            onDealersLoaded(response);
                        }

                        @Override
                        public void onStart() {
                            // super.onStart() and this override run on the subscribing thread
                            // before the request starts, so the indicator shows at once.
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
                            // After an error onCompleted never runs, so the indicator is hidden
                            // here and the list is reported empty. ErrorHandler then handles the
                            // throwable.
                            if (view != null) {
                                view.hideLoading();
                                view.onDealersEmpty();
                            }

                            ErrorHandler.handleError(throwable, context);
                        }

                        // SUCCEED passes getData() to showDealers. For other statuses: user.0032
                        // shows the str_token_fail toast and SYS.0015 shows its mapped message,
                        // and both then call onResult. Any other code shows its mapped message and
                        // reports no dealers.
                        public void onDealersLoaded(TestDriverDealersResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null) {
                                    ((TestDriverDealersContract.View2) view).showDealers(response.getData());
                                }
                            } else if (response.errorCode.equals("user.0032")) {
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
                                if (view != null) {
                                    view.onDealersEmpty();
                                }
                            }
                        }
            });
        }
    }
}
