/*
 * Supplies a MetricsRequester for injection. Each get() takes a RunnerMetricsRepositoryImpl from
 * implProvider and passes it to the module's bindCredentialsSync, with no caching between calls.
 */
package app.credentials;

import elite.metrics.MetricsRequester;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EliteCacheFactory implements Factory<MetricsRequester> {
  private CredentialsModule module;

  private Provider<RunnerMetricsRepositoryImpl> implProvider;

  @Override
  public MetricsRequester get() {
    return proxyProvideCache(module, implProvider.get());
  }

  public static MetricsRequester proxyProvideCache(CredentialsModule instance,
      RunnerMetricsRepositoryImpl impl) {
    // Dagger's checkNotNullFromProvides throws NullPointerException when the module method returns
    // null, so a null never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindCredentialsSync(impl));
  }
}
