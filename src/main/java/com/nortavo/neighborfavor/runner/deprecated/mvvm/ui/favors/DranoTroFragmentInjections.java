/*
 * Static setters that copy each dependency into the matching field of a DranoTroFragment, one
 * field per call. Whatever builds the fragment calls them, and because each setter writes a
 * separate field, the order between them does not matter.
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

import org.greenrobot.eventbus.EventBus;

/**
 * Static setters for DranoTroFragment. Each is a plain assignment to a non-private field
 * without a null check, and repeated calls keep the last value.
 */
public final class DranoTroFragmentInjections {
    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
    private Provider<EventBus> mEventBusProvider;
    private Provider<FavorRepository> favorRepositoryProvider;
    private Provider<Gson> gsonProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<MarketRepository> marketRepositoryProvider;
    /**
     * This field and preferencesManagerProvider2 both hold Provider<PreferenceStore>, and only
     * their names tell them apart.
     */
    private Provider<PreferenceStore> preferencesManagerProvider;
    private Provider<PreferenceStore> preferencesManagerProvider2;
    private Provider<FavorStageResolver> mFavorStageResolverProvider;

    public static void injectFavorRepository(DranoTroFragment fragment, FavorRepository favorRepository) {
        fragment.favorRepository = favorRepository;
    }

    public static void injectGson(DranoTroFragment fragment, Gson gson) {
        fragment.gson = gson;
    }

    /**
     * Takes the greenrobot EventBus the fragment will use; this setter neither registers nor
     * unregisters the fragment on it.
     */
    public static void injectMEventBus(DranoTroFragment fragment, EventBus mEventBus) {
        fragment.mEventBus = mEventBus;
    }

    /**
     * The name keeps the field's m prefix so the setter matches mFavorStageResolver exactly.
     */
    public static void injectMFavorStageResolver(DranoTroFragment fragment,
            FavorStageResolver mFavorStageResolver) {
        fragment.mFavorStageResolver = mFavorStageResolver;
    }

    /**
     * This is the only PreferenceStore setter, so whichever store the caller passes here is the
     * one the fragment keeps.
     */
    public static void injectPreferencesManager(DranoTroFragment fragment, PreferenceStore preferencesManager) {
        fragment.preferencesManager = preferencesManager;
    }
}
