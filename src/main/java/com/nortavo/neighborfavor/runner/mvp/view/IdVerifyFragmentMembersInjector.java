/*
 * Holds Provider fields for the fragment's dependencies and one static setter that writes the
 * verification image store straight into the fragment's field. The setter assigns its argument
 * without checks, so the fragment keeps whatever instance the caller passes in.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class IdVerifyFragmentMembersInjector {
  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<VerifyImagesStore> contactlessVerifyRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  /**
   * A null argument is stored as-is, and a second call replaces the store set by the first.
   */
  public static void injectContactlessVerifyRepository(IdVerifyFragment fragment, VerifyImagesStore contactlessVerifyRepository) {
    fragment.contactlessVerifyRepository = contactlessVerifyRepository;
  }
}
