/*
 * Assigns dependencies into a ReceiptDetailsActivity through static methods, one field per method.
 * Each inject method takes the target activity and an instance and writes it straight to the
 * matching field, so those fields must be reachable from this package and cannot be private. The
 * methods keep no state, check nothing and may run in any order. A null argument leaves the field
 * null, and calling a method again overwrites the earlier value. Because the class is final, it
 * cannot be extended to add injections.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.ReceiptDetailsPresenter;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import com.squareup.moshi.Moshi;

import favor.mapping.FavorMapper;
import org.greenrobot.eventbus.EventBus;

public final class ReceiptDetailsActivityMembersInjector {
  private Provider<AccountManager> accountManagerProvider;

  private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<FavorMapper> favorMapperProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<FavorRepository> favorRepositoryProvider2;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<Gson> gsonProvider;

  private Provider<InvoiceManager> invoiceManagerProvider;

  private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

  private Provider<AccountManager> mAccountManagerProvider;

  private Provider<PushQueueManager> mFavorPushManagerProvider;

  private Provider<PreferenceStore> mPreferencesManagerProvider;

  private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<Moshi> moshiProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  private Provider<ReceiptDetailsPresenter> receiptDetailsPresenterProvider;

  private Provider<ClockedInObserver> runSessionUpdatesInteractorProvider;

  private Provider<RunnerRepository> runnerRepositoryProvider;

  /**
   * Touches only accountManager and reads no other field, so its order relative to the other
   * inject calls does not matter.
   */
  public static void injectAccountManager(ReceiptDetailsActivity instance,
      AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectInvoiceManager(ReceiptDetailsActivity instance,
      InvoiceManager invoiceManager) {
    instance.invoiceManager = invoiceManager;
  }

  public static void injectRunnerRepository(ReceiptDetailsActivity instance,
      RunnerRepository runnerRepository) {
    instance.runnerRepository = runnerRepository;
  }

  /**
   * Only stores the reference; nothing here attaches the presenter to the activity.
   */
  public static void injectReceiptDetailsPresenter(ReceiptDetailsActivity instance,
      ReceiptDetailsPresenter receiptDetailsPresenter) {
    instance.receiptDetailsPresenter = receiptDetailsPresenter;
  }

  public static void injectMoshi(ReceiptDetailsActivity instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectDynamicSyncCoordinator(ReceiptDetailsActivity instance,
      DynamicSyncCoordinator dynamicSyncCoordinator) {
    instance.dynamicSyncCoordinator = dynamicSyncCoordinator;
  }

  public static void injectFavorRepository(ReceiptDetailsActivity instance,
      FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }

  public static void injectFavorMapper(ReceiptDetailsActivity instance, FavorMapper favorMapper) {
    instance.favorMapper = favorMapper;
  }

  /**
   * The ClockedInObserver is stored in the field named runSessionUpdatesInteractor.
   */
  public static void injectRunSessionUpdatesInteractor(ReceiptDetailsActivity instance,
      ClockedInObserver runSessionUpdatesInteractor) {
    instance.runSessionUpdatesInteractor = runSessionUpdatesInteractor;
  }
}
