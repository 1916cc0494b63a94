/*
 * Static setters that fill a DranoTroActivity instance one field at a time, each being a single
 * assignment of its argument. Code that builds the activity's dependencies calls these, one per
 * field, before the activity uses them. Every setter touches its own field, so the calls can run
 * in any order. Nothing is validated: a null argument is stored, a null activity throws
 * NullPointerException, and calling a setter again replaces the value without releasing the old
 * one.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.model.FlowCompletionStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import com.squareup.moshi.Moshi;

import java.util.Set;

import rx.subscriptions.CompositeSubscription;
import preferences.Preference;
import favor.mapping.FavorMapper;
import org.greenrobot.eventbus.EventBus;

/**
 * Static setters for DranoTroActivity fields. Each writes straight into an activity field, so
 * those fields must not be private, and renaming a field means renaming its setter here.
 */
public final class DranoTroActivityInjections {
    private Provider<FlowCompletionStore> favorSharedPrefsProvider;
    private Provider<LocationWarningManager> locationCheckManagerProvider;
    private Provider<Moshi> moshiProvider;
    private Provider<Gson> gsonProvider;
    private Provider<FavorStageResolver> favorStageResolverProvider;
    private Provider<FavorMapper> favorMapperProvider;
    private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;
    /**
     * This field and accountManagerProvider below share the type Provider<AccountManager>, so only
     * their names tell them apart.
     */
    private Provider<AccountManager> mAccountManagerProvider;
    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;
    private Provider<RunnerEventTracker> analyticsInteractorsProvider;
    private Provider<AccountManager> accountManagerProvider;
    private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<PushQueueManager> mFavorPushManagerProvider;
    private Provider<PreferenceStore> mPreferencesManagerProvider;
    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;
    /**
     * This field has the same type as verifiedFavorsPreferenceProvider, so the two can only be
     * told apart by name.
     */
    private Provider<Preference<Set<String>>> messageTemplateTimestampsProvider;
    private Provider<PreferenceStore> preferencesManagerProvider;
    private Provider<Preference<Set<String>>> verifiedFavorsPreferenceProvider;
    private Provider<DarkModeChecker> nightModeUtilsProvider;
    private Provider<CompositeSubscription> compositeSubscriptionProvider;
    private Provider<FavorRepository> favorRepositoryProvider;
    private Provider<MarketRepository> marketRepositoryProvider;
    private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

    public static void injectAccountManager(DranoTroActivity activity, AccountManager accountManager) {
        activity.accountManager = accountManager;
    }

    /**
     * The field is named analyticsInteractors in the plural but holds a single RunnerEventTracker.
     */
    public static void injectAnalyticsInteractors(DranoTroActivity activity,
            RunnerEventTracker analyticsInteractors) {
        activity.analyticsInteractors = analyticsInteractors;
    }

    /**
     * Swapping in a new CompositeSubscription does not unsubscribe anything added to the previous
     * one, because the old object is only dropped from this field. Subscriptions held there keep
     * running until something unsubscribes them.
     */
    public static void injectCompositeSubscription(DranoTroActivity activity,
            CompositeSubscription compositeSubscription) {
        activity.compositeSubscription = compositeSubscription;
    }

    public static void injectDynamicSyncCoordinator(DranoTroActivity activity,
            DynamicSyncCoordinator dynamicSyncCoordinator) {
        activity.dynamicSyncCoordinator = dynamicSyncCoordinator;
    }

    public static void injectFavorMapper(DranoTroActivity activity, FavorMapper favorMapper) {
        activity.favorMapper = favorMapper;
    }

    /**
     * This setter takes a FlowCompletionStore although the field and setter are named
     * favorSharedPrefs; the name follows the field, not the type.
     */
    public static void injectFavorSharedPrefs(DranoTroActivity activity, FlowCompletionStore favorSharedPrefs) {
        activity.favorSharedPrefs = favorSharedPrefs;
    }

    public static void injectFavorStageResolver(DranoTroActivity activity,
            FavorStageResolver favorStageResolver) {
        activity.favorStageResolver = favorStageResolver;
    }

    /**
     * Here too the name locationCheckManager comes from the field, while the type is
     * LocationWarningManager.
     */
    public static void injectLocationCheckManager(DranoTroActivity activity,
            LocationWarningManager locationCheckManager) {
        activity.locationCheckManager = locationCheckManager;
    }

    /**
     * This setter shares its parameter type with injectVerifiedFavorsPreference, so passing the
     * two preferences to the wrong setters still compiles; check the argument at each call site.
     */
    public static void injectMessageTemplateTimestamps(DranoTroActivity activity,
            Preference<Set<String>> messageTemplateTimestamps) {
        activity.messageTemplateTimestamps = messageTemplateTimestamps;
    }

    public static void injectMoshi(DranoTroActivity activity, Moshi moshi) {
        activity.moshi = moshi;
    }

    /**
     * Two Provider fields hold PreferenceStore but this is the only setter for it, so the store
     * passed here last is the one the activity keeps.
     */
    public static void injectPreferencesManager(DranoTroActivity activity, PreferenceStore preferencesManager) {
        activity.preferencesManager = preferencesManager;
    }

    /**
     * The Preference is stored as given; this setter neither copies nor inspects the Set it
     * yields.
     */
    public static void injectVerifiedFavorsPreference(DranoTroActivity activity,
            Preference<Set<String>> verifiedFavorsPreference) {
        activity.verifiedFavorsPreference = verifiedFavorsPreference;
    }
}
