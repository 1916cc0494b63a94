package com.nortavo.neighborfavor.runner.mvp.view;

import Sg.a_2;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

/**
 * Holds providers for AnnouncementListFragment's dependencies.
 */
public final class AnnouncementListFragmentInjector {
    private a_2<PreferenceStore> preferencesManagerProvider;

    private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private a_2<MarketRepository> marketRepositoryProvider;

    private a_2<AccountManager> accountManagerProvider;

    private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private a_2<FavorRepository> favorRepositoryProvider;

    private a_2<MarketAnnouncementPresenter> announcementsPresenterProvider;

    /**
     * Writes announcementsPresenter directly with no null check, so the field must stay visible
     * from this package.
     */
    public static void setAnnouncementsPresenter(AnnouncementListFragment instance,
        MarketAnnouncementPresenter announcementsPresenter) {
        instance.announcementsPresenter = announcementsPresenter;
    }
}
