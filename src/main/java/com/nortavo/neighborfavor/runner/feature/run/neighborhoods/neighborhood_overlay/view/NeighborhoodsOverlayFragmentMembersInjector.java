/*
 * Static setters that place dependency instances directly into fields of a
 * NeighborhoodsOverlayFragment, one setter per field. Each one does a single assignment with no
 * checks, so the fragment's fields must be reachable from this package. The setters share no
 * state, so they can be called in any order. A repeated call simply overwrites the earlier value.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Hilt dependency injection.
 */
public final class NeighborhoodsOverlayFragmentMembersInjector {

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<NeighborhoodsViewModel> oldNeighborhoodsViewModelProvider;

    private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<RunnerEventTracker> analyticsInteractorsProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The parameter is final and holds the view model itself; a null argument leaves the
     * fragment's field null.
     */
    public static void injectOldNeighborhoodsViewModel(final NeighborhoodsOverlayFragment instance, final NeighborhoodsViewModel viewModelProvider) {
        instance.oldNeighborhoodsViewModel = viewModelProvider;
    }

    /**
     * Writes to the fragment's eventBus field; registering the fragment on the bus is not done
     * here.
     */
    public static void injectEventBus(final NeighborhoodsOverlayFragment instance, final EventBus eventBusProvider) {
        instance.eventBus = eventBusProvider;
    }

    /**
     * Any earlier tracker on the fragment is replaced without notice.
     */
    public static void injectAnalyticsInteractors(final NeighborhoodsOverlayFragment instance, final RunnerEventTracker analyticsInteractorsProvider) {
        instance.analyticsInteractors = analyticsInteractorsProvider;
    }

    /**
     * Sets analyticsTracker, which is separate from the RunnerEventTracker stored by
     * injectAnalyticsInteractors; each needs its own call.
     */
    public static void injectAnalyticsTracker(final NeighborhoodsOverlayFragment instance, final AnalyticsTracker analyticsTrackerProvider) {
        instance.analyticsTracker = analyticsTrackerProvider;
    }

    /**
     * Assigns the coordinator as given, so the fragment shares that exact object with the caller.
     */
    public static void injectDynamicSyncCoordinator(final NeighborhoodsOverlayFragment instance, final DynamicSyncCoordinator dynamicSyncCoordinatorProvider) {
        instance.dynamicSyncCoordinator = dynamicSyncCoordinatorProvider;
    }
}
