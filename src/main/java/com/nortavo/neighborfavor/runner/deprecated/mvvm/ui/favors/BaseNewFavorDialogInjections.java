/*
 * Static setters that each copy one dependency into a field of the BaseNewFavorDialogFragment
 * passed in. They write the fields directly, so those fields cannot be private and must be visible
 * from this package. Whatever builds the fragment calls one setter per dependency. Each setter
 * writes a different field, so their order does not matter, and a second call to the same setter
 * replaces the earlier value. No setter checks its arguments: a null fragment throws
 * NullPointerException and a null dependency is stored as is.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager;
import app.sync.SyncFacade;

import org.greenrobot.eventbus.EventBus;

public final class BaseNewFavorDialogInjections {
    private Provider<NotificationChannelManager> favorNotificationManagerProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<FavorApp> mAppProvider;
    private Provider<EventBus> mEventBusProvider;
    private Provider<FavorStageResolver> mFavorStageResolverProvider;
    private Provider<SyncFacade> mSyncCoordinatorProvider;
    private Provider<PreferenceStore> preferencesManagerProvider;
    private Provider<FavorRepository> favorRepositoryProvider;
    private Provider<MarketRepository> marketRepositoryProvider;
    private Provider<Gson> gsonProvider;
    private Provider<LocationRepository> locationRepositoryProvider;
    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    /**
     * Assigns the account manager the fragment reads; until this runs the field keeps whatever
     * value it held before.
     */
    public static void injectAccountManager(BaseNewFavorDialogFragment fragment, AccountManager accountManager) {
        fragment.accountManager = accountManager;
    }

    /**
     * The method name follows the fragment field favorNotificationManager rather than the
     * NotificationChannelManager type, so renaming that field means renaming this setter.
     */
    public static void injectFavorNotificationManager(BaseNewFavorDialogFragment fragment,
            NotificationChannelManager favorNotificationManager) {
        fragment.favorNotificationManager = favorNotificationManager;
    }

    public static void injectFavorRepository(BaseNewFavorDialogFragment fragment, FavorRepository favorRepository) {
        fragment.favorRepository = favorRepository;
    }

    public static void injectGson(BaseNewFavorDialogFragment fragment, Gson gson) {
        fragment.gson = gson;
    }

    public static void injectLocationRepository(BaseNewFavorDialogFragment fragment,
            LocationRepository locationRepository) {
        fragment.locationRepository = locationRepository;
    }

    /**
     * The setter name keeps the field's m prefix, as do injectMEventBus, injectMFavorStageResolver
     * and injectMSyncCoordinator, so each setter name is the field name with inject in front.
     */
    public static void injectMApp(BaseNewFavorDialogFragment fragment, FavorApp mApp) {
        fragment.mApp = mApp;
    }

    public static void injectMEventBus(BaseNewFavorDialogFragment fragment, EventBus mEventBus) {
        fragment.mEventBus = mEventBus;
    }

    public static void injectMFavorStageResolver(BaseNewFavorDialogFragment fragment,
            FavorStageResolver mFavorStageResolver) {
        fragment.mFavorStageResolver = mFavorStageResolver;
    }

    /**
     * The parameter type is SyncFacade even though the field is named mSyncCoordinator, so
     * changing the field's type must be matched in this signature.
     */
    public static void injectMSyncCoordinator(BaseNewFavorDialogFragment fragment, SyncFacade mSyncCoordinator) {
        fragment.mSyncCoordinator = mSyncCoordinator;
    }

    public static void injectMarketRepository(BaseNewFavorDialogFragment fragment,
            MarketRepository marketRepository) {
        fragment.marketRepository = marketRepository;
    }

    public static void injectPreferencesManager(BaseNewFavorDialogFragment fragment,
            PreferenceStore preferencesManager) {
        fragment.preferencesManager = preferencesManager;
    }

    public static void injectRunnerAnalyticsManager(BaseNewFavorDialogFragment fragment,
            RunnerAnalyticsManager runnerAnalyticsManager) {
        fragment.runnerAnalyticsManager = runnerAnalyticsManager;
    }
}
