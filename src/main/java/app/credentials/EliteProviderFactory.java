/*
 * Supplies a Store keyed by EliteCredentialsKey with RunnerMetricsResponse values for Dagger.
 * get() resolves a RunnerMetricsStoreProvider and hands it, together with the module, to the
 * static proxyProvideProvider. That method asks CredentialsModule.provideCredentialsMemoizer for
 * the store.
 */
package app.credentials;

import org.mobilenativefoundation.store.store5.Store;

import elite.metrics.EliteCredentialsKey;
import elite.metrics.RunnerMetricsResponse;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsStoreProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EliteProviderFactory implements Factory<Store<EliteCredentialsKey, RunnerMetricsResponse>> {
  private CredentialsModule module;

  private Provider<RunnerMetricsStoreProvider> providerProvider;

  @Override
  public Store<EliteCredentialsKey, RunnerMetricsResponse> get() {
    return proxyProvideProvider(module, providerProvider.get());
  }

  public static Store<EliteCredentialsKey, RunnerMetricsResponse> proxyProvideProvider(
      CredentialsModule instance, RunnerMetricsStoreProvider provider) {
    // checkNotNullFromProvides throws instead of letting a null store from the module reach the
    // graph.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsMemoizer(provider));
  }
}
