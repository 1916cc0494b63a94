/*
 * Gives AnnouncementFragment its EventBus through the static injectMEventBus, which writes
 * straight to the fragment's package-private field; being in the same package is what allows that
 * write.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class AnnouncementFragmentMembersInjector {
  private Provider<AccountManager> accountManagerProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<EventBus> mEventBusProvider;

  /**
   * Must run before the fragment's onResume or onStop, because both post to this bus.
   */
  public static void injectMEventBus(AnnouncementFragment instance, EventBus eventBus) {
    instance.mEventBus = eventBus;
  }
}
