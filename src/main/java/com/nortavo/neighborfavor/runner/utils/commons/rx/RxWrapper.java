/*
 * Base for wrappers around a Subject: asObservable returns it typed as an Observable, and
 * subscribe checks the observer for null before attaching it and returning the subscription.
 */
package com.nortavo.neighborfavor.runner.utils.commons.rx;

import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import rx.subjects.Subject;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

public abstract class RxWrapper<T> {
  private final Subject<T, T> mSubject;

  protected RxWrapper(Subject<T, T> subject) {
    mSubject = subject;
  }

  public Observable<T> asObservable() {
    return mSubject;
  }

  public final Subscription subscribe(Observer<? super T> observer) {
    Preconditions.checkNotNull(observer);
    return mSubject.subscribe(observer);
  }
}
