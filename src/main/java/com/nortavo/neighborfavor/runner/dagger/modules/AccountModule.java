/*
 * Builds the AccountManager from the preference stores, the user manager and the market
 * repository.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;

/**
 * Provides the app-wide AccountManager; AccountFactory calls it and the component keeps the result
 * as a singleton.
 */
public class AccountModule {
  /**
   * Nothing is cached here: each call constructs a fresh AccountManager.
   */
  public AccountManager provideAccountManager(PreferenceStore preferencesManager, UserManager2 userManager,
      MarketRepository marketRepository, EncryptedPreferencesManager encryptedPreferencesManager) {
    // The arguments go to the constructor in the order received, with the encrypted store last.
    return new AccountManager(preferencesManager, userManager, marketRepository, encryptedPreferencesManager);
  }
}
