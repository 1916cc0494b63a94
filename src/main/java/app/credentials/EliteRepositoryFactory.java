/*
 * Supplies a MetricTimestampSource for injection. Each get() takes a
 * GetMetricsTimestampUseCaseImpl from implProvider and hands it to the module's
 * bindCredentialsStore, resolving the provider again on every call.
 */
package app.credentials;

import elite.metrics.MetricTimestampSource;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EliteRepositoryFactory implements Factory<MetricTimestampSource> {
  private CredentialsModule module;

  private Provider<GetMetricsTimestampUseCaseImpl> implProvider;

  @Override
  public MetricTimestampSource get() {
    return proxyProvideRepository(module, implProvider.get());
  }

  public static MetricTimestampSource proxyProvideRepository(CredentialsModule instance,
      GetMetricsTimestampUseCaseImpl impl) {
    // A null result from bindCredentialsStore makes checkNotNullFromProvides throw
    // NullPointerException here instead of handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindCredentialsStore(impl));
  }
}
