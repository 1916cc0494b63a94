/*
 * Static setters that put five dependencies into a FavorChecklistFragment, each by one direct
 * assignment to a non-private field. They are independent of each other, so the caller may call
 * them in any order, and none checks for null.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

public final class FavorChecklistFragmentInjections {
    private Provider<FavorRepository> favorRepositoryProvider;
    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
    private Provider<MarketRepository> marketRepositoryProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<PreferenceStore> preferencesManagerProvider;

    public static void injectAccountManager(FavorChecklistFragment fragment, AccountManager accountManager) {
        fragment.accountManager = accountManager;
    }

    public static void injectFavorRepository(FavorChecklistFragment fragment, FavorRepository favorRepository) {
        fragment.favorRepository = favorRepository;
    }

    public static void injectMarketRepository(FavorChecklistFragment fragment, MarketRepository marketRepository) {
        fragment.marketRepository = marketRepository;
    }

    /**
     * Takes the same PreferenceStore type as the other injection classes here, so one store
     * instance is shared with them only if the caller passes the same object.
     */
    public static void injectPreferencesManager(FavorChecklistFragment fragment,
            PreferenceStore preferencesManager) {
        fragment.preferencesManager = preferencesManager;
    }

    /**
     * Repeated calls replace the analytics manager, and only the last one passed stays in the
     * field.
     */
    public static void injectRunnerAnalyticsManager(FavorChecklistFragment fragment,
            RunnerAnalyticsManager runnerAnalyticsManager) {
        fragment.runnerAnalyticsManager = runnerAnalyticsManager;
    }
}
