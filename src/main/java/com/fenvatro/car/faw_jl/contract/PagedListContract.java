/*
 * Declares a presenter that sends a verification code and registers an account from a mobile
 * number, a code, a new password and a checked flag. Its view gets page start, end, reset and
 * no-more-pages signals.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface PagedListContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void sendVerifyCode(String mobileNum);

        public abstract void registerAccount(String mobileNum, String verifyCode, String newPwd, boolean isChecked);
    }

    interface View2 extends ResultCallback {
        void onPageStart();
        void onPageEnd();
        void onPageReset();
        void onNoMorePages();
    }
}
