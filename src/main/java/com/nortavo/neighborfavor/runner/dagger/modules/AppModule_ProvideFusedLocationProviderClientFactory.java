package com.nortavo.neighborfavor.runner.dagger.modules;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private AppModule module;

  private Provider<Context> contextProvider;

  public static FusedLocationProviderClient provideFusedLocationProviderClient(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideFusedLocationClient(context));
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideFusedLocationProviderClient(module, contextProvider.get());
  }
}
