package com.nortavo.neighborfavor.runner.utils.commons.rx;

public class RxValue<T> extends RxWrapper<T> {
    /**
     * Shared with RxProperty, which compares against the same value that getValue returns.
     */
    protected final Yk.a_2<T> mSubject;

    protected RxValue(Yk.a_2<T> subject) {
        super(subject);
        mSubject = subject;
    }

    public T getValue() {
        return mSubject.S0();
    }
}
