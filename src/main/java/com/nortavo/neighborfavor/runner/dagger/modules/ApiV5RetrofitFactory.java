package com.nortavo.neighborfavor.runner.dagger.modules;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the V5 Retrofit through ApiModule.createRetrofit; a new instance on every call.
 */
public final class ApiV5RetrofitFactory {
  public static Retrofit provideApiV5Retrofit(ApiModule module, OkHttpClient client,
      GsonConverterFactory converterFactory, Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(module.createRetrofit(client, converterFactory, moshi));
  }
}
