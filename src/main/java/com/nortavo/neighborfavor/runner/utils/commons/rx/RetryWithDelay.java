/*
 * Retry handler in the shape RxJava's retryWhen takes: each error is zipped with an attempt index
 * and turned into either a delayed retry or a rethrow. An error is retried after retryDelaySeconds
 * when its index is below retryCount and it is an instance of errorType; otherwise the stream
 * fails with that error. Subclasses can override shouldRetry or replace the protected functions.
 */
package com.nortavo.neighborfavor.runner.utils.commons.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
  protected Func2<Throwable, Integer, RetryDecision> errorAndRetryFunc
      = (throwable, i) -> decide(throwable, i);
  protected Func1<RetryDecision, Observable<?>> retryAfterDelayOrThrow
      = new Func1<RetryDecision, Observable<?>>() {
    @Override
    public Observable<?> call(RetryDecision retryDecision) {
      // timer emits once after the delay, which signals a resubscribe; error ends the retry stream
      // with the original throwable.
      return retryDecision.canRetry()
          ? Observable.timer(retryDelaySeconds, TimeUnit.SECONDS)
          : Observable.error(retryDecision.error);
    }
  };
  int retryCount;
  int retryDelaySeconds;
  Class errorType;
  protected Observable<Integer> retryCounterObservable;

  public RetryWithDelay(Class<? extends Throwable> errorType, int retryCount, int retryDelaySeconds) {
    this.retryCount = retryCount;
    this.retryDelaySeconds = retryDelaySeconds;
    this.errorType = errorType;
    // Indices run 0 to retryCount; with retryCount 2 the errors at 0 and 1 retry, and the third
    // error gets index 2, fails hasRetriesLeft and is rethrown.
    this.retryCounterObservable = Observable.range(0, retryCount + 1);
  }

  private boolean hasRetriesLeft(int retryCount) {
    return retryCount < this.retryCount;
  }

  private boolean isRetryableError(Throwable throwable) {
    // isInstance also accepts subclasses of errorType.
    return this.errorType.isInstance(throwable);
  }

  private RetryDecision decide(Throwable throwable, Integer retryCount) {
    return new RetryDecision(throwable, shouldRetry(retryCount, throwable));
  }

  @Override
  public Observable<?> call(Observable<? extends Throwable> attempts) {
    return attempts
        .zipWith(retryCounterObservable, errorAndRetryFunc)
        .flatMap(retryAfterDelayOrThrow);
  }

  protected boolean shouldRetry(int retryCount, Throwable throwable) {
    return hasRetriesLeft(retryCount) && isRetryableError(throwable);
  }

  class RetryDecision {
    Throwable error;
    boolean shouldRetry;

    public RetryDecision(Throwable error, boolean shouldRetry) {
      this.error = error;
      this.shouldRetry = shouldRetry;
    }

    boolean canRetry() {
      return shouldRetry;
    }
  }
}
