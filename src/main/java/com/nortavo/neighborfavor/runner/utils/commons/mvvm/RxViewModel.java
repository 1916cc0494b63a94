/*
 * Keeps an active flag and a composite of subscriptions for a view model. whileActive wraps an
 * observable so that each subscriber to the result is fed through an ActiveSubscriber, which
 * subscribes to the source while the flag is true and unsubscribes when it becomes false. The flag
 * starts false, so nothing flows before setActive(true).
 */
package com.nortavo.neighborfavor.runner.utils.commons.mvvm;

import com.nortavo.neighborfavor.runner.utils.commons.rx.RxProperty;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import rx.subscriptions.CompositeSubscription;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

public abstract class RxViewModel {

  private final RxProperty<Boolean> mActiveRx;
  protected final CompositeSubscription mRxSubscriptions;

  public RxViewModel() {
    mRxSubscriptions = new CompositeSubscription();
    mActiveRx = RxProperty.of(false);
  }

  private <T> void subscribeWhenActive(Observable<T> observable, Subscriber<? super T> subscriber) {
    final Subscription[] observableSubscriptionWrap = new Subscription[]{null};
    final Subscription modeSubscription = mActiveRx.subscribe(
        new ActiveSubscriber<T>(this, observableSubscriptionWrap, observable, subscriber));
    if (modeSubscription != null) {
      mRxSubscriptions.add(modeSubscription);
    }
  }

  public void dispose() {
    // An unsubscribed CompositeSubscription unsubscribes anything added afterwards at once, so a
    // disposed model stays inert.
    mRxSubscriptions.unsubscribe();
  }

  public void addSubscriptions(Subscription... subscriptions) {
    for (Subscription subscription : subscriptions) {
      mRxSubscriptions.add(subscription);
    }
  }

  public final <T> Observable<T> whileActive(Observable<T> observable) {
    Preconditions.checkNotNull(observable);
    return Observable.create(subscriber -> subscribeWhenActive(observable, subscriber));
  }

  public void setActive(boolean active) {
    Preconditions.checkMainThread("View model activation was not configured on main thread");
    // RxProperty.set skips a value equal to the current one, so calling setActive(true) twice does
    // not resubscribe the sources.
    mActiveRx.set(active);
  }
}
