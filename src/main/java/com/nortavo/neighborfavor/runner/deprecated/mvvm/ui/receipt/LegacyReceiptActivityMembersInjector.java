package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

/**
 * Holds providers for the receipt activity's dependencies, plus static setters that write each
 * value straight into the matching activity field. Setters do no null check, so a null argument
 * leaves that field null.
 */
public final class LegacyReceiptActivityMembersInjector {
  private Sg.a_2<qk.c_2> eventBusProvider;

  private Sg.a_2<PreferenceStore> preferencesManagerProvider;

  private Sg.a_2<MarketRepository> marketRepositoryProvider;

  private Sg.a_2<FavorRepository> favorRepositoryProvider;

  private Sg.a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Sg.a_2<LocationWarningManager> locationCheckManagerProvider;

  private Sg.a_2<PushQueueManager> mFavorPushManagerProvider;

  private Sg.a_2<AccountManager> accountManagerProvider;

  private Sg.a_2<AccountManager> accountManagerProvider2;

  private Sg.a_2<FavorStageResolver> favorStageResolverProvider;

  private Sg.a_2<DarkModeChecker> nightModeUtilsProvider;

  private Sg.a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

  /**
   * Each setter overwrites its field, so a later call replaces an earlier value.
   */
  public static void injectEventBus(LegacyReceiptActivity instance, qk.c_2 eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAccountManager(LegacyReceiptActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectFavorStageResolver(LegacyReceiptActivity instance,
      FavorStageResolver favorStageResolver) {
    instance.favorStageResolver = favorStageResolver;
  }

  public static void injectNightModeUtils(LegacyReceiptActivity instance,
      DarkModeChecker nightModeUtils) {
    instance.nightModeUtils = nightModeUtils;
  }
}
