/*
 * Static setters that each write one dependency into the matching field of a CheckoutFlowActivity,
 * with the values resolved by whoever calls them. Each method touches exactly one field and reads
 * nothing else, so the calls can run in any order and none depends on another having run. The
 * activity fields must be reachable from this package, because the setters assign them directly
 * rather than through accessors.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.CheckoutPresenter;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.squareup.moshi.Moshi;

import app.sync.SyncFacade;

import org.greenrobot.eventbus.EventBus;

import pelterel.AdvancePelteRelUseCase;
import favor.mapping.FavorMapper;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

/**
 * Final, and the setters below are static, so a caller writes e.g. injectMoshi(activity, moshi)
 * without ever creating an instance of this class.
 */
public final class CheckoutFlowActivityMembersInjector {
    private Provider<AccountManager> accountManagerProvider;

    private Provider<AdvancePelteRelUseCase> advancePelteRelUseCaseProvider;

    private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

    private Provider<CheckoutFtueRepository> checkoutFtueRepositoryProvider;

    private Provider<CheckoutPresenter> checkoutPresenterProvider;

    private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<FavorMapper> favorMapperProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<Gson> gsonProvider;

    private Provider<InvoiceManager> invoiceManagerProvider;

    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<AccountManager> mAccountManagerProvider;

    private Provider<PushQueueManager> mFavorPushManagerProvider;

    private Provider<PreferenceStore> mPreferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<DarkModeChecker> nightModeUtilsProvider;

    private Provider<RunnerRepository> runnerRepositoryProvider;

    private Provider<SyncFacade> syncCoordinatorProvider;

    /**
     * Assigns with no null check, so passing null clears the activity's account manager; a second
     * call simply replaces whatever an earlier call stored.
     */
    public static void injectAccountManager(CheckoutFlowActivity instance,
            AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    /**
     * Like every setter here, this only stores the reference; nothing is invoked on the use case
     * at injection time.
     */
    public static void injectAdvancePelteRelUseCase(CheckoutFlowActivity instance,
            AdvancePelteRelUseCase advancePelteRelUseCase) {
        instance.advancePelteRelUseCase = advancePelteRelUseCase;
    }

    /**
     * Repeated calls are allowed and each overwrites the field, so the last value passed wins.
     */
    public static void injectCheckoutFtueRepository(CheckoutFlowActivity instance,
            CheckoutFtueRepository checkoutFtueRepository) {
        instance.checkoutFtueRepository = checkoutFtueRepository;
    }

    /**
     * The presenter is stored exactly as given; whether the activity shares it with others depends
     * on what the caller resolved, not on this method.
     */
    public static void injectCheckoutPresenter(CheckoutFlowActivity instance,
            CheckoutPresenter checkoutPresenter) {
        instance.checkoutPresenter = checkoutPresenter;
    }

    /**
     * No validation happens here, so a wrong or null coordinator only shows up when the activity
     * later uses the field.
     */
    public static void injectDynamicSyncCoordinator(CheckoutFlowActivity instance,
            DynamicSyncCoordinator dynamicSyncCoordinator) {
        instance.dynamicSyncCoordinator = dynamicSyncCoordinator;
    }

    /**
     * Stores the mapper directly on the activity; no copy is made by this method.
     */
    public static void injectFavorMapper(CheckoutFlowActivity instance, FavorMapper favorMapper) {
        instance.favorMapper = favorMapper;
    }

    public static void injectInvoiceManager(CheckoutFlowActivity instance,
            InvoiceManager invoiceManager) {
        instance.invoiceManager = invoiceManager;
    }

    /**
     * Direct field write, so the activity must not declare locationRepository private or final.
     */
    public static void injectLocationRepository(CheckoutFlowActivity instance,
            LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    /**
     * The activity keeps this Moshi reference alongside any other serializers it is handed; this
     * setter writes only the moshi field.
     */
    public static void injectMoshi(CheckoutFlowActivity instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    /**
     * Writes runnerRepository only; other repository fields on the activity are set by their own
     * setters.
     */
    public static void injectRunnerRepository(CheckoutFlowActivity instance,
            RunnerRepository runnerRepository) {
        instance.runnerRepository = runnerRepository;
    }

    /**
     * Takes a SyncFacade but writes the field named syncCoordinator, so that field's declared type
     * must accept a SyncFacade for this assignment to compile.
     */
    public static void injectSyncCoordinator(CheckoutFlowActivity instance,
            SyncFacade syncCoordinator) {
        instance.syncCoordinator = syncCoordinator;
    }
}
