/*
 * Holds the Context and the view callback that every presenter shares. detachView sets the view to
 * null, which is why subclasses check view for null before each call.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;
import android.support.annotation.CallSuper;

import com.fenvatro.car.faw_jl.callback.ResultCallback;

public class BasePresenter<T extends ResultCallback> {
    protected Context context;
    protected T view;
    public BasePresenter(Context context, T view) {
        this.context = context;
        this.view = view;
    }
    @CallSuper
    public void attachView(T view) {
        this.view = view;
    }
    @CallSuper
    public void detachView() {
        this.view = null;
    }
}
