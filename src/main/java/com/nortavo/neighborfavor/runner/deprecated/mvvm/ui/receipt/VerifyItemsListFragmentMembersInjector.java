/*
 * Supplies static setters that put a FavorRepository, an EventBus and the verified-favors
 * preference into VerifyItemsListFragment's package-visible fields. onCreate reads the repository
 * and the bus, and the done button writes to the preference.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import javax.inject.Provider;
import preferences.Preference;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import java.util.Set;

public final class VerifyItemsListFragmentMembersInjector {
  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<org.greenrobot.eventbus.EventBus> mEventBusProvider;

  private Provider<Preference<Set<String>>> mVerifiedFavorsPreferenceProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  /**
   * A plain assignment; a later call replaces the repository used the next time onCreate runs.
   */
  public static void injectFavorRepository(VerifyItemsListFragment instance,
      FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }

  public static void injectMEventBus(VerifyItemsListFragment instance, org.greenrobot.eventbus.EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * The fragment adds favor ids to this set preference, so it must be set before the done button
   * is pressed.
   */
  public static void injectMVerifiedFavorsPreference(VerifyItemsListFragment instance,
      Preference<Set<String>> mVerifiedFavorsPreference) {
    instance.mVerifiedFavorsPreference = mVerifiedFavorsPreference;
  }
}
