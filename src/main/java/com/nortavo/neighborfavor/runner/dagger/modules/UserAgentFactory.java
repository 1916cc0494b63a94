package com.nortavo.neighborfavor.runner.dagger.modules;

import dagger.internal.Preconditions;

/**
 * Gives the User-Agent string the API interceptors send, from ApiModule.userAgent.
 */
public final class UserAgentFactory {
  public static String provideUserAgent(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.userAgent());
  }
}
