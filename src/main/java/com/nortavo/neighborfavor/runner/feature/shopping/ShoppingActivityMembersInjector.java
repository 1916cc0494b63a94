package com.nortavo.neighborfavor.runner.feature.shopping;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

/**
 * Holds providers for thirteen ShoppingActivity dependencies. Its setter writes the activity field
 * directly, so that field must be reachable from this package.
 */
public final class ShoppingActivityMembersInjector {
    private Sg.a_2<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

    private Sg.a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Sg.a_2<PushQueueManager> mFavorPushManagerProvider;

    private Sg.a_2<MarketRepository> marketRepositoryProvider;

    private Sg.a_2<FavorRepository> favorRepositoryProvider;

    private Sg.a_2<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

    private Sg.a_2<AccountManager> mAccountManagerProvider;

    private Sg.a_2<PreferenceStore> mPreferencesManagerProvider;

    private Sg.a_2<Gson> gsonProvider;

    private Sg.a_2<qk.c_2> eventBusProvider;

    private Sg.a_2<DarkModeChecker> nightModeUtilsProvider;

    private Sg.a_2<NavGraphPopulator> navigationConfiguratorProvider;

    private Sg.a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

    /**
     * Replaces any value already set. There is no null check, so a null argument clears the field.
     * The field holds a NavGraphPopulator under the name navigationConfigurator.
     */
    public static void injectNavigationConfigurator(ShoppingActivity instance,
                                                    NavGraphPopulator navigationConfigurator) {
        instance.navigationConfigurator = navigationConfigurator;
    }
}
