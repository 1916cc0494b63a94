/*
 * Supplies an EliteModalStatusProvider for injection. Each get() takes a
 * GetEliteModalStatusUseCaseImpl from implProvider and hands it to the module's
 * bindCredentialsSource, resolving the provider again on every call.
 */
package app.credentials;

import elite.metrics.EliteModalStatusProvider;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetEliteModalStatusUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EliteDataSourceFactory implements Factory<EliteModalStatusProvider> {
  private CredentialsModule module;

  private Provider<GetEliteModalStatusUseCaseImpl> implProvider;

  @Override
  public EliteModalStatusProvider get() {
    return proxyProvideDataSource(module, implProvider.get());
  }

  public static EliteModalStatusProvider proxyProvideDataSource(CredentialsModule instance,
      GetEliteModalStatusUseCaseImpl impl) {
    // A null result from bindCredentialsSource makes checkNotNullFromProvides throw
    // NullPointerException here instead of handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindCredentialsSource(impl));
  }
}
