/*
 * Wraps a Gson instance from its provider into a GsonConverterFactory via
 * ApiModule.createGsonConverterFactory. That output type is the one consumed by
 * GenericApiServiceFactory, RetrofitFactory and SecondRetrofitFactory.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.google.gson.Gson;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryProvider implements Factory<GsonConverterFactory> {
  private ApiModule module;

  private Provider<Gson> gsonProvider;

  public static GsonConverterFactory provide(ApiModule module, Gson gson) {
    // A null converter factory from the module becomes a NullPointerException instead of reaching
    // the Retrofit builders.
    return Preconditions.checkNotNullFromProvides(module.createGsonConverterFactory(gson));
  }

  @Override
  public GsonConverterFactory get() {
    return provide(module, gsonProvider.get());
  }
}
