package com.nortavo.neighborfavor.runner.mvp.view.web;

import Sg.a_2;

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
 * Static setters that fill DocSignWebviewActivity's injected fields. Both must run before its
 * onCreate, which calls syncCoordinator.exchangeToken and reads preferences through the activity.
 */
public final class DocSignWebviewActivityMembersInjector {
    private a_2<FavorActivityAssignmentCompanion> assignmentCompanionProvider;
    private a_2<qk.c_2> eventBusProvider;
    private a_2<FavorRepository> favorRepositoryProvider;
    private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;
    private a_2<Gson> gsonProvider;
    private a_2<ActiveRunnerInteractor> isRunningInteractorProvider;
    private a_2<AccountManager> mAccountManagerProvider;
    private a_2<PushQueueManager> mFavorPushManagerProvider;
    private a_2<PreferenceStore> mPreferencesManagerProvider;
    private a_2<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;
    private a_2<MarketRepository> marketRepositoryProvider;
    private a_2<DarkModeChecker> nightModeUtilsProvider;
    private a_2<PreferenceStore> preferencesManagerProvider;
    private a_2<DynamicSyncCoordinator> syncCoordinatorProvider;

    /**
     * This writes the field directly, so the field must stay non-private and within this package.
     */
    public static void injectPreferencesManager(DocSignWebviewActivity docSignWebviewActivity, PreferenceStore preferenceStore) {
        docSignWebviewActivity.preferencesManager = preferenceStore;
    }

    /**
     * Same direct write. A null value here would fail when onCreate starts the token exchange.
     */
    public static void injectSyncCoordinator(DocSignWebviewActivity docSignWebviewActivity, DynamicSyncCoordinator dynamicSyncCoordinator) {
        docSignWebviewActivity.syncCoordinator = dynamicSyncCoordinator;
    }
}
