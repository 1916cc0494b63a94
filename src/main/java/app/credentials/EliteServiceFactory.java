/*
 * Supplies a MetricScreenListener for injection. Each get() takes a SetMetricsTimestampUseCaseImpl
 * from implProvider and hands it to the module's bindCredentialsFlow, resolving the provider again
 * on every call.
 */
package app.credentials;

import elite.metrics.MetricScreenListener;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.SetMetricsTimestampUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EliteServiceFactory implements Factory<MetricScreenListener> {
  private CredentialsModule module;

  private Provider<SetMetricsTimestampUseCaseImpl> implProvider;

  @Override
  public MetricScreenListener get() {
    return proxyProvideService(module, implProvider.get());
  }

  public static MetricScreenListener proxyProvideService(CredentialsModule instance,
      SetMetricsTimestampUseCaseImpl impl) {
    // A null result from bindCredentialsFlow makes checkNotNullFromProvides throw
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.bindCredentialsFlow(impl));
  }
}
