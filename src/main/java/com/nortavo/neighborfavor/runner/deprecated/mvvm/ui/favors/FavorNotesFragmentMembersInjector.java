package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import Sg.a_2;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.squareup.moshi.Moshi;

import favor.mapping.FavorMapper;

import qk.c_2;

/**
 * Static setters write dependencies directly into FavorNotesFragment fields. The provider fields
 * name each dependency source.
 */
public final class FavorNotesFragmentMembersInjector {

  private a_2<AccountManager> accountManagerProvider;

  public static void injectFavorMapper(FavorNotesFragment instance, FavorMapper favorMapper) {
    instance.favorMapper = favorMapper;
  }
  /**
   * The fragment's field is mEventBus, unlike eventBus on the activity.
   */
  public static void injectEventBus(FavorNotesFragment instance, c_2 eventBus) {
    instance.mEventBus = eventBus;
  }
  /**
   * Plain field write; a null argument is stored as is.
   */
  public static void injectMoshi(FavorNotesFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  private a_2<Moshi> moshiProvider;

  private a_2<c_2> mEventBusProvider;

  private a_2<PreferenceStore> preferencesManagerProvider;

  private a_2<MarketRepository> marketRepositoryProvider;

  private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private a_2<PreferenceStore> preferencesManagerProvider2;

  private a_2<FavorMapper> favorMapperProvider;

  /**
   * Writes the preferencesManager field directly, with no null check.
   */
  public static void injectPreferencesManager(FavorNotesFragment instance,
      PreferenceStore preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

}
