/*
 * Supplies the okhttp3 Cache that both OkHttpClient factories take. It passes the Context from
 * contextProvider to ApiModule.createHttpCache.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;

public final class CacheFactory implements Factory<Cache> {
  private ApiModule module;

  private Provider<Context> contextProvider;

  public static Cache create(ApiModule module, Context context) {
    // The null check throws NullPointerException if the module returns no cache.
    return Preconditions.checkNotNullFromProvides(module.createHttpCache(context));
  }

  @Override
  public Cache get() {
    return create(module, contextProvider.get());
  }
}
