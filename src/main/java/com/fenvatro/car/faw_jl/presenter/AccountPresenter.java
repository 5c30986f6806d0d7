/*
 * Drives the account screens: sending a verification code, loading the account, changing the
 * mobile number, updating one account field and uploading a head picture. Each public method first
 * checks its preconditions (network, and for the phone flows the number and code). When one fails,
 * it shows a toast and returns without sending a request. Otherwise it builds a request object,
 * calls ApiService through the ApiClient singleton on the io scheduler, and receives the reply on
 * the main thread in an anonymous Subscriber. In most methods that subscriber shows and hides the
 * view's loading state and sends codes user.0032 and SYS.0015 to view.onResult. Every view call is
 * guarded by a null check, so callbacks are dropped when no view is set.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.model.request.AccountInfoRequest;
import com.fenvatro.car.faw_jl.model.request.HeadPathRequest;
import com.fenvatro.car.faw_jl.model.request.UpDateAccountRequest;
import com.fenvatro.car.faw_jl.model.request.UpdateMobileRequest;
import com.fenvatro.car.faw_jl.model.request.VerifyCodeNoPhoneRequest;
import com.fenvatro.car.faw_jl.model.response.AccountInfoResponse;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.UpDateHeadIconResponse;
import com.fenvatro.car.faw_jl.model.response.VerifyCodeResponse;
import com.fenvatro.car.faw_jl.contract.AccountInfoContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.util.ErrorHandler;
import com.fenvatro.car.faw_jl.util.ErrorMessages;
import com.fenvatro.car.faw_jl.util.NetworkUtils;
import com.fenvatro.car.faw_jl.util.PhoneUtils;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The constructor only forwards context and view to the base class; the subscribers below use the
 * inherited context and view fields.
 */
public class AccountPresenter extends AccountInfoContract.Presenter {
    public AccountPresenter(Context context, AccountInfoContract.View2 view) {
        super(context,view);
    }

