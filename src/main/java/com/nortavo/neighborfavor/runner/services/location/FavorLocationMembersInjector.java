/*
 * Sets the dependencies of a FavorLocationService by assigning straight to its fields, with one
 * static method per dependency. The methods keep no state of their own and need no call order.
 * Each one touches only its own field, and a repeated call leaves the last value passed.
 */
package com.nortavo.neighborfavor.runner.services.location;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;

public final class FavorLocationMembersInjector {
    /**
     * Each Provider field stands for one injected type, but the static methods below take ready
     * instances rather than reading these.
     */
    private Provider<AccountManager> accountManagerProvider;

    private Provider<DynamicSyncCoordinator> syncCoordinatorProvider;

    private Provider<ClockedInObserver> runSessionUpdatesInteractorProvider;

    private Provider<RunnerEventTracker> analyticsInteractorsProvider;

    private Provider<UserManager2> userManagerProvider;

    private Provider<DispatcherScope> appScopeProvider;

    private Provider<LocationFeatureFlag> locationFeatureFlagProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<RxLifecycleObserver> lifecycleObserverProvider;

    /**
     * Because this assigns the field directly, the target field must stay non-private and in this
     * package or this line stops compiling. A null argument is stored as it is.
     */
    public static void injectAccountManager(
            FavorLocationService instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    public static void injectAnalyticsInteractors(
            FavorLocationService instance, RunnerEventTracker analyticsInteractors) {
        instance.analyticsInteractors = analyticsInteractors;
    }

    public static void injectAppScope(FavorLocationService instance, DispatcherScope appScope) {
        instance.appScope = appScope;
    }

    public static void injectLocationFeatureFlag(
            FavorLocationService instance, LocationFeatureFlag locationFeatureFlag) {
        instance.locationFeatureFlag = locationFeatureFlag;
    }

    public static void injectLocationRepository(
            FavorLocationService instance, LocationRepository locationRepository) {
        instance.locationRepository = locationRepository;
    }

    /**
     * Like the other setters, this does no validation and no lifecycle check, so it runs the same
     * whether it is called before or after the service starts.
     */
    public static void injectRunSessionUpdatesInteractor(
            FavorLocationService instance,
            ClockedInObserver runSessionUpdatesInteractor) {
        instance.runSessionUpdatesInteractor = runSessionUpdatesInteractor;
    }

    public static void injectSyncCoordinator(
            FavorLocationService instance, DynamicSyncCoordinator syncCoordinator) {
        instance.syncCoordinator = syncCoordinator;
    }

    /**
     * This overwrites any earlier value without notice. Calling it after the service has started
     * using userManager swaps the instance while it is in use.
     */
    public static void injectUserManager(FavorLocationService instance, UserManager2 userManager) {
        instance.userManager = userManager;
    }
}
