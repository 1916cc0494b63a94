/*
 * Holds providers for WebFragment's dependencies, such as analytics, sync, repositories, an rx
 * CompositeSubscription, preferences, Gson and account data. It also has static helpers that write
 * three of these dependencies straight into a fragment. Those helpers need no instance of this
 * class and read none of its provider fields, so each one is simply an assignment to a field that
 * must be visible from this package.
 */
package com.nortavo.neighborfavor.runner.feature.web;

import javax.inject.Provider;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class WebFragmentMembersInjector {
    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<Gson> gsonProvider;

    private Provider<AccountManager> accountManagerProvider;

    /**
     * Stores the given CompositeSubscription on the fragment as is, including null, replacing any
     * subscription already there.
     */
    public static void injectCompositeSubscription(WebFragment instance,
                                                   rx.subscriptions.CompositeSubscription compositeSubscription) {
        instance.compositeSubscription = compositeSubscription;
    }

    /**
     * Plain assignment with no null check; calling it again replaces the fragment's current
     * coordinator.
     */
    public static void injectDynamicSyncCoordinator(WebFragment instance,
                                                    DynamicSyncCoordinator dynamicSyncCoordinator) {
        instance.dynamicSyncCoordinator = dynamicSyncCoordinator;
    }

    /**
     * Writes the Gson instance directly to the fragment field; the passed value, null included,
     * overwrites the previous one.
     */
    public static void injectGson(WebFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
