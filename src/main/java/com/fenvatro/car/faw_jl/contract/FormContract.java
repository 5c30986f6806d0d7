/*
 * Defines a form view for validation messages, clearing, submission and displaying phone and
 * password. It is paired with a presenter that sends a remote control command and polls its status
 * by operation id.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface FormContract {

    interface View extends ResultCallback {

        void validateForm(String errMsg1, String errMsg2, String errMsg3);

        void clearForm();

        void submitForm(String phone, String pwd, String codeKey);

        void showCredentials(String phone, String pwd);
    }

    abstract class Presenter extends LoadingPresenter<View> {

        public Presenter(Context context, View view) {
            super(context, view);
        }

        public abstract void sendRemoteControl(String type, String func, int mode);

        /**
         * Expects an operation id plus the type and func names of the command being checked.
         */
        public abstract void pollControlStatus(String operationId, String type, String func);
    }
}
