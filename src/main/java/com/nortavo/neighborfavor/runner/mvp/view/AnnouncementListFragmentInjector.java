/*
 * Holds injection providers for an AnnouncementListFragment, plus a static setter that assigns the
 * announcements presenter directly into the fragment's field. The setter replaces any presenter
 * already set and stores null if given null. It must run before the fragment uses its presenter.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class AnnouncementListFragmentInjector {
    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<MarketAnnouncementPresenter> announcementsPresenterProvider;

    /**
     * Only the presenter gets a setter here; the other dependencies listed in the providers above
     * are not assigned by this class.
     */
    public static void setAnnouncementsPresenter(AnnouncementListFragment instance,
        MarketAnnouncementPresenter announcementsPresenter) {
        instance.announcementsPresenter = announcementsPresenter;
    }
}
