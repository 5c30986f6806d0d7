/*
 * Checks whether the T service is open for a vehicle and offers a dialog that dials the service
 * hotline. checkTServiceOpen sends the VIN to the checkOpen endpoint. On success it stores the
 * result's getStatusY() in AppPrefs and calls onEnable. No network, a transport error and a
 * non-success status all call onDisable. This check shows no loading indicator and does nothing in
 * onCompleted. showTServiceDialog casts context to FragmentActivity, so it needs an activity
 * context, and the dialog's confirm callback calls dialServiceHotline.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.listener.VoidCallback;
import com.fenvatro.car.faw_jl.model.request.TServiceRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.TServiceResponse;
import com.fenvatro.car.faw_jl.contract.ToggleContract;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.ui.dialog.CommonDialog;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.NetworkUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TServicePresenter extends ToggleContract.Presenter {

    public TServicePresenter(Context context, ToggleContract.View2 view) {
        super(context, view);
        attachView(view);
    }

    /**
     * 检查T服务状态
     */
    @Override
    public void checkTServiceOpen(String carVin) {
        // Without a network the feature is disabled with no toast and no request.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            if (view != null) {
                view.onDisable();
            }
        } else {
            TServiceRequest request = new TServiceRequest("tservice/openHistory/checkOpen",
                    carVin);
            ApiClient.getInstance().createService(ApiService.class).checkTServiceOpen(request.getFullPath(), request.getQuery())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io()).compose(observeLoading())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            TServiceResponse response = (TServiceResponse) o;
                            onTServiceChecked(response);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (view != null) {
                                view.onDisable();
                            }
                        }

                        public void onTServiceChecked(TServiceResponse response) {
                            if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                                if (view != null) {
                                    // The status is saved only when a view is attached, because
                                    // the save sits inside the null check.
                                    AppPrefs.setTserviceStatus(response.getResult().getStatusY());
                                    view.onEnable();
                                }
                            } else {
                                if (view != null) {
                                    view.onDisable();
                                }
                            }
                        }
            });
        }
    }

    /**
     * 显示拨打T服务电话对话框
     */
    @Override
    public void showTServiceDialog(CommonDialog dialog) {
        // A null dialog is replaced by a new CommonDialog with the not-opened title and message
        // and a confirm callback that dials the hotline. A dialog passed in is shown as it is.
        if (dialog == null) {
            dialog = new CommonDialog();
            dialog.show(context, new VoidCallback() {
                @Override
                public void onDone() {
                    dialServiceHotline();
                }
            }, "未开通T服务", "您还未开通T服务，请联系客服开通", context.getString(R.string.str_ensure));
        }
        dialog.show(((FragmentActivity) context));
    }

    /**
     * 拨打T服务热线
     */
    @Override
    public void dialServiceHotline() {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-0000000"));
        context.startActivity(intent);
    }
}
