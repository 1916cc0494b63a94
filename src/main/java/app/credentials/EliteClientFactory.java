/*
 * Supplies an EliteModalStatusStore for injection. Each get() takes an
 * UpdateEliteModalStatusUseCaseImpl from implProvider and hands it to the module's
 * bindCredentialsClient, resolving the provider again on every call.
 */
package app.credentials;

import elite.metrics.EliteModalStatusStore;

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.UpdateEliteModalStatusUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EliteClientFactory implements Factory<EliteModalStatusStore> {
  private CredentialsModule module;

  private Provider<UpdateEliteModalStatusUseCaseImpl> implProvider;

  @Override
  public EliteModalStatusStore get() {
    return proxyProvideClient(module, implProvider.get());
  }

  public static EliteModalStatusStore proxyProvideClient(CredentialsModule instance,
      UpdateEliteModalStatusUseCaseImpl impl) {
    // A null result from bindCredentialsClient makes checkNotNullFromProvides throw
    // NullPointerException here instead of handing null to the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindCredentialsClient(impl));
  }
}
