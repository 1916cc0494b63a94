/*
 * Holds providers for the user settings fragment's dependencies, such as analytics, repositories,
 * preferences, account and the active-runner interactor. Its two static setters write a value
 * straight into a UserSettingsFragment field. Each setter only assigns the value, with no null
 * check, so a repeat call replaces the earlier value.
 */
package com.nortavo.neighborfavor.runner.feature.settings.user;

import javax.inject.Provider;
import app.format.UrlTitleFormatter;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class UserSettingsFragmentMembersInjector {
    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<UrlTitleFormatter> webRouteProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

    /**
     * Works without an instance of this class; the interactor is placed in the fragment exactly as
     * given.
     */
    public static void injectIsRunningInteractor(UserSettingsFragment instance,
                                                 ActiveRunnerInteractor isRunningInteractor) {
        instance.isRunningInteractor = isRunningInteractor;
    }

    /**
     * The fragment field is named webRouteProvider, but it receives the UrlTitleFormatter itself,
     * not a Provider.
     */
    public static void injectWebRouteProvider(UserSettingsFragment instance,
                                              UrlTitleFormatter webRouteProvider) {
        instance.webRouteProvider = webRouteProvider;
    }
}
