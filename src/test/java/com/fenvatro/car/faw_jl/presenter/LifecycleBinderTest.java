/*
 * A LoadingPresenter is attached, and a PublishSubject is composed through observeLoading().
 * Values pass while the view is attached. Detaching completes the subscriber and unsubscribes it,
 * and a request composed after the detach gets no value and completes.
 */
package com.fenvatro.car.faw_jl.presenter;

import com.fenvatro.car.faw_jl.callback.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.observers.TestSubscriber;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertTrue;

/** The rule observeLoading() enforces: a request ends when the view detaches, and none binds after. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleBinderTest {

    private final ResultCallback view = new ResultCallback() {
        @Override
        public void onResult() {
        }
    };

    @Test
    public void aBoundRequestEndsWhenTheViewDetachesAndNoneBindsAfter() {
        LoadingPresenter<ResultCallback> presenter = new LoadingPresenter<>(null, view);
        // The view must be attached before compose; otherwise the request would be handled as a
        // late one.
        presenter.attachView(view);
        PublishSubject<String> request = PublishSubject.create();
        TestSubscriber<String> bound = new TestSubscriber<>();
        request.compose(presenter.<String>observeLoading()).subscribe(bound);
        request.onNext("answer");
        bound.assertValue("answer");
        // While the view stays attached, the bound request stays open after a value.
        bound.assertNotCompleted();

        presenter.detachView();
        // Detaching ends the request with completion, not an error.
        bound.assertCompleted();
        assertTrue(bound.isUnsubscribed());

        // Outside the lifecycle the mapper refuses to bind, and RxLifecycle ends the request at once.
        TestSubscriber<String> late = new TestSubscriber<>();
        PublishSubject<String> lateRequest = PublishSubject.create();
        // Composed after detachView, so this request falls outside the lifecycle.
        lateRequest.compose(presenter.<String>observeLoading()).subscribe(late);
        lateRequest.onNext("too late");
        late.assertNoValues();
        late.assertCompleted();
    }
}
