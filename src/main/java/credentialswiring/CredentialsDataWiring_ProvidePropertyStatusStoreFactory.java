package credentialswiring;

import app.credentials.di.CredentialBindings;

import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialDataStoreManager;

import credentials.CredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CredentialsDataWiring_ProvidePropertyStatusStoreFactory
    implements Factory<CredentialRepository> {
  private final CredentialBindings module;

  private final Provider<CredentialDataStoreManager> implProvider;

  public CredentialsDataWiring_ProvidePropertyStatusStoreFactory(CredentialBindings module,
      Provider<CredentialDataStoreManager> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the data store manager on each call and binds it as the CredentialRepository, the
   * source of each credential's property status store.
   */
  @Override
  public CredentialRepository get() {
    return providePropertyStatusStore(module, implProvider.get());
  }

  public static CredentialRepository providePropertyStatusStore(CredentialBindings instance,
      CredentialDataStoreManager impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindCredentialCache(impl));
  }
}
