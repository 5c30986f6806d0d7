/*
 * Fetches the real-name verification result for a vehicle VIN and caches the first entry's status,
 * verify type and audit comment in preferences, then offers a dialog whose confirm action reads
 * that cached status. loadCertificationStatus writes this state through AppPrefs and PrefsStore.
 * showCertificationDialog only reads AppPrefs.getVerifyStatus() at the moment the user confirms,
 * so the dialog acts on whatever the last successful load stored. The request runs on the io
 * scheduler and its result is handled on the Android main thread.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.fenvatro.car.faw_jl.R;
import com.fenvatro.car.faw_jl.api.ApiService;
import com.fenvatro.car.faw_jl.contract.BlankContract;
import com.fenvatro.car.faw_jl.model.request.CertificationStatusRequest;
import com.fenvatro.car.faw_jl.model.response.BaseResponse;
import com.fenvatro.car.faw_jl.model.response.CertificationStatusResponse;
import com.fenvatro.car.faw_jl.network2.ApiClient;
import com.fenvatro.car.faw_jl.ui.dialog.CommonDialog;
import com.fenvatro.car.faw_jl.util.ActivityNavigator;
import com.fenvatro.car.faw_jl.util.AppPrefs;
import com.fenvatro.car.faw_jl.util.PrefsStore;
import com.fenvatro.car.faw_jl.util.UrlBuilder;
import com.fenvatro.car.faw_jl.listener.VoidCallback;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for a BlankContract view; it declares no fields of its own and relies on the context
 * and view held by the base presenter.
 */
public class CertificationPresenter extends BlankContract.Presenter {

    public CertificationPresenter(Context context, BlankContract.View2 view) {
        super(context, view);
        attachView(view);
    }

    /**
     * Only a SUCCEED response with at least one entry changes anything, so any other outcome
     * leaves the previously cached preferences as they were.
     */
    public void loadCertificationStatus(String vin) {
        // The request object carries the endpoint path and the VIN, and supplies the path, query
        // and VIN arguments the service method takes.
        CertificationStatusRequest request = new CertificationStatusRequest("sim-card/realName/getVerifyResult", vin);
        ApiClient.getInstance().createService(ApiService.class)
                .queryCertificationStatus(request.getFullPath(), request.getQuery(), request.getVins())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .compose(observeLoading())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object result) {
                        // The Subscriber is raw, so each emitted item is cast here; an item of
                        // another type would throw ClassCastException.
                        handleResponse((CertificationStatusResponse) result);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    public void handleResponse(CertificationStatusResponse response) {
                        if (response.status.equals(BaseResponse.Status.SUCCEED)) {
                            // Only the first list entry is used; a null or empty list stores
                            // nothing.
                            if (response.getList() != null && response.getList().size() > 0) {
                                AppPrefs.setVerifyStatus(response.getList().get(0).getStatusX());
                                AppPrefs.setVerifyType(response.getList().get(0).getVerifyType());
                                // The audit comment goes to PrefsStore under the literal key
                                // "sp_verify_status_fail", separate from the AppPrefs fields, so
                                // any reader must use the same key string.
                                PrefsStore.saveValue(context,"sp_verify_status_fail",response.getList().get(0).getAuditcomment());
                            }
                        }
                    }
                });
    }

    /**
     * When dlg is null a new CommonDialog is built with its title, notice text and confirm text
     * and the callback below; a dialog passed in is reused with whatever callback it already has.
     */
    public void showCertificationDialog(CommonDialog dlg) {
        CommonDialog dialog = dlg;
        if(dialog == null) {
            dialog = new CommonDialog();
            dialog.show(context, new VoidCallback() {
                @Override
                public void onDone() {
                    // The cached status decides the action: FAILED or UNVERIFY open the
                    // verification web page for the stored VIN, while SUBMITED, VERIFYING and any
                    // other value close the dialog with no further step.
                    switch (AppPrefs.getVerifyStatus()) {
                        case "FAILED":
                        case "UNVERIFY":
                            //跳转到实名认证
                            ActivityNavigator.startWebActivity(context, UrlBuilder.buildRealNameUrl(AppPrefs.getVin()), "实名认证");
                            break;
                        case "SUBMITED":
                        case "VERIFYING":
                        default:
                            break;
                    }
                }
            }, "车辆实名认证", context.getString(R.string.str_vehicle_manage_certification_notice) , context.getString(R.string.str_ensure));
        }
        // setCheckStatus(true) applies to both a reused and a newly built dialog before it is
        // shown.
        dialog.setCheckStatus(true);
        // The cast requires context to be a FragmentActivity; any other Context type throws
        // ClassCastException here.
        dialog.show((FragmentActivity)context);
    }
}
