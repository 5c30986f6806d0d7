/*
 * Sends air-conditioning booking requests (create, delete and update), each to its own
 * vehicle-config/airCondition path. Each method checks the network first, then posts the request
 * on the io scheduler and handles the reply on the main thread, showing loading while it runs. On
 * success, create and update show a toast and call view.onRefresh, while delete calls view.onEmpty
 * with no toast. Failures with user.0032 or SYS.0015 go to view.onResult, and other failures show
 * a mapped or server message. Only submitBooking checks car ownership, and it answers non-owners
 * locally without any request.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.DeleteBookInfoRequest;
import com.fenvatro.car.faw_jl.model.request.SubmitBookInfoRequest;
import com.fenvatro.car.faw_jl.model.request.UpDateBookInfoRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.contract.GenericContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirConditionPresenter extends GenericContract.Presenter {
    public AirConditionPresenter(Context context, GenericContract.View2 view) {
        super(context, view);
        // The subscribers below read the inherited view field and guard every use against null.
        attachView(view);
    }


    @Override
    public void submitBooking(long time, String param, String query) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }
        // Non-owners only get a simulated success
        if (!AppPrefs.isCarOwner()) {
            // Non-owners get the same toast and onRefresh as a real success, so the screen cannot
            // tell the two apart. This branch is reached only after the network check passes.
            ToastUtils.show("预约开启空调成功");
            if (view != null) {
                view.onRefresh();
            }
            return;
        }
        // time, param and query go into the request unchanged; no range or emptiness check is done
        // on them here.
        SubmitBookInfoRequest request = new SubmitBookInfoRequest("vehicle-config/airCondition/submitBookInfo",time,param,query);
        ApiClient.getInstance().createService(ApiService.class)
                .postVehicleInfo(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(view != null){
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            // onCompleted does not follow onError, so the loading indicator is
                            // hidden here as well.
                            view.hideLoading();
                        }
                        ErrorHandler.handleError(e ,context);
                    }


                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        // Returning after the success branch keeps a success out of the errorCode
                        // checks that follow.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            ToastUtils.show("预约开启空调成功");
                            if (view != null) {
                                view.onRefresh();
                            }
                            return;
                        }

                        // These two codes go to onResult with no toast. Every other code
                        // shows a message.
                        if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")){
                            if (view != null) {
                                view.onResult();
                            }
                        }else {
                            String message = ErrorMessages.getErrorMessage(context,response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                        }
                    }
                });
    }

    @Override
    public void deleteBooking(String time) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        // There is no car-owner check here, so the delete request is sent for every user once the
        // network is up.
        DeleteBookInfoRequest request = new DeleteBookInfoRequest("vehicle-config/airCondition/deleteBookInfo",time);
        ApiClient.getInstance().createService(ApiService.class)
                .submitFormRequest(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(view != null){
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.hideLoading();
                        }
                        ErrorHandler.handleError(e ,context);
                    }


                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        // A successful delete shows no toast; view.onEmpty is the only feedback.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                view.onEmpty();
                            }
                            return;
                        }

                        if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")){
                            if (view != null) {
                                view.onResult();
                            }
                        }else {
                            String message = ErrorMessages.getErrorMessage(context,response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                        }
                    }
                });
    }

    @Override
    public void updateBooking(String ac, long time, String param, String query) {
        // Like deleteBooking, this method has no owner check; ac, time, param and query all go
        // into the request as given.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }
        UpDateBookInfoRequest request = new UpDateBookInfoRequest("vehicle-config/airCondition/updateBookInfo",ac,time,param,query);
        ApiClient.getInstance().createService(ApiService.class)
                .postVehicleInfo(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(view != null){
                            view.showLoading();
                        }

                    }

                    @Override
                    public void onCompleted() {
                        if(view != null){
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            view.hideLoading();
                        }
                        ErrorHandler.handleError(e ,context);
                    }


                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // Success uses its own toast, which reports that the booking was
                            // changed, and then calls onRefresh as submitBooking does.
                            ToastUtils.show("修改预约开启空调成功");
                            if (view != null) {
                                view.onRefresh();
                            }
                            return;
                        }

                        if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")){
                            if (view != null) {
                                view.onResult();
                            }
                        }else {
                            String message = ErrorMessages.getErrorMessage(context,response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                        }
                    }
                });
    }
}
