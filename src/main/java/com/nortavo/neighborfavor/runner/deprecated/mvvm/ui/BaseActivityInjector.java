/*
 * Static setters that place each dependency into the matching protected @Inject field of a
 * BaseActivity, one field per method; being in the same package gives them access. Nothing is
 * validated, and the methods may run in any order. Fields read on resume must be set first:
 * startAddonFlowIfNeeded can use mFavorPushManager, accountManager and isRunningInteractor without
 * catching errors. sendAnalyticsEvent, by contrast, logs and swallows failures from a missing
 * accountManager, marketRepository, preferencesManager or runnerAnalyticsManager.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import javax.inject.Provider;

public final class BaseActivityInjector {
    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<PushQueueManager> mFavorPushManagerProvider;

    private Provider<LocationWarningManager> locationCheckManagerProvider;

    /**
     * Feeds the runner-active check that gates the addon flow.
     */
    public static void injectRunningInteractor(BaseActivity instance,
            ActiveRunnerInteractor isRunningInteractor1) {
        instance.isRunningInteractor = isRunningInteractor1;
    }

    public static void injectAccountManager(BaseActivity instance, AccountManager accountManager1) {
        instance.accountManager = accountManager1;
    }

    public static void injectFavorRepository(BaseActivity instance, FavorRepository favorRepository1) {
        instance.favorRepository = favorRepository1;
    }

    public static void injectMarketRepository(BaseActivity instance,
            MarketRepository marketRepository1) {
        instance.marketRepository = marketRepository1;
    }

    public static void injectPreferencesManager(BaseActivity instance,
            PreferenceStore preferencesManager1) {
        instance.preferencesManager = preferencesManager1;
    }

    /**
     * Fills mFavorPushManager, the queue that both addon checks peek at.
     */
    public static void injectFavorPushManager(BaseActivity instance,
            PushQueueManager favorPushManager) {
        instance.mFavorPushManager = favorPushManager;
    }

    public static void injectLocationCheckManager(BaseActivity instance,
            LocationWarningManager locationCheckManager1) {
        instance.locationCheckManager = locationCheckManager1;
    }

    /**
     * Needed by both pause and resume tracking.
     */
    public static void injectRunnerAnalyticsManager(BaseActivity instance,
            RunnerAnalyticsManager runnerAnalyticsManager1) {
        instance.runnerAnalyticsManager = runnerAnalyticsManager1;
    }
}
