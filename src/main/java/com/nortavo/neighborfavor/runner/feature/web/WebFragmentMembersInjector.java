package com.nortavo.neighborfavor.runner.feature.web;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

/**
 * Setters for WebFragment fields. Each writes directly into the fragment and replaces any earlier
 * value, so the fields must be reachable from this package.
 */
public final class WebFragmentMembersInjector {
    private Sg.a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Sg.a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Sg.a_2<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

    private Sg.a_2<FavorRepository> favorRepositoryProvider;

    private Sg.a_2<MarketRepository> marketRepositoryProvider;

    private Sg.a_2<Zk.b_2> compositeSubscriptionProvider;

    private Sg.a_2<PreferenceStore> preferencesManagerProvider;

    private Sg.a_2<Gson> gsonProvider;

    private Sg.a_2<AccountManager> accountManagerProvider;

    /**
     * There is no null check; a null argument is stored and replaces the earlier subscription
     * holder.
     */
    public static void injectCompositeSubscription(WebFragment instance,
                                                   Zk.b_2 compositeSubscription) {
        instance.compositeSubscription = compositeSubscription;
    }

    public static void injectDynamicSyncCoordinator(WebFragment instance,
                                                    DynamicSyncCoordinator dynamicSyncCoordinator) {
        instance.dynamicSyncCoordinator = dynamicSyncCoordinator;
    }

    /**
     * The Gson instance is stored as given, so the fragment uses whichever instance was passed in.
     */
    public static void injectGson(WebFragment instance, Gson gson) {
        instance.gson = gson;
    }
}
