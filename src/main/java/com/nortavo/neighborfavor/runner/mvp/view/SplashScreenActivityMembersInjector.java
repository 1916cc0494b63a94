/*
 * Static setters fill each of SplashScreenActivity's @Inject fields, one field per method, by
 * direct assignment into package-visible fields. The splash presenter is not among them, because
 * the activity builds it in onCreate from these fields. These setters must therefore run before
 * onCreate reads the fields. A later call changes only the activity's field and not the reference
 * the presenter was already given. Provider fields for these and further dependency types sit
 * alongside, with PreferenceStore and AccountManager each declared twice.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import org.greenrobot.eventbus.EventBus;

public final class SplashScreenActivityMembersInjector {
	/**
	 * Each Provider yields instances on get(), and the binding's scope decides whether repeated
	 * calls return the same object.
	 */
	private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

	private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

	private Provider<MarketRepository> marketRepositoryProvider;

	private Provider<DynamicSyncCoordinator> mDynamicSyncCoordinatiorProvider;

	private Provider<RunnerRepository> runnerRepositoryProvider;

	private Provider<PushQueueManager> mFavorPushManagerProvider;

	private Provider<LocationRepository> locationRepositoryProvider;

	private Provider<DarkModeChecker> nightModeUtilsProvider;

	private Provider<Gson> gsonProvider;

	private Provider<PreferenceStore> mPreferencesManagerProvider;

	private Provider<EventBus> eventBusProvider;

	private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

	private Provider<FavorRepository> favorRepositoryProvider;

	private Provider<AccountManager> mAccountManagerProvider;

	/**
	 * This is a second PreferenceStore provider next to mPreferencesManagerProvider; the activity
	 * has only one PreferenceStore field, mPreferencesManager.
	 */
	private Provider<PreferenceStore> mPreferencesManagerProvider2;

	/**
	 * This is a second AccountManager provider next to mAccountManagerProvider, while the activity
	 * holds a single mAccountManager.
	 */
	private Provider<AccountManager> mAccountManagerProvider2;

	private Provider<BootstrapManager> mBootStrapManagerProvider;

	private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

	public static void injectLocationRepository(SplashScreenActivity activity, LocationRepository locationRepository) {
		activity.locationRepository = locationRepository;
	}

	/**
	 * The account manager set here must have a current user before openVerifyNumber runs, since
	 * that method calls getCurrentUser().getId() without a null check.
	 */
	public static void injectMAccountManager(SplashScreenActivity activity, AccountManager accountManager) {
		activity.mAccountManager = accountManager;
	}

	/**
	 * The activity hands this BootstrapManager straight to the SplashScreenPresenter constructor
	 * in onCreate.
	 */
	public static void injectMBootStrapManager(SplashScreenActivity activity, BootstrapManager bootstrapManager) {
		activity.mBootStrapManager = bootstrapManager;
	}

	/**
	 * The method suffix matches the activity field mDynamicSyncCoordinatior exactly; renaming one
	 * means renaming the other.
	 */
	public static void injectMDynamicSyncCoordinatior(SplashScreenActivity activity, DynamicSyncCoordinator dynamicSyncCoordinator) {
		activity.mDynamicSyncCoordinatior = dynamicSyncCoordinator;
	}

	/**
	 * The PreferenceStore set here is the one permissionsHandled reads for the permissions-asked
	 * count.
	 */
	public static void injectMPreferencesManager(SplashScreenActivity activity, PreferenceStore preferencesManager) {
		activity.mPreferencesManager = preferencesManager;
	}

	public static void injectRunnerRepository(SplashScreenActivity activity, RunnerRepository runnerRepository) {
		activity.runnerRepository = runnerRepository;
	}
}
