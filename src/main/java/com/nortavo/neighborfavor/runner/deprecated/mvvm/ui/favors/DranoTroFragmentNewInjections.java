/*
 * Static setters that assign dependencies into a DranoTroFragmentNew, one field per method, with
 * no other work. The code building the fragment may call them in any order because each writes a
 * distinct field, and a repeated call keeps the last value.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters for DranoTroFragmentNew. Each assigns a non-private field directly with no
 * null check, so a null argument leaves that field null.
 */
public final class DranoTroFragmentNewInjections {
    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
    private Provider<Gson> gsonProvider;
    private Provider<FavorStageResolver> mFavorStageResolverProvider;
    private Provider<PreferenceStore> preferencesManagerProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<EventBus> mEventBusProvider;
    private Provider<MarketRepository> marketRepositoryProvider;
    private Provider<FavorRepository> favorRepositoryProvider;

    /**
     * Stores the AnalyticsTracker as given. Its type comes from the tools.analytics package,
     * separate from the thirdparty.analytics RunnerAnalyticsManager also typed in this class.
     */
    public static void injectAnalyticsTracker(DranoTroFragmentNew fdfn, AnalyticsTracker analyticsTracker) {
        fdfn.analyticsTracker = analyticsTracker;
    }

    /**
     * Replaces any FavorRepository the fragment already held; the old instance is no longer
     * referenced from this field.
     */
    public static void injectFavorRepository(DranoTroFragmentNew fdfn, FavorRepository favorRepository) {
        fdfn.favorRepository = favorRepository;
    }

    public static void injectGson(DranoTroFragmentNew fdfn, Gson gson) {
        fdfn.gson = gson;
    }

    /**
     * Assigning the EventBus does not register the fragment with it.
     */
    public static void injectMEventBus(DranoTroFragmentNew fdfn, EventBus mEventBus) {
        fdfn.mEventBus = mEventBus;
    }

    /**
     * The name keeps the m prefix of the mFavorStageResolver field.
     */
    public static void injectMFavorStageResolver(DranoTroFragmentNew fdfn,
            FavorStageResolver mFavorStageResolver) {
        fdfn.mFavorStageResolver = mFavorStageResolver;
    }
}
