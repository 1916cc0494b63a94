package com.nortavo.neighborfavor.runner.utils;

import rx.Subscriber;
import rx.Observable;
/**
 * A subscriber that ignores all events from the source it is subscribed to.
 */
public final class IgnoringSubscriber<T> extends Subscriber<T> {

    /**
     * Returns a new instance each call, since an RxJava Subscriber is not reused once
     * unsubscribed.
     */
    public static <T> IgnoringSubscriber<T> create() {
        return new IgnoringSubscriber<>();
    }

    /**
     * Subscribe and ignores the result. This will log any failures.
     */
    public static <T> void subscribeIgnoring(Observable<T> source) {
        source.subscribe(create());
    }

    @Override
    public void onCompleted() {
        //NO OP
    }

    @Override
    public void onError(Throwable ex) {
        // Errors are only logged, never rethrown.
        LogHelper.logException(ex, "Error occurred in ignored subscriber");
    }

    @Override
    public void onNext(T notification) {
        //NO OP
    }
}
