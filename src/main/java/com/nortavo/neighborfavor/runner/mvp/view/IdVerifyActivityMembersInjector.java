/*
 * Static setters each write one dependency straight into a package-visible field of
 * IdVerifyActivity, so this class must stay in that activity's package. Beside them sit Provider
 * fields keyed by dependency type, among them two separate fields for RunnerAnalyticsManager.
 * Every setter touches a different field, so the setters can be called in any order, and calling
 * one again overwrites the value it stored before.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.IdVerifyPresenter;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.network.service.ConsumerService;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import org.greenrobot.eventbus.EventBus;

public final class IdVerifyActivityMembersInjector {
	/**
	 * A javax.inject.Provider defers creation: each get() asks its binding for an instance, so the
	 * binding's scope decides whether repeated calls share one object.
	 */
	private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

	private Provider<DynamicSyncCoordinator> dynamicSyncCoordinatorProvider;

	private Provider<LocationRepository> locationRepositoryProvider;

	private Provider<VerifyImagesStore> contactlessVerifyRepositoryProvider;

	private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

	private Provider<ConsumerService> consumerServiceProvider;

	private Provider<EventBus> eventBusProvider;

	private Provider<RunnerRepository> runnerRepositoryProvider;

	private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

	private Provider<FavorRepository> favorRepositoryProvider;

	/**
	 * This is a second RunnerAnalyticsManager provider next to runnerAnalyticsManagerProvider; the
	 * two are independent fields, so either can be set without the other.
	 */
	private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

	private Provider<MarketRepository> marketRepositoryProvider;

	private Provider<PushQueueManager> mFavorPushManagerProvider;

	private Provider<DarkModeChecker> nightModeUtilsProvider;

	private Provider<Gson> gsonProvider;

	private Provider<PreferenceStore> mPreferencesManagerProvider;

	private Provider<AccountManager> mAccountManagerProvider;

	private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

	private Provider<NeighborhoodsViewModel> neighborhoodsViewModelProvider;

	/**
	 * This holds the presenter type that injectPresenter below places on the activity.
	 */
	private Provider<IdVerifyPresenter> presenterProvider;

	/**
	 * This setter and the ones below assign with no null check, so a null argument is stored in
	 * the activity field as is.
	 */
	public static void injectConsumerService(IdVerifyActivity activity, ConsumerService consumerService) {
		activity.consumerService = consumerService;
	}

	/**
	 * The parameter type is VerifyImagesStore while the target field is named
	 * contactlessVerifyRepository; search by the field name when tracing where the activity reads
	 * it.
	 */
	public static void injectContactlessVerifyRepository(IdVerifyActivity activity, VerifyImagesStore contactlessVerifyRepository) {
		activity.contactlessVerifyRepository = contactlessVerifyRepository;
	}

	public static void injectDynamicSyncCoordinator(IdVerifyActivity activity, DynamicSyncCoordinator dynamicSyncCoordinator) {
		activity.dynamicSyncCoordinator = dynamicSyncCoordinator;
	}

	public static void injectLocationRepository(IdVerifyActivity activity, LocationRepository locationRepository) {
		activity.locationRepository = locationRepository;
	}

	public static void injectNeighborhoodsViewModel(IdVerifyActivity activity, NeighborhoodsViewModel neighborhoodsViewModel) {
		activity.neighborhoodsViewModel = neighborhoodsViewModel;
	}

	/**
	 * The argument lands in the activity's presenter field, the one the activity uses to reach its
	 * IdVerifyPresenter.
	 */
	public static void injectPresenter(IdVerifyActivity activity, IdVerifyPresenter idVerifyPresenter) {
		activity.presenter = idVerifyPresenter;
	}

	/**
	 * The activity has a single runnerAnalyticsManager field, even though two providers of that
	 * type are declared above.
	 */
	public static void injectRunnerAnalyticsManager(IdVerifyActivity activity, RunnerAnalyticsManager runnerAnalyticsManager) {
		activity.runnerAnalyticsManager = runnerAnalyticsManager;
	}

	public static void injectRunnerRepository(IdVerifyActivity activity, RunnerRepository runnerRepository) {
		activity.runnerRepository = runnerRepository;
	}
}
