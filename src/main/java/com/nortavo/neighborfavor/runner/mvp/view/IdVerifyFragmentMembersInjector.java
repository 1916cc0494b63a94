package com.nortavo.neighborfavor.runner.mvp.view;

import Sg.a_2;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

/**
 * Seven providers are declared, but the only setter covers contactlessVerifyRepository.
 */
public final class IdVerifyFragmentMembersInjector {
  private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private a_2<VerifyImagesStore> contactlessVerifyRepositoryProvider;

  private a_2<MarketRepository> marketRepositoryProvider;

  private a_2<FavorRepository> favorRepositoryProvider;

  private a_2<PreferenceStore> preferencesManagerProvider;

  private a_2<AccountManager> accountManagerProvider;

  /**
   * Assigns without a null check. The fragment must not read this field before the setter has run.
   */
  public static void injectContactlessVerifyRepository(IdVerifyFragment fragment, VerifyImagesStore contactlessVerifyRepository) {
    fragment.contactlessVerifyRepository = contactlessVerifyRepository;
  }
}
