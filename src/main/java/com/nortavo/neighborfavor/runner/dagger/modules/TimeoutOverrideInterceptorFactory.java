package com.nortavo.neighborfavor.runner.dagger.modules;

import dagger.internal.Preconditions;
import timeout.TimeoutOverrideInterceptor;

/**
 * Builds the timeout-override interceptor through ApiModule; each HTTP client gets its own.
 */
public final class TimeoutOverrideInterceptorFactory {
  public static TimeoutOverrideInterceptor provide(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.createTimeoutOverrideInterceptor());
  }
}
