/*
 * Static helpers that write dependency instances straight into fields of a
 * NeighborhoodsRootMapFragment, one helper per field. Each helper takes the fragment and a value
 * and assigns it, so the target fields must be visible to this package rather than private. The
 * helpers share no state and can be called in any order. What gets stored depends entirely on the
 * caller.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.FavorMap;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;

import org.greenrobot.eventbus.EventBus;

public final class NeighborhoodsRootMapFragmentMembersInjector {

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<NeighborhoodsViewModel> oldNeighborhoodsViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<EventBus> mEventBusProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<AccountManager> mAccountManagerProvider;

    private Provider<FavorMap> favorMapProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<RunnerEventTracker> analyticsInteractorsProvider;


    /**
     * Plain field assignment with no null check: passing null leaves the fragment's view model
     * null, and a second call overwrites the first value.
     */
    public static void injectOldNeighborhoodsViewModel(NeighborhoodsRootMapFragment instance, NeighborhoodsViewModel viewModelProvider) {
        instance.oldNeighborhoodsViewModel = viewModelProvider;
    }

    /**
     * Stores the given MainViewModel instance itself, despite the parameter name, so the fragment
     * holds that exact object rather than a way to make one.
     */
    public static void injectMainViewModel(NeighborhoodsRootMapFragment instance, MainViewModel viewModelProvider) {
        instance.mainViewModel = viewModelProvider;
    }

    /**
     * Replaces whatever EventBus the fragment held; any register or unregister of the fragment on
     * the bus is left to the fragment.
     */
    public static void injectMEventBus(NeighborhoodsRootMapFragment instance, EventBus eventBusProvider) {
        instance.mEventBus = eventBusProvider;
    }

    /**
     * Writes only mAccountManager on the fragment; no other account field is touched here.
     */
    public static void injectMAccountManager(NeighborhoodsRootMapFragment instance, AccountManager accountManagerProvider) {
        instance.mAccountManager = accountManagerProvider;
    }

    /**
     * Assigns the FavorMap directly, so the fragment and the caller share the same map object.
     */
    public static void injectFavorMap(NeighborhoodsRootMapFragment instance, FavorMap favorMapProvider) {
        instance.favorMap = favorMapProvider;
    }

    /**
     * Last of the setters; like the rest it returns nothing and does not check the fragment's
     * lifecycle state.
     */
    public static void injectAnalyticsInteractors(NeighborhoodsRootMapFragment instance, RunnerEventTracker analyticsInteractorsProvider) {
        instance.analyticsInteractors = analyticsInteractorsProvider;
    }
}
