/*
 * Holds static setters that assign a FavorNotesFragment's mapper, event bus, Moshi instance and
 * preference store directly to its fields. Each setter copies its argument with no check, so
 * whatever is passed, null included, is what the fragment later reads. The Provider fields list
 * the same kinds of dependency alongside account, market and analytics ones.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.squareup.moshi.Moshi;

import favor.mapping.FavorMapper;

import org.greenrobot.eventbus.EventBus;

public final class FavorNotesFragmentMembersInjector {

  private Provider<AccountManager> accountManagerProvider;

  public static void injectFavorMapper(FavorNotesFragment instance, FavorMapper favorMapper) {
    instance.favorMapper = favorMapper;
  }
  /**
   * The bus is stored in the field mEventBus, not eventBus, so the fragment must read it under
   * that name.
   */
  public static void injectEventBus(FavorNotesFragment instance, EventBus eventBus) {
    instance.mEventBus = eventBus;
  }
  public static void injectMoshi(FavorNotesFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  private Provider<Moshi> moshiProvider;

  private Provider<EventBus> mEventBusProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<PreferenceStore> preferencesManagerProvider2;

  private Provider<FavorMapper> favorMapperProvider;

  /**
   * The fragment reads preferencesManager only after this setter has run, or it sees the field
   * unset.
   */
  public static void injectPreferencesManager(FavorNotesFragment instance,
      PreferenceStore preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

}
