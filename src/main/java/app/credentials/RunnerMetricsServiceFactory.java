/*
 * Supplies a RunnerMetricsService by taking a Retrofit instance from retrofitProvider and letting
 * the module's provideRunnerMetricsService build the service from it.
 */
package app.credentials;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class RunnerMetricsServiceFactory implements Factory<RunnerMetricsService> {
  private CredentialsModule module;

  private Provider<Retrofit> retrofitProvider;

  @Override
  public RunnerMetricsService get() {
    return proxyProvideMetricsService(module, retrofitProvider.get());
  }

  public static RunnerMetricsService proxyProvideMetricsService(CredentialsModule instance,
      Retrofit retrofit) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module returns null,
    // so injected services are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideRunnerMetricsService(retrofit));
  }
}
