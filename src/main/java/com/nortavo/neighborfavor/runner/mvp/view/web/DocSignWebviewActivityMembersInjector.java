/*
 * Static setters hand the activity its two injected dependencies, the preference store and the
 * sync coordinator, by writing its fields directly. Because of this, those fields in the activity
 * are package-private rather than private, and this class must stay in the same package. Each
 * setter runs independently, and the only rule on order is that both must run before the
 * activity's onCreate body reads the fields. Each Provider field holds a source for one dependency
 * type the activity's base classes rely on.
 */
package com.nortavo.neighborfavor.runner.mvp.view.web;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

/**
 * Declared final, so no subclass can change how the two fields are assigned.
 */
public final class DocSignWebviewActivityMembersInjector {
    private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;
    private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;
    private Provider<FavorRepository> favorRepositoryProvider;
    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;
    private Provider<Gson> gsonProvider;
    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;
    private Provider<AccountManager> mAccountManagerProvider;
    private Provider<PushQueueManager> mFavorPushManagerProvider;
    /**
     * Two fields carry the PreferenceStore type; the one that feeds the activity's own
     * preferencesManager is passed to the setter below.
     */
    private Provider<PreferenceStore> mPreferencesManagerProvider;
    private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;
    private Provider<MarketRepository> marketRepositoryProvider;
    private Provider<DarkModeChecker> nightModeUtilsProvider;
    private Provider<PreferenceStore> preferencesManagerProvider;
    private Provider<DynamicSyncCoordinator> syncCoordinatorProvider;

    /**
     * Assigns without checking, so a null argument is stored as is.
     */
    public static void injectPreferencesManager(DocSignWebviewActivity docSignWebviewActivity, PreferenceStore preferenceStore) {
        docSignWebviewActivity.preferencesManager = preferenceStore;
    }

    /**
     * A null stored here makes the exchangeToken call in the activity's onCreate throw
     * NullPointerException.
     */
    public static void injectSyncCoordinator(DocSignWebviewActivity docSignWebviewActivity, DynamicSyncCoordinator dynamicSyncCoordinator) {
        docSignWebviewActivity.syncCoordinator = dynamicSyncCoordinator;
    }
}
