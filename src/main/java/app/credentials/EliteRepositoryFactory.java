package app.credentials;

import elite.metrics.MetricTimestampSource;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl;

import dagger.internal.d_2;
import dagger.internal.h_2;

import app.inject.Provider;

public final class EliteRepositoryFactory implements d_2<MetricTimestampSource> {
  private CredentialsModule module;

  private Provider<GetMetricsTimestampUseCaseImpl> implProvider;

  /**
   * Resolves the implementation on each call and passes it to bindCredentialsStore as a
   * MetricTimestampSource.
   */
  @Override
  public MetricTimestampSource get() {
    return proxyProvideRepository(module, implProvider.get());
  }

  /**
   * The static form takes an implementation that is already built, so no factory instance is
   * needed.
   */
  public static MetricTimestampSource proxyProvideRepository(CredentialsModule instance,
      GetMetricsTimestampUseCaseImpl impl) {
    return h_2.d(instance.bindCredentialsStore(impl));
  }
}
