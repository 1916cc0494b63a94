package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import Y3.e_2;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import java.util.Set;

/**
 * Static setters fill fields that VerifyItemsListFragment dereferences. They must run before
 * onCreate, which uses favorRepository and mEventBus, and injection happens in onAttach for that
 * reason.
 */
public final class VerifyItemsListFragmentMembersInjector {
  private Sg.a_2<FavorRepository> favorRepositoryProvider;

  private Sg.a_2<qk.c_2> mEventBusProvider;

  private Sg.a_2<e_2<Set<String>>> mVerifiedFavorsPreferenceProvider;

  private Sg.a_2<MarketRepository> marketRepositoryProvider;

  private Sg.a_2<PreferenceStore> preferencesManagerProvider;

  private Sg.a_2<AccountManager> accountManagerProvider;

  private Sg.a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  public static void injectFavorRepository(VerifyItemsListFragment instance,
      FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }

  public static void injectMEventBus(VerifyItemsListFragment instance, qk.c_2 mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * Stored only. markFavorVerified calls it on each done click.
   */
  public static void injectMVerifiedFavorsPreference(VerifyItemsListFragment instance,
      e_2<Set<String>> mVerifiedFavorsPreference) {
    instance.mVerifiedFavorsPreference = mVerifiedFavorsPreference;
  }
}
