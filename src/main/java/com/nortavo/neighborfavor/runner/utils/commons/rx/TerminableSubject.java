/*
 * Event stream over a PublishSubject with a terminated flag. post demands that the stream not be
 * terminated, while tryPost quietly skips posting once it is.
 */
package com.nortavo.neighborfavor.runner.utils.commons.rx;

import rx.subjects.PublishSubject;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

public class TerminableSubject<T> extends RxWrapper<T> {
  private final PublishSubject<T> mSubject;
  private final AtomicBoolean mTerminated;

  protected TerminableSubject(PublishSubject<T> subject) {
    super(subject);
    mSubject = subject;
    mTerminated = new AtomicBoolean(false);
  }

  public static <T> TerminableSubject<T> create() {
    return new TerminableSubject<>(PublishSubject.create());
  }

  public void tryPost(T item) {
    // Checking first means a terminated stream never reaches the checkState in post.
    if (mTerminated.get()) {
      return;
    }
    post(item);
  }

  public void post(T item) {
    Preconditions.checkState(!mTerminated.get(), "Cannot post to a terminated event");
    mSubject.onNext(item);
  }
}
