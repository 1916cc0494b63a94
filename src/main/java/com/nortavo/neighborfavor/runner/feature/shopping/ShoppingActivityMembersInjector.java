/*
 * Holds providers for the objects that ShoppingActivity depends on, such as analytics,
 * repositories, preferences, Gson, the event bus and the navigation populator. Alongside them is a
 * static helper that writes one dependency into an activity. That helper needs no instance of this
 * class and reads none of the provider fields; it only assigns its argument to the activity. The
 * activity field must therefore be visible from this package.
 */
package com.nortavo.neighborfavor.runner.feature.shopping;

import javax.inject.Provider;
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

public final class ShoppingActivityMembersInjector {
    private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<PushQueueManager> mFavorPushManagerProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

    private Provider<AccountManager> mAccountManagerProvider;

    private Provider<PreferenceStore> mPreferencesManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

    private Provider<DarkModeChecker> nightModeUtilsProvider;

    private Provider<NavGraphPopulator> navigationConfiguratorProvider;

    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

    /**
     * Plain field assignment with no null check: the passed value, including null, replaces
     * whatever the activity held before.
     */
    public static void injectNavigationConfigurator(ShoppingActivity instance,
                                                    NavGraphPopulator navigationConfigurator) {
        instance.navigationConfigurator = navigationConfigurator;
    }
}