    @Override
    public void sendVerifyCode(String phone) {
        // The checks run in this order: no network, then an empty phone, then a number PhoneUtils
        // rejects. Each failure shows its own toast and returns before any request object is
        // built.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_phone));
            return;
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils.show(context.getResources().getString(R.string.str_please_input_right_phone));
            return;
        }
        // The phone number is sent with two fixed strings that the server receives unchanged;
        // nothing from the reply is stored locally.
        VerifyCodeNoPhoneRequest request = new VerifyCodeNoPhoneRequest("user/verifyCode/getVerifyCodeIgnoreMobile", phone, "carOwner_app_updateMobile", "defaultRule");
        // subscribeOn(io) keeps the network call off the main thread. observeOn(mainThread) makes
        // every Subscriber callback below run on the UI thread, which the view and toast calls
        // need.
        ApiClient.getInstance().createService(ApiService.class)
                .getVerifyCode(request.getFullPath(), request.getQuery())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<VerifyCodeResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs when subscribe is called, before the request goes out, so
                        // the loading indicator appears at once.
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
                        // RxJava calls onError instead of onCompleted, so the loading indicator
                        // must be hidden here too, or it would stay on screen after a failure.
                        if (view != null) {
                            view.hideLoading();
                        }
                        ErrorHandler.handleError(e, context);
                    }

                    @Override
                    public void onNext(VerifyCodeResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(VerifyCodeResponse response) {
                        // Any status other than FAILED counts as success. A failure shows the
                        // localized message mapped from errorCode, or the server's errorMessage
                        // when that mapping is empty. Here user.0032 and SYS.0015 get no special
                        // routing and are toasted like any other code.
                        if (response.status == BaseResponse.Status.FAILED) {
                            String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                        } else {
                            ToastUtils.show(context.getResources().getString(R.string.str_getmsgcode_success));
                            if (view != null) {
                                // onLoadDone is reached only on success; after a failed status or
                                // an error the view gets no such call.
                                view.onLoadDone();
                            }
                        }
                    }
                });
    }

    /**
     * There is no network check, and onCompleted is empty. A failed request is passed to
     * ErrorHandler, as in the other requests.
     */
    @Override
    public void loadAccountInfo() {
        // Nothing here shows or hides the loading state, unlike the other request methods in this
        // class.
        AccountInfoRequest request = new AccountInfoRequest("user/account/getAccount");
        ApiClient.getInstance().createService(ApiService.class)
                .getAccountInfo(request.getFullPath(), request.getQuery())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountInfoResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorHandler.handleError(e, context);
                    }


                    @Override
                    public void onNext(AccountInfoResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(AccountInfoResponse response) {
                        // A SUCCEED response with a null account object updates nothing. Failures
                        // with codes other than the two below are dropped without any toast.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (response.getAccountVo() != null) {
                                if (view != null) {
                                    view.showAccountInfo(response.getAccountVo());
                                }
                            }

                        } else {
                            // Only these two codes reach the view, through onResult.
                            if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                                if (view != null) {
                                    view.onResult();
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void updateMobile(String verCode, String mobileNo) {
        // The checks run in this order: network, empty number, invalid number, and only then an
        // empty code. With both fields blank, the user therefore sees the phone prompt first.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        if (TextUtils.isEmpty(mobileNo)) {
            ToastUtils.show(context.getString(R.string.str_please_input_phone));
            return;
        }

        if (!PhoneUtils.isValidPhone(mobileNo)) {
            ToastUtils.show(context.getString(R.string.str_please_input_right_phone));
            return;
        }

        if (TextUtils.isEmpty(verCode)) {
            ToastUtils.show(context.getString(R.string.str_please_input_code));
            return;
        }

        // mobileNo is read again inside the subscriber after success, so it must stay effectively
        // final for the anonymous class to capture it.
        UpdateMobileRequest request = new UpdateMobileRequest("user/account/updateMobile", verCode, mobileNo);
        ApiClient.getInstance().createService(ApiService.class)
                .submitFormRequest(request.getFullPath(), request.getQuery(), request.getForm())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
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
                        }
                        ErrorHandler.handleError(e, context);
                    }


                    @Override
                    public void onNext(BaseResponse response) {
                        handleResponse(response);
                    }

                    private void handleResponse(BaseResponse response) {
                        // On success the new number is saved under sp_mobile_number and
                        // view.onMobileChanged is called. Both happen only when view is non-null,
                        // so with no view the number is not stored.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (view != null) {
                                // The toast tells the user the number was changed and asks them to
                                // log in again.
                                ToastUtils.show("您的手机号已修改成功，请重新登录");
                                PrefsStore.saveValue(context, "sp_mobile_number", mobileNo);
                                view.onMobileChanged();
                            }

                            // Returning here keeps a success from falling through into the
                            // errorCode checks below.
                            return;
                        }

                        // These two codes go to onResult. Other codes show the mapped or
                        // server message.
                        if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")) {
                            if (view != null) {
                                view.onResult();
                            }
                        }else {
                            String message = ErrorMessages.getErrorMessage(context, response.errorCode);
                            ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                        }
                    }
                });
    }


    @Override
    public void updateAccount(String key,String value) {
        // Only the network is checked; key and value go to the server as given, with no check for
        // empty values.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }

        UpDateAccountRequest request = new UpDateAccountRequest("user/account/updateAccount",key,value);
        ApiClient.getInstance().createService(ApiService.class)
                .postBookInfo(request.getFullPath(), request.getQuery(), request.getForm())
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
                        // On success a fixed toast confirms the change and view.onAccountEmpty is
                        // called. Unlike updateMobile, nothing is saved locally.
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            if (context != null) {
                                ToastUtils.show("修改成功");
                            }
                            if (view != null) {
                                view.onAccountEmpty();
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

    /**
     * path is final because the subscriber passes it back to the view on success. The request
     * carries it through getPart, where the other methods send getForm.
     */
    public void uploadHeadPic(final String path){
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context.getString(R.string.str_no_networks));
            return;
        }
        HeadPathRequest request = new HeadPathRequest("user/upload/updateHeadPicPath",path);
          ApiClient.getInstance().createService(ApiService.class)
                .uploadHeadIcon(request.getFullPath(), request.getQuery(),request.getPart())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpDateHeadIconResponse>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (view != null) {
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
                    public void onNext(UpDateHeadIconResponse response) {


                        // Only FAILED counts as failure; any other status shows the success toast,
                        // even when view is null.
                        if (response.status.equals(BaseResponse.Status.FAILED)) {

                            // These two codes go to onResult with no toast. Other codes
                            // use the mapped message, or errorMessage when the mapping is empty.
                            if (response.errorCode.equals("user.0032") || response.errorCode.equals("SYS.0015")){
                                if (view != null) {
                                    view.onResult();
                                }
                            }else {
                                String message = ErrorMessages.getErrorMessage(context,response.errorCode);
                                ToastUtils.show(TextUtils.isEmpty(message) ? response.errorMessage : message);
                            }
                        } else {
                            ToastUtils.show("修改成功");
                            if (view != null) {
                                // The view receives both the local path that was uploaded and the
                                // response's extMessage, so it can update the picture without
                                // another request.
                                view.showAccountUpdate(path,response.getExtMessage());
                            }

                        }
                    }
                });
    }




}
