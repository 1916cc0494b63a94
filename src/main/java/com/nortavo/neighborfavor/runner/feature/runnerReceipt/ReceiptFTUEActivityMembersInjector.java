/*
 * Supplies dependencies to a ReceiptFTUEActivity by writing them straight into its fields. A
 * javax.inject Provider is held as a field for each dependency type. The two static inject methods
 * take ready instances instead and assign the account manager and the checkout FTUE repository to
 * the given activity. They read no provider field and can be called in either order.
 */
package com.nortavo.neighborfavor.runner.feature.runnerReceipt;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import javax.inject.Provider;

public final class ReceiptFTUEActivityMembersInjector {
  private Provider<CheckoutFtueRepository> checkoutFtueRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PushQueueManager> mFavorPushManagerProvider;

  private Provider<AccountManager> mAccountManagerProvider;

  /**
   * A second provider of the AccountManager type, held separately from mAccountManagerProvider.
   */
  private Provider<AccountManager> accountManagerProvider;

  private Provider<PreferenceStore> mPreferencesManagerProvider;

  private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

  /**
   * Assigns the value as given with no null check, so passing null leaves the activity's
   * accountManager null; the field must be visible from this package.
   */
  public static void injectAccountManager(ReceiptFTUEActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * The same direct assignment for checkoutFtueRepository; a later call replaces any earlier
   * value.
   */
  public static void injectCheckoutFtueRepository(ReceiptFTUEActivity instance,
      CheckoutFtueRepository checkoutFtueRepository) {
    instance.checkoutFtueRepository = checkoutFtueRepository;
  }
}
