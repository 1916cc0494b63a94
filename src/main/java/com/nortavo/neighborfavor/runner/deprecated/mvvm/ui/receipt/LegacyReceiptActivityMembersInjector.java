/*
 * Provides static helpers that each write one given dependency straight into a package-visible
 * field of a LegacyReceiptActivity. Each helper is a plain assignment with no null check, so
 * whatever value is passed, including null, replaces the field's current value. The class also
 * holds javax.inject Provider fields for the services the activity works with, but none of the
 * four helpers reads them; each helper takes its value as an argument.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt;

import javax.inject.Provider;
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

public final class LegacyReceiptActivityMembersInjector {
  private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<LocationWarningManager> locationCheckManagerProvider;

  private Provider<PushQueueManager> mFavorPushManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<AccountManager> accountManagerProvider2;

  private Provider<FavorStageResolver> favorStageResolverProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

  /**
   * Stores the bus on the activity; calling it again swaps the field to the new instance, and
   * anything already registered on the old bus stays there.
   */
  public static void injectEventBus(LegacyReceiptActivity instance, org.greenrobot.eventbus.EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Only assigns the field; the two AccountManager providers held above play no part in this.
   */
  public static void injectAccountManager(LegacyReceiptActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Assigns the resolver as given; nothing here checks it or creates it.
   */
  public static void injectFavorStageResolver(LegacyReceiptActivity instance,
      FavorStageResolver favorStageResolver) {
    instance.favorStageResolver = favorStageResolver;
  }

  /**
   * Stores the DarkModeChecker in the activity's nightModeUtils field.
   */
  public static void injectNightModeUtils(LegacyReceiptActivity instance,
      DarkModeChecker nightModeUtils) {
    instance.nightModeUtils = nightModeUtils;
  }
}
