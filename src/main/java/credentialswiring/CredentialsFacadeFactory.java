package credentialswiring;

import app.credentials.di.CredentialBindings;

import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialUseCaseImpl;

import credentials.CredentialFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialsFacadeFactory implements Factory<CredentialFetcher> {
  private final CredentialBindings module;

  private final Provider<CredentialUseCaseImpl> implProvider;

  public CredentialsFacadeFactory(CredentialBindings module,
      Provider<CredentialUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the use case on each call and binds it as the CredentialFetcher.
   */
  @Override
  public CredentialFetcher get() {
    return provideCredentialsFacade(module, implProvider.get());
  }

  public static CredentialFetcher provideCredentialsFacade(CredentialBindings instance,
      CredentialUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindCredentialUseCase(impl));
  }
}
