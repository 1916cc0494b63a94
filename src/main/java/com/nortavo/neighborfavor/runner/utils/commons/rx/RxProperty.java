/*
 * Settable reactive value on a BehaviorSubject that emits only when a new value differs from the
 * last one, unless forced. A frozen flag blocks writes: set returns quietly, while setValue goes
 * through Preconditions.checkState.
 */
package com.nortavo.neighborfavor.runner.utils.commons.rx;

import rx.subjects.BehaviorSubject;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public class RxProperty<T> extends RxValue<T> {
  private final AtomicBoolean mFrozen;

  protected RxProperty(BehaviorSubject<T> subject) {
    super(subject);
    mFrozen = new AtomicBoolean(false);
  }

  public static <T> RxProperty<T> create() {
    return new RxProperty<>(BehaviorSubject.create());
  }

  public static <T> RxProperty<T> of(T value) {
    return new RxProperty<>(BehaviorSubject.create(value));
  }

  public void set(T value) {
    if (mFrozen.get()) {
      return;
    }
    setValue(value, false);
  }

  /**
   * Prevents the notification from happening
   * when the value hasn't changed.
   *
   * @param force force notification even if value hasn't changed.
   */
  public void setValue(T value, boolean force) throws IllegalStateException {
    Preconditions.checkState(!mFrozen.get(), "Cannot assign frozen property");
    final T lastValue = mSubject.getValue();
    // With last true and new true nothing is emitted; a null last value always emits, and a null
    // new value after a non-null one also emits, since equals(null) is false.
    if (force || lastValue == null || !lastValue.equals(value)) {
      mSubject.onNext(value);
    }
  }
}
