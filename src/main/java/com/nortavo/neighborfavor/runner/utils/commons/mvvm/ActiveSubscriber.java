/*
 * Listens to a view model's active flag and subscribes to a wrapped observable when the flag turns
 * true, unsubscribing when it turns false. RxViewModel.subscribeWhenActive makes one of these for
 * each subscriber of whileActive and hands it a one-element array that holds the live inner
 * subscription between a true and the following false. Items, errors and completion from the inner
 * observable pass straight to the downstream subscriber, while errors on the flag stream itself
 * are only logged.
 */
package com.nortavo.neighborfavor.runner.utils.commons.mvvm;

import com.nortavo.neighborfavor.runner.utils.LogHelper;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

class ActiveSubscriber<T> extends Subscriber<Boolean> {
    final Observable<T> observable;
    final Subscriber<? super T> subscriber;
    /**
     * Only index 0 is used; the array is shared with the creating RxViewModel call and is null
     * while inactive.
     */
    final Subscription[] observableSubscriptionWrap;
    final RxViewModel viewModel;

    ActiveSubscriber(RxViewModel viewModel,
                     Subscription[] observableSubscriptionWrap,
                     Observable<T> observable,
                     Subscriber<? super T> subscriber) {
        this.viewModel = viewModel;
        this.observableSubscriptionWrap = observableSubscriptionWrap;
        this.observable = observable;
        this.subscriber = subscriber;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        LogHelper.logThrowable("RxViewModel", e);
    }

    // Keeps the wrapped observable subscribed only while the view model is active.
    @Override
    public void onNext(Boolean active) {
        if (active) {
            // The subscription is kept in the slot so the next false can end it. It also goes to
            // the view model's subscriptions, so dispose reaches it.
            observableSubscriptionWrap[0] = observable.subscribe(new Subscriber<T>() {
                @Override
                public void onCompleted() {
                    subscriber.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    subscriber.onError(e);
                }

                @Override
                public void onNext(T t) {
                    subscriber.onNext(t);
                }
            });
            // The inner subscription is added to the same composite that dispose unsubscribes.
            if (observableSubscriptionWrap[0] != null) {
                viewModel.mRxSubscriptions.add(observableSubscriptionWrap[0]);
            }
        } else {
            final Subscription subscription = observableSubscriptionWrap[0];
            if (subscription != null) {
                subscription.unsubscribe();
                viewModel.mRxSubscriptions.remove(subscription);
                // Emptying the slot makes a repeated false do nothing and leaves it ready for the
                // next true.
                observableSubscriptionWrap[0] = null;
            }
        }
    }
}
