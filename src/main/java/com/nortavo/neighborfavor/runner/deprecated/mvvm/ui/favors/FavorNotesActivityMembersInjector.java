/*
 * Holds static setters that write dependencies straight into a FavorNotesActivity's
 * package-visible fields, one setter for each of the event bus, the Moshi instance and the
 * dark-mode checker. Each setter takes the value as an argument and assigns it with no checks, so
 * a null argument is stored as is. The Provider fields name the wider set of dependencies the
 * activity works with, from account and market data to analytics and the push queue.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import com.squareup.moshi.Moshi;

import org.greenrobot.eventbus.EventBus;

public final class FavorNotesActivityMembersInjector {

  private Provider<AccountManager> accountManagerProvider;

  /**
   * Must run before the activity first uses its eventBus field, since the field is only set here.
   */
  public static void injectEventBus(FavorNotesActivity instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
  public static void injectMoshi(FavorNotesActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }
  /**
   * The DarkModeChecker lands in the field named nightModeUtils, so code in the activity must read
   * it under that name.
   */
  public static void injectNightModeUtils(FavorNotesActivity instance,
      DarkModeChecker nightModeUtils) {
    instance.nightModeUtils = nightModeUtils;
  }

  private Provider<EventBus> eventBusProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<LocationWarningManager> locationCheckManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<PushQueueManager> mFavorPushManagerProvider;

}
