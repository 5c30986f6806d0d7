/*
 * Builds an RxLifecycle transformer that ties an Observable to a stream of integer lifecycle
 * events, in which event 0 is paired with event 1 as its end.
 */
package com.fenvatro.car.faw_jl.presenter;

import android.support.annotation.NonNull;

import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.OutsideLifecycleException;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.functions.Func1;

/**
 * 用于将 Observable 绑定到 Presenter 的生命周期。
 */
public final class LifecycleBinder {

    // 生命周期事件映射：事件 0 对应事件 1，事件 1 时已处于生命周期之外
    private static final Func1<Integer, Integer> lifecycleMapper
            = new Func1<Integer, Integer>() {
        @Override
        public Integer call(Integer integer) {
            if (integer == 0) {
                return 1;
            } else if (integer == 1) {
                throw new OutsideLifecycleException("Cannot bind to Presenter lifecycle " +
                        "when outside of it.");
            } else {
                throw new UnsupportedOperationException("Binding to " + integer + " not yet implemented");
            }
        }
    };

    @NonNull
    public static <T> LifecycleTransformer<T> bindToPresenterLifecycle(
            @NonNull Observable<Integer> lifecycle) {
        // RxLifecycle pairs the lifecycle's latest event at subscribe time with the mapper's
        // result. A stream bound while the latest event is 0 is therefore cut off when 1 is
        // emitted, and binding at 1 or any other value goes into the mapper's exceptions.
        return RxLifecycle.bind(lifecycle, lifecycleMapper);
    }

}
