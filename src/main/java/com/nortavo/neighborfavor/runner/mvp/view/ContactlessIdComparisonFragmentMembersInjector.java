/*
 * Holds Provider fields for dependencies of ContactlessIdComparisonFragment and one static setter
 * that writes a VerifyImagesStore into the fragment. The setter takes its value as an argument and
 * does not read the providers, so no instance of this class is needed to call it.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import com.nortavo.neighborfavor.runner.model.VerifyImagesStore;

public final class ContactlessIdComparisonFragmentMembersInjector {
    private Provider<AccountManager> accountManagerProvider;

    private Provider<VerifyImagesStore> contactlessVerifyRepositoryProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    /**
     * Assigns the store to the fragment's contactlessVerifyRepository field directly. The field
     * name differs from the VerifyImagesStore type; the provider of that type is
     * contactlessVerifyRepositoryProvider.
     */
    public static void injectContactlessVerifyRepository(ContactlessIdComparisonFragment instance,
            VerifyImagesStore contactlessVerifyRepository) {
        instance.contactlessVerifyRepository = contactlessVerifyRepository;
    }
}
