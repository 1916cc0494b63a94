/*
 * Builds a Retrofit from an OkHttpClient, a GsonConverterFactory and a Moshi through
 * ApiModule.createRetrofitWithMoshi. Most single-service factories in this package take a Retrofit
 * as their input.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import okhttp3.OkHttpClient;

import javax.inject.Provider;
import com.squareup.moshi.Moshi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Factory<Retrofit> {
  private ApiModule module;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<OkHttpClient> clientProvider;

  public static Retrofit provide(ApiModule module, OkHttpClient client,
      GsonConverterFactory converterFactory, Moshi moshi) {
    // SecondRetrofitFactory takes the same three inputs but calls createRetrofitWithMoshiCopy, so
    // the two yield separately configured Retrofit instances.
    return Preconditions.checkNotNullFromProvides(module.createRetrofitWithMoshi(client, converterFactory, moshi));
  }

  @Override
  public Retrofit get() {
    // The client is passed first even though its field is declared last, because provide's
    // parameter order starts with the client.
    return provide(module, clientProvider.get(), converterFactoryProvider.get(), moshiProvider.get());
  }
}
