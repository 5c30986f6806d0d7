/*
 * Declares a presenter whose one abstract operation checks a PIN against a message key. The view
 * gets confirm, cancel and dismiss events, plus a result carrying a success flag, a title and a
 * message.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface ConfirmContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void checkPin(String randomPin, String msgKey);
    }

    interface View2 extends ResultCallback {
        void onConfirm();
        void showConfirmResult(boolean success, String title, String message);
        void onCancel();
        void onDismiss();
    }
}
