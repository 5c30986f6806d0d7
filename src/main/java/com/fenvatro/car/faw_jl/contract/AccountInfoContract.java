/*
 * Pairs an abstract account presenter with the view it drives. The presenter's four abstract
 * operations send a verification code, load the account, change the mobile number and edit a
 * key/value field. View2 receives the account or its absence, update results, completion and
 * loading state.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.model.response.AccountInfoResponse;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface AccountInfoContract {

    /**
     * The constructor only hands the context and view to LoadingPresenter, so a concrete subclass
     * must implement all four abstract operations.
     */
    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void sendVerifyCode(String phone);

        public abstract void loadAccountInfo();

        public abstract void updateMobile(String verCode, String mobileNo);

        public abstract void updateAccount(String key, String value);
    }

    interface View2 extends ResultCallback {
        void onAccountEmpty();
        void showAccountInfo(AccountInfoResponse.AccountVo account);
        void showAccountUpdate(String operate, String content);
        void onLoadDone();
        void showLoading();
        /**
         * The mobile number was changed and stored.
         */
        void onMobileChanged();
        void hideLoading();
    }
}
