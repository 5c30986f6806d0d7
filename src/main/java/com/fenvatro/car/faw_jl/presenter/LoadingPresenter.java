/*
 * Extends BasePresenter with a BehaviorSubject that records whether the view is attached (0) or
 * detached (1). observeLoading hands that subject to LifecycleBinder, so requests composed with it
 * follow this lifecycle.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.content.Context;

import com.fenvatro.car.faw_jl.callback.ResultCallback;
import com.trello.rxlifecycle.LifecycleTransformer;

import rx.subjects.BehaviorSubject;

public class LoadingPresenter<T extends ResultCallback> extends BasePresenter<T> {
    private final BehaviorSubject<Integer> loadingSubject = BehaviorSubject.create();

    public LoadingPresenter(Context context, T view) {
        super(context, view);
    }

    /**
     * 绑定 loadingSubject，attachView 时推送 0，detachView 时推送 1
     */
    public <T> LifecycleTransformer<T> observeLoading() {
        // The method's type parameter T is independent of the class's view type T and only types
        // the transformer.
        return LifecycleBinder.bindToPresenterLifecycle(loadingSubject);
    }

    @Override
    public void attachView(T view) {
        super.attachView(view);
        loadingSubject.onNext(0);
    }

    @Override
    public void detachView() {
        super.detachView();
        loadingSubject.onNext(1);
    }
}
