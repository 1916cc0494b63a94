/*
 * Holds Providers for ReceiptSummaryFragment's dependencies and one static method that writes a
 * CheckoutFtueRepository directly into a fragment, without needing an instance of this class.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

import javax.inject.Provider;

public final class ReceiptSummaryFragmentMembersInjector {
  private Provider<CheckoutFtueRepository> checkoutFtueRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<AccountManager> accountManagerProvider;

  /**
   * Because it assigns instance.checkoutFtueRepository directly, that field must be visible within
   * this package; calling it again overwrites the earlier value.
   */
  public static void injectCheckoutFtueRepository(ReceiptSummaryFragment instance,
      CheckoutFtueRepository checkoutFtueRepository) {
    instance.checkoutFtueRepository = checkoutFtueRepository;
  }
}
