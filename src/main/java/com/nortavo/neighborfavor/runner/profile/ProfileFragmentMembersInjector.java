/*
 * Static helpers that set dependencies on a ProfileFragment by assigning its fields directly, one
 * helper per field. Callers supply the values, and each call overwrites whatever the fragment held
 * before.
 */
package com.nortavo.neighborfavor.runner.profile;

import javax.inject.Provider;
import navigation.NavigationAppBarController;
import kotlinx.coroutines.CoroutineDispatcher;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class ProfileFragmentMembersInjector {
    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<CoroutineDispatcher> ioDispatcherProvider;

    private Provider<NavigationAppBarController> navigationAppBarControllerProvider;

    /**
     * The fragment's ioDispatcher field must be visible in this package for this assignment to
     * compile. A null argument is not checked and is simply stored.
     */
    public static void injectIoDispatcher(ProfileFragment instance, CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    /**
     * Uses the same direct assignment as injectIoDispatcher, and each helper touches only its own
     * field, so the order in which the two run does not matter.
     */
    public static void injectNavigationAppBarController(ProfileFragment instance,
            NavigationAppBarController navigationAppBarController) {
        instance.navigationAppBarController = navigationAppBarController;
    }
}
