/*
 * Narrows retry-with-delay to HttpException failures whose status code is in a given set, on top
 * of the retry count limit of the parent class.
 */
package com.nortavo.neighborfavor.runner.utils.commons.rx;

import java.util.Arrays;
import java.util.HashSet;

import retrofit2.adapter.rxjava.HttpException;

public class HttpRetryWithDelay extends RetryWithDelay {
  HashSet<Integer> retryCodes;

  public HttpRetryWithDelay(Integer[] retryCodes, int retryCount, int retryDelaySeconds) {
    super(HttpException.class, retryCount, retryDelaySeconds);
    this.retryCodes = new HashSet<>(Arrays.asList(retryCodes));
  }

  private boolean hasRetryableCode(HttpException exception) {
    return retryCodes.contains(exception.code());
  }

  @Override
  protected boolean shouldRetry(int retryCount, Throwable throwable) {
    // The cast runs only after super.shouldRetry returns true, because && short-circuits; with
    // codes {502, 503}, a 503 retries while a 404 does not.
    return super.shouldRetry(retryCount, throwable) && hasRetryableCode((HttpException) throwable);
  }
}
