package com.nortavo.neighborfavor.runner.mvp.view;

import Sg.a_2;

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
import qk.c_2;

/**
 * Static setters, each writing one dependency into a ReceiptDetailsActivity field. Each setter
 * only assigns the given value: there is no null check, and no setter reads another field, so they
 * can run in any order.
 */
public final class ReceiptDetailsActivityMembersInjector {
  private a_2<AccountManager> accountManagerProvider;

  private a_2<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private a_2<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

  private a_2<c_2> eventBusProvider;

  private a_2<FavorMapper> favorMapperProvider;

  private a_2<FavorRepository> favorRepositoryProvider;

  private a_2<FavorRepository> favorRepositoryProvider2;

  private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private a_2<Gson> gsonProvider;

  private a_2<InvoiceManager> invoiceManagerProvider;

  private a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

  private a_2<AccountManager> mAccountManagerProvider;

  private a_2<PushQueueManager> mFavorPushManagerProvider;

  private a_2<PreferenceStore> mPreferencesManagerProvider;

  private a_2<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  private a_2<MarketRepository> marketRepositoryProvider;

  private a_2<Moshi> moshiProvider;

  private a_2<DarkModeChecker> nightModeUtilsProvider;

  private a_2<ReceiptDetailsPresenter> receiptDetailsPresenterProvider;

  private a_2<ClockedInObserver> runSessionUpdatesInteractorProvider;

  private a_2<RunnerRepository> runnerRepositoryProvider;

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
