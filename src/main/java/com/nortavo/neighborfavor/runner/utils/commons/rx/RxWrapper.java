package com.nortavo.neighborfavor.runner.utils.commons.rx;

import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import Yk.d_2;
import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Exposes a subject as a plain Observable. Subscribing goes through the null check below.
 */
public abstract class RxWrapper<T> {
  private final d_2<T, T> mSubject;

  protected RxWrapper(d_2<T, T> subject) {
    mSubject = subject;
  }

  public Observable<T> asObservable() {
    return mSubject;
  }

  public final Subscription subscribe(Observer<? super T> observer) {
    // A null observer is rejected here.
    Preconditions.checkNotNull(observer);
    return mSubject.p0(observer);
  }
}
