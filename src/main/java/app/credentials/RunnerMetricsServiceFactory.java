package app.credentials;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsService;

import dagger.internal.d_2;
import dagger.internal.h_2;

import retrofit2.Retrofit;

import app.inject.Provider;

public final class RunnerMetricsServiceFactory implements d_2<RunnerMetricsService> {
  private CredentialsModule module;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Resolves Retrofit on each call and hands it to provideRunnerMetricsService.
   */
  @Override
  public RunnerMetricsService get() {
    return proxyProvideMetricsService(module, retrofitProvider.get());
  }

  /**
   * The static form takes a Retrofit that is already resolved, with no factory instance.
   */
  public static RunnerMetricsService proxyProvideMetricsService(CredentialsModule instance,
      Retrofit retrofit) {
    return h_2.d(instance.provideRunnerMetricsService(retrofit));
  }
}
