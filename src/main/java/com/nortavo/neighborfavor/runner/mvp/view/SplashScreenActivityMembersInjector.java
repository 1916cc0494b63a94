package com.nortavo.neighborfavor.runner.mvp.view;

import Sg.a_2;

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

import qk.c_2;

/**
 * Static setters for SplashScreenActivity's injected fields. Each one assigns exactly one field
 * and does nothing else.
 */
public final class SplashScreenActivityMembersInjector {
	/**
	 * Only six of these providers have a matching setter in this class. The rest are declared here
	 * and not read in the shown code.
	 */
	private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

	private a_2<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

	private a_2<MarketRepository> marketRepositoryProvider;

	private a_2<DynamicSyncCoordinator> mDynamicSyncCoordinatiorProvider;

	private a_2<RunnerRepository> runnerRepositoryProvider;

	private a_2<PushQueueManager> mFavorPushManagerProvider;

	private a_2<LocationRepository> locationRepositoryProvider;

	private a_2<DarkModeChecker> nightModeUtilsProvider;

	private a_2<Gson> gsonProvider;

	private a_2<PreferenceStore> mPreferencesManagerProvider;

	private a_2<c_2> eventBusProvider;

	private a_2<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

	private a_2<FavorRepository> favorRepositoryProvider;

	private a_2<AccountManager> mAccountManagerProvider;

	/**
	 * mPreferencesManagerProvider2 and mAccountManagerProvider2 repeat the types of earlier
	 * providers. They are separate fields, and nothing here ties them to the first pair.
	 */
	private a_2<PreferenceStore> mPreferencesManagerProvider2;

	private a_2<AccountManager> mAccountManagerProvider2;

	private a_2<BootstrapManager> mBootStrapManagerProvider;

	private a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

	/**
	 * There is no null check, so a null argument is stored as is. It only fails later, when the
	 * activity uses the field.
	 */
	public static void injectLocationRepository(SplashScreenActivity activity, LocationRepository locationRepository) {
		activity.locationRepository = locationRepository;
	}

	public static void injectMAccountManager(SplashScreenActivity activity, AccountManager accountManager) {
		activity.mAccountManager = accountManager;
	}

	public static void injectMBootStrapManager(SplashScreenActivity activity, BootstrapManager bootstrapManager) {
		activity.mBootStrapManager = bootstrapManager;
	}

	/**
	 * The method and field share the spelling mDynamicSyncCoordinatior. Renaming one without the
	 * other breaks this assignment.
	 */
	public static void injectMDynamicSyncCoordinatior(SplashScreenActivity activity, DynamicSyncCoordinator dynamicSyncCoordinator) {
		activity.mDynamicSyncCoordinatior = dynamicSyncCoordinator;
	}

	public static void injectMPreferencesManager(SplashScreenActivity activity, PreferenceStore preferencesManager) {
		activity.mPreferencesManager = preferencesManager;
	}

	public static void injectRunnerRepository(SplashScreenActivity activity, RunnerRepository runnerRepository) {
		activity.runnerRepository = runnerRepository;
	}
}
