/*
 * Builds an AccountManager by pulling a PreferenceStore, UserManager2, MarketRepository and
 * EncryptedPreferencesManager from their providers and passing them to
 * AccountModule.provideAccountManager. The static create method makes the module call and the null
 * check, so code that already holds all four dependencies can skip the providers. get only
 * resolves the providers and calls create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccountFactory implements Factory<AccountManager> {
  private AccountModule module;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<UserManager2> userManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

  public static AccountManager create(AccountModule module, PreferenceStore preferencesManager,
      UserManager2 userManager, MarketRepository marketRepository,
          EncryptedPreferencesManager encryptedPreferencesManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null AccountManager never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideAccountManager(preferencesManager, userManager, marketRepository, encryptedPreferencesManager));
  }

  @Override
  public AccountManager get() {
    // The factory keeps no instance, so each get calls the module again.
    return create(module, preferencesManagerProvider.get(), userManagerProvider.get(), marketRepositoryProvider.get(), encryptedPreferencesManagerProvider.get());
  }
}
