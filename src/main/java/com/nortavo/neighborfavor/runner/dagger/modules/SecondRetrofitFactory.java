/*
 * Builds a second Retrofit from the same three kinds of input as RetrofitFactory, an OkHttpClient,
 * a GsonConverterFactory and a Moshi, but through ApiModule.createRetrofitWithMoshiCopy.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SecondRetrofitFactory implements Factory<Retrofit> {
  private ApiModule module;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<OkHttpClient> clientProvider;

  public static Retrofit provide(ApiModule module, OkHttpClient client,
      GsonConverterFactory converterFactory, Moshi moshi) {
    // Only the module method called differs from RetrofitFactory; a null result still throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createRetrofitWithMoshiCopy(client, converterFactory, moshi));
  }

  @Override
  public Retrofit get() {
    // Resolves the client, converter factory and Moshi providers on every call, in provide's
    // parameter order.
    return provide(module, clientProvider.get(), converterFactoryProvider.get(), moshiProvider.get());
  }
}
