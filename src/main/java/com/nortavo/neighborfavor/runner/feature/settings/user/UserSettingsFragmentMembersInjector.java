package com.nortavo.neighborfavor.runner.feature.settings.user;

import app.format.UrlTitleFormatter;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

/**
 * Setters for UserSettingsFragment fields. Each writes straight into the fragment, so those fields
 * must be reachable from this package.
 */
public final class UserSettingsFragmentMembersInjector {
    private Sg.a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Sg.a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Sg.a_2<UrlTitleFormatter> webRouteProvider;

    private Sg.a_2<FavorRepository> favorRepositoryProvider;

    private Sg.a_2<MarketRepository> marketRepositoryProvider;

    private Sg.a_2<PreferenceStore> preferencesManagerProvider;

    private Sg.a_2<AccountManager> accountManagerProvider;

    private Sg.a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

    /**
     * Replaces any earlier value. There is no null check, so a null argument is stored as is.
     */
    public static void injectIsRunningInteractor(UserSettingsFragment instance,
                                                 ActiveRunnerInteractor isRunningInteractor) {
        instance.isRunningInteractor = isRunningInteractor;
    }

    /**
     * The field named webRouteProvider holds a UrlTitleFormatter, despite its name.
     */
    public static void injectWebRouteProvider(UserSettingsFragment instance,
                                              UrlTitleFormatter webRouteProvider) {
        instance.webRouteProvider = webRouteProvider;
    }
}
