/*
 * Lets Android code set the dependencies of an AddonActivity from outside the class. Each static
 * setter takes an AddonActivity and one dependency, and writes that dependency into the matching
 * field of the activity. The setters share no state and need no call order. The private Provider
 * fields are declared here but never read or assigned in this class, so no setter goes through
 * them.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.InvoiceManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.AddonPresenter;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import favor.mapping.FavorMapper;

import app.sync.SyncFacade;

import org.greenrobot.eventbus.EventBus;

public final class AddonActivityInjector2 {
    private Provider<Gson> gsonProvider;

    private Provider<DynamicSyncCoordinator> mDynamicSyncCoordinatorProvider;

    private Provider<SyncFacade> mSyncCoordinatorProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<PreferenceStore> mPreferencesManagerProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

    private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

    private Provider<InvoiceManager> mInvoiceManagerProvider;

    private Provider<AccountManager> mAccountManagerProvider;

    private Provider<AccountManager> mAccountManagerProvider2;

    private Provider<Gson> gsonProvider2;

    private Provider<FavorMapper> favorMapperProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<PushQueueManager> mFavorPushManagerProvider;

    private Provider<AddonPresenter> mPresenterProvider;

    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

    private Provider<FavorRepository> favorRepositoryProvider2;

    private Provider<DarkModeChecker> nightModeUtilsProvider;

    /**
     * Assigns directly with no null check. Passing null clears the activity's mapper, and a null
     * instance throws NullPointerException.
     */
    public static void setFavorMapper(AddonActivity instance, FavorMapper favorMapper) {
        instance.favorMapper = favorMapper;
    }

    /**
     * This replaces any repository already held by the activity. The last call wins.
     */
    public static void setFavorRepository(AddonActivity instance, FavorRepository favorRepository) {
        instance.favorRepository = favorRepository;
    }

    public static void setGson(AddonActivity instance, Gson gson) {
        instance.gson = gson;
    }

    /**
     * Writes mAccountManager. The activity field name differs from the parameter name.
     */
    public static void setAccountManager(AddonActivity instance, AccountManager accountManager) {
        instance.mAccountManager = accountManager;
    }

    /**
     * Two setters cover synchronization. This one fills mDynamicSyncCoordinator with a
     * DynamicSyncCoordinator. setSyncCoordinator fills the separate mSyncCoordinator field with a
     * SyncFacade. Setting one does not touch the other.
     */
    public static void setDynamicSyncCoordinator(AddonActivity instance,
        DynamicSyncCoordinator dynamicSyncCoordinator) {
        instance.mDynamicSyncCoordinator = dynamicSyncCoordinator;
    }

    public static void setInvoiceManager(AddonActivity instance, InvoiceManager invoiceManager) {
        instance.mInvoiceManager = invoiceManager;
    }

    /**
     * Gives the activity its AddonPresenter. Like every setter here, it does no lifecycle work and
     * only stores the reference.
     */
    public static void setPresenter(AddonActivity instance, AddonPresenter presenter) {
        instance.mPresenter = presenter;
    }

    /**
     * Takes a SyncFacade, not a DynamicSyncCoordinator, even though the parameter is named
     * syncCoordinator.
     */
    public static void setSyncCoordinator(AddonActivity instance, SyncFacade syncCoordinator) {
        instance.mSyncCoordinator = syncCoordinator;
    }
}
