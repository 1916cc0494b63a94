package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import qk.c_2;

import Sg.a_2;

public final class AnnouncementFragmentMembersInjector {
  private a_2<AccountManager> accountManagerProvider;

  private a_2<PreferenceStore> preferencesManagerProvider;

  private a_2<MarketRepository> marketRepositoryProvider;

  private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private a_2<c_2> mEventBusProvider;

  /**
   * Sets the field directly, so mEventBus stays null until injection runs from onAttach. onResume
   * and onStop depend on it.
   */
  public static void injectMEventBus(AnnouncementFragment instance, c_2 eventBus) {
    instance.mEventBus = eventBus;
  }
}
