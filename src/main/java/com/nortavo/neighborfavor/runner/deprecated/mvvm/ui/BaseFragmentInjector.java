/*
 * Static setters that write each dependency into the matching protected @Inject field of a
 * BaseFragment, using same-package access. All four fields are read by sendAnalyticsEvent and its
 * callbacks on pause and resume, where a missing one is logged rather than thrown.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import javax.inject.Provider;

public final class BaseFragmentInjector {
    private Provider<AccountManager> accountManagerProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    public static void injectAccountManager(BaseFragment instance, AccountManager accountManager1) {
        instance.accountManager = accountManager1;
    }

    public static void injectMarketRepository(BaseFragment instance,
            MarketRepository marketRepository1) {
        instance.marketRepository = marketRepository1;
    }

    public static void injectPreferencesManager(BaseFragment instance,
            PreferenceStore preferencesManager1) {
        instance.preferencesManager = preferencesManager1;
    }

    /**
     * Read by both the pause and the resume analytics callbacks.
     */
    public static void injectRunnerAnalyticsManager(BaseFragment instance,
            RunnerAnalyticsManager runnerAnalyticsManager1) {
        instance.runnerAnalyticsManager = runnerAnalyticsManager1;
    }
}
