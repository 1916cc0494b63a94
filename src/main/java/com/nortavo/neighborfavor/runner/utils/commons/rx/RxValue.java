/*
 * Keeps the subject under its BehaviorSubject type so getValue can read the latest value, while
 * RxWrapper holds the same object for subscribing.
 */
package com.nortavo.neighborfavor.runner.utils.commons.rx;

import rx.subjects.BehaviorSubject;

public class RxValue<T> extends RxWrapper<T> {
    protected final BehaviorSubject<T> mSubject;

    protected RxValue(BehaviorSubject<T> subject) {
        super(subject);
        mSubject = subject;
    }

    public T getValue() {
        return mSubject.getValue();
    }
}
