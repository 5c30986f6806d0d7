/*
 * Declares a presenter that sends a remote-control command for a VIN with type, parameter and
 * three int settings, and that polls a result by control id. Its view methods submit or update
 * name, birth and phone details, or cancel the submission.
 */
package com.fenvatro.car.faw_jl.contract;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.fenvatro.car.faw_jl.presenter.LoadingPresenter;

public interface SubmitFormContract {

    abstract class Presenter extends LoadingPresenter<View2> {
        public Presenter(Context context, View2 iView) {
            super(context, iView);
        }

        public abstract void sendRemoteControl(String vin, String operationType, String operationParam, int percentage, int duration, int temperature);

        public abstract void pollControlResult(String controlId, String vin, String operationType);
    }

    interface View2 extends ResultCallback {
        void submitCredentials(String name, String phone);
        void submitDetails(String name, String birth, String phone);
        void updateDetails(String name, String birth, String phone);
        void cancelSubmit();
    }
}
