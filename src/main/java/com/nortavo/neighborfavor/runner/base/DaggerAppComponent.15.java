package com.nortavo.neighborfavor.runner.base;

import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModuleFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LocalStoreFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelRepository;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.OrderItemMapper;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import events.AppEventBus;

// Generated dependency-injection component.
public final class DaggerAppComponent {
  /**
   * View-model scope. It keeps references to the two enclosing scopes so that its providers can
   * pull dependencies from either one without being handed them again.
   */
  private static final class ViewModelCImpl extends RunnerViewModelCallbacks {

    /**
     * Source of the application-wide dependencies. Nearly every case in SwitchingProvider reads
     * from it, either through a get…Provider(...).get() call or through a direct get… method.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Kept for the activity-retained scope. In the switch below, only case 50 reads from it, to
     * pass that scope's lifecycle to ShoppingViewModel.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-alias so that code here and the nested providers can refer to this scope through a
     * named field, the same way they refer to the two outer scopes.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    // Creates each view model of the view-model scope by its id.
    private static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
      /**
       * The same application-wide scope held by the enclosing ViewModelCImpl. It is passed in so
       * that the static nested class can reach it.
       */
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Needed only by case 50. Every other case ignores it.
       */
      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * The owning view-model scope. All ViewModelCImpl.get… helpers in the switch are called on
       * this instance, not on a fresh scope.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which case get() builds. Only 0 through 53 have a case, and any other value
       * reaches the default branch. The id is fixed per provider, so one provider always builds
       * the same class.
       */
      private final int id;

      /**
       * Builds the object chosen by id. Nothing is cached here: every call runs a constructor, so
       * two calls on the same provider return two distinct instances. Keeping a single instance
       * per owner has to happen in the caller. The (T) casts are unchecked. An id paired with the
       * wrong T does not fail here; it fails later, where the caller first uses the result as T.
       */
      @Override
      public T get() {
        // Each argument list must follow the constructor's parameter order exactly. Several
        // constructors take more than one argument of the same type, and a swap between those
        // still compiles.
        switch (id) {
          case 0:
            // A new RunnerCardMapper is built for each instance. Case 29 builds its own mapper
            // too, so the two never share one.
            return (T) new com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel(
                new runner.mappers.RunnerCardMapper(),
                ViewModelCImpl.getRunnerCardRepository(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
          case 1:
            return (T) new com.nortavo.neighborfavor.runner.feature.RunStatusViewModel(
                (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
          case 2:
            // The SavedStateHandle comes from this view-model scope, while the Gson, Lifecycle and
            // repositories come from the application-wide scope through their providers.
            return (T) new com.nortavo.neighborfavor.runner.feature.favor.FavorViewModel(
                (com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentManager) SingletonComponentImpl.getAssignmentManagerProvider(singletonCImpl).get(),
                ViewModelCImpl.getFavorUseCase(viewModelCImpl),
                SingletonComponentImpl.getFavorFlowUseCase(singletonCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getFavorAssignmentUseCase(viewModelCImpl),
                (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get(),
                SingletonComponentImpl.getFavorMediaUseCase(singletonCImpl),
                (Lifecycle) SingletonComponentImpl.getLifecycleProvider(singletonCImpl).get(),
                ViewModelCImpl.getFavorStepHandler(viewModelCImpl),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 3:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingHubViewModel(
                SingletonComponentImpl.getCredentialsRepository(singletonCImpl),
                SingletonComponentImpl.getBatchingRepository(singletonCImpl),
                SingletonComponentImpl.getCredentialStatusUseCase(singletonCImpl),
                SingletonComponentImpl.getCredentialsAnalytics(singletonCImpl));
          case 4:
            // ClockProvider and MapPolygonMapper are constructed inline, so this view model owns
            // private copies. Case 26 creates separate ones.
            return (T) new BonusNeighborhoodListViewModel(
                (com.nortavo.neighborfavor.runner.mvp.model.managers.NeighborhoodManager) SingletonComponentImpl.getNeighborhoodManagerProvider(singletonCImpl).get(),
                ViewModelCImpl.getBonusNeighborhoodsUseCase(viewModelCImpl),
                new com.nortavo.neighborfavor.runner.utils.ClockProvider(),
                new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapPolygonMapper(),
                ViewModelCImpl.getNeighborhoodFormatter(viewModelCImpl),
                ViewModelCImpl.getNeighborhoodMapUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.services.location.LocationService) SingletonComponentImpl.getLocationServiceProvider(singletonCImpl).get());
          case 5:
            return (T) new com.nortavo.neighborfavor.runner.feature.customCamera.CustomCameraViewModel(
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 6:
            return (T) new com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel(
                (CancelRepository) SingletonComponentImpl.getCancelRepositoryProvider(singletonCImpl).get(),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
          case 7:
            return (T) new com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.RunnerStatusViewModel(
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
          case 8:
            // The dispatcher goes through DispatcherModuleFactory.provideDispatcher on every
            // get(), not through a provider. Whether repeated calls hand back the same dispatcher
            // depends on that module method. Case 36 obtains its dispatcher the same way.
            return (T) new com.nortavo.neighborfavor.runner.chat.ChatViewModel(
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (AppEventBus) SingletonComponentImpl.getAppEventBusProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                (app.chat2.ChatManager) SingletonComponentImpl.getChatManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.UserSessionModel) SingletonComponentImpl.getUserSessionModelProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.chat.ChatRepository) SingletonComponentImpl.getChatRepositoryProvider(singletonCImpl).get(),
                DispatcherModuleFactory.provideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
          case 9:
            return (T) new com.nortavo.neighborfavor.runner.mvp.view.HomeViewModel(
                (com.nortavo.neighborfavor.runner.network.interactor.RunnerInteractor) SingletonComponentImpl.getRunnerInteractorProvider(singletonCImpl).get(),
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
          case 10:
            return (T) new com.nortavo.neighborfavor.runner.profile.ProfileViewModel(
                SingletonComponentImpl.getRunnerProfileUseCase(singletonCImpl),
                (userprofile.ProfileRepository) SingletonComponentImpl.getProfileRepositoryProvider(singletonCImpl).get(),
                (app.sync.SyncFacade) SingletonComponentImpl.getSyncFacadeProvider(singletonCImpl).get(),
                SingletonComponentImpl.getProfilePhotoUseCase(singletonCImpl),
                new com.nortavo.neighborfavor.runner.utils.PhoneNumberFormatter());
          case 11:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteIntroViewModel(
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
          case 12:
            return (T) new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel(
                (experiments.ExperimentalFeatureRepository) SingletonComponentImpl.getExperimentalFeatureRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                SingletonComponentImpl.getRunnerProfileUseCase(singletonCImpl),
                (feature.flags.FlagStore) SingletonComponentImpl.getFlagStoreProvider(singletonCImpl).get());
          case 13:
            // This is DranoTroViewModel2 from the mvvm.ui.favors package. Case 14 builds a
            // different class with a similar name, and the two are told apart only by the imports
            // at the top of the file.
            return (T) new DranoTroViewModel2(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                (AppEventBus) SingletonComponentImpl.getAppEventBusProvider(singletonCImpl).get(),
                ViewModelCImpl.getDranoTroUseCase(viewModelCImpl),
                (app.shop2.ShopFavorRepository) SingletonComponentImpl.getShopFavorRepositoryProvider(singletonCImpl).get(),
                (feature.flags.FlagStore) SingletonComponentImpl.getFlagStoreProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.utils.ImageLoader) SingletonComponentImpl.getImageLoaderProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor) SingletonComponentImpl.getConnectivityMonitorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
          case 14:
            // The DranoTroViewModel built here is the one imported from the view_models
            // package. It is also the only case that receives the application context, which comes
            // from the context module each time this runs.
            return (T) new DranoTroViewModel(
                appcontext.ApplicationContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.location.LocationService) SingletonComponentImpl.getLocationServiceProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager) SingletonComponentImpl.getLocationWarningManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.UserSessionModel) SingletonComponentImpl.getUserSessionModelProvider(singletonCImpl).get(),
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get(),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.network.interactor.RunnerInteractor) SingletonComponentImpl.getRunnerInteractorProvider(singletonCImpl).get(),
                SingletonComponentImpl.getFavorStatusUseCase(singletonCImpl),
                (feature.flags.FlagStore) SingletonComponentImpl.getFlagStoreProvider(singletonCImpl).get(),
                ViewModelCImpl.getFavorActionsUseCase(viewModelCImpl),
                ViewModelCImpl.getFavorTimelineUseCase(viewModelCImpl));
          case 15:
            // The local store is produced by calling LocalStoreFactory.provideLocalStore directly
            // on each construction. Case 51 does the same.
            return (T) new com.nortavo.neighborfavor.runner.feature.favor.models.FavorItemsViewModel(
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                LocalStoreFactory.provideLocalStore(SingletonComponentImpl.getLocalStoreModule(singletonCImpl)),
                (AppEventBus) SingletonComponentImpl.getAppEventBusProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor) SingletonComponentImpl.getConnectivityMonitorProvider(singletonCImpl).get());
          case 16:
            // This constructor takes no dependencies, so none of the scopes is consulted.
            return (T) new com.nortavo.neighborfavor.runner.feature.help.HelpViewModel();
          case 17:
            return (T) new com.nortavo.neighborfavor.runner.feature.help.HelpCenterViewModel(
                (FavorApp) SingletonComponentImpl.getFavorAppProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.network.interactor.RunnerInteractor) SingletonComponentImpl.getRunnerInteractorProvider(singletonCImpl).get(),
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.LegacyNeighborhoodsState) SingletonComponentImpl.getLegacyNeighborhoodsStateProvider(singletonCImpl).get());
          case 18:
            return (T) new com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel(
                ViewModelCImpl.getInboxUseCase(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                (AppEventBus) SingletonComponentImpl.getAppEventBusProvider(singletonCImpl).get());
          case 19:
            return (T) new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel(
                (experiments.ExperimentalFeatureRepository) SingletonComponentImpl.getExperimentalFeatureRepositoryProvider(singletonCImpl).get());
          case 20:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationViewModel(
                (com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationApi) SingletonComponentImpl.getInsulationApiProvider(singletonCImpl).get(),
                (prefs.AppPreferences) SingletonComponentImpl.getAppPreferencesProvider(singletonCImpl).get(),
                SingletonComponentImpl.getCredentialsRepository(singletonCImpl),
                SingletonComponentImpl.getCredentialDocumentsUseCase(singletonCImpl),
                ViewModelCImpl.getInsulationUploadUseCase(viewModelCImpl),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 21:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationUploadViewModel(
                ViewModelCImpl.getInsulationStatusUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 22:
            return (T) new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel(
                (userprofile.ProfileRepository) SingletonComponentImpl.getProfileRepositoryProvider(singletonCImpl).get(),
                (bank.BankAccountService) SingletonComponentImpl.getBankAccountServiceProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.RoutingNumberValidator(),
                new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.AccountNumberValidator(),
                new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.BankAccountErrorMapper(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 23:
            return (T) new com.nortavo.neighborfavor.runner.feature.login.LoginViewModel(
                ViewModelCImpl.getLoginUseCase(viewModelCImpl),
                ViewModelCImpl.getLoginInteractor(viewModelCImpl));
          case 24:
            return (T) new com.nortavo.neighborfavor.runner.feature.login.LoginOptionsViewModel(
                ViewModelCImpl.getLoginInteractor(viewModelCImpl));
          case 25:
            // The session-satisfaction use case comes from this scope, and the interactor comes
            // from the application-wide scope. Case 42 receives the same pair.
            return (T) new com.nortavo.neighborfavor.runner.feature.RunSessionViewModel(
                ViewModelCImpl.getMivaTraUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.MivaTraInteractor) SingletonComponentImpl.getMivaTraInteractorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.location.LocationService) SingletonComponentImpl.getLocationServiceProvider(singletonCImpl).get(),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),
                SingletonComponentImpl.getRunSessionUseCase(singletonCImpl),
                (experiments.ExperimentalFeatureRepository) SingletonComponentImpl.getExperimentalFeatureRepositoryProvider(singletonCImpl).get());
          case 26:
            // Two arguments here share the type state.SharedState. The active-neighborhood state
            // comes first, then the run-status state, with AccountManager and VehicleStore between
            // them. Only their position tells them apart, so reordering them still compiles but
            // wires the wrong state.
            return (T) new NeighborhoodOverlayViewModel(
                (com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager) SingletonComponentImpl.getRunStateManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.location.LocationService) SingletonComponentImpl.getLocationServiceProvider(singletonCImpl).get(),
                (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.network.interactor.NeighborhoodInteractor) SingletonComponentImpl.getNeighborhoodInteractorProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MapPolygonMapper(),
                SingletonComponentImpl.getNeighborhoodsRepository(singletonCImpl),
                ViewModelCImpl.getNeighborhoodMapUseCase(viewModelCImpl),
                SingletonComponentImpl.getHeatMapRepository(singletonCImpl),
                (feature.flags.FlagStore) SingletonComponentImpl.getFlagStoreProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.utils.ClockProvider(),
                ViewModelCImpl.getNeighborhoodOverlayUseCase(viewModelCImpl),
                ViewModelCImpl.getNeighborhoodHighlightUseCase(viewModelCImpl),
                SingletonComponentImpl.getMapSettingsUseCase(singletonCImpl),
                (com.nortavo.neighborfavor.runner.feature.run.data.RunDataRepository) SingletonComponentImpl.getRunDataRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelectionManager) SingletonComponentImpl.getNeighborhoodSelectionManagerProvider(singletonCImpl).get(),
                (state.SharedState) SingletonComponentImpl.getActiveNeighborhoodStateProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.model.VehicleStore) SingletonComponentImpl.getVehicleStoreProvider(singletonCImpl).get(),
                (state.SharedState) SingletonComponentImpl.getRunStatusStateProvider(singletonCImpl).get(),
                (zones.ZoneDataSource) SingletonComponentImpl.getZoneDataSourceProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
          case 27:
            // Three state.SharedState arguments appear here, in this order: run-status,
            // run-session, and, after the inbox use case, active-neighborhood. Their position is
            // the only thing that distinguishes them. The same run-status and active-neighborhood
            // providers feed case 26.
            return (T) new com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel(
                (com.nortavo.neighborfavor.runner.services.location.LocationService) SingletonComponentImpl.getLocationServiceProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.managers.NeighborhoodManager) SingletonComponentImpl.getNeighborhoodManagerProvider(singletonCImpl).get(),
                (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getNeighborhoodsUseCase(viewModelCImpl),
                ViewModelCImpl.getNeighborhoodRankingUseCase(viewModelCImpl),
                ViewModelCImpl.getNeighborhoodScheduleUseCase(viewModelCImpl),
                ViewModelCImpl.getNeighborhoodFilterUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager) SingletonComponentImpl.getRunStateManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.network.interactor.SettingsInteractor) SingletonComponentImpl.getSettingsInteractorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.network.interactor.RunnerInteractor) SingletonComponentImpl.getRunnerInteractorProvider(singletonCImpl).get(),
                SingletonComponentImpl.getNeighborhoodsRepository(singletonCImpl),
                ViewModelCImpl.getPauseManager(viewModelCImpl),
                ViewModelCImpl.getPauseStatusUseCase(viewModelCImpl),
                ViewModelCImpl.getRunStateUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.network.interactor.RunSessionInteractor) SingletonComponentImpl.getRunSessionInteractorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.UserSessionModel) SingletonComponentImpl.getUserSessionModelProvider(singletonCImpl).get(),
                (state.SharedState) SingletonComponentImpl.getRunStatusStateProvider(singletonCImpl).get(),
                (state.SharedState) SingletonComponentImpl.getRunSessionStateProvider(singletonCImpl).get(),
                ViewModelCImpl.getInboxUseCase(viewModelCImpl),
                (state.SharedState) SingletonComponentImpl.getActiveNeighborhoodStateProvider(singletonCImpl).get(),
                SingletonComponentImpl.getRunSessionUseCase(singletonCImpl),
                (com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelectionManager) SingletonComponentImpl.getNeighborhoodSelectionManagerProvider(singletonCImpl).get(),
                SingletonComponentImpl.getRunnerProfileUseCase(singletonCImpl),
                (com.nortavo.neighborfavor.runner.network.interactor.ScheduleInteractor) SingletonComponentImpl.getScheduleInteractorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.feature.run.data.RunDataRepository) SingletonComponentImpl.getRunDataRepositoryProvider(singletonCImpl).get());
          case 28:
            return (T) new com.nortavo.neighborfavor.runner.notifications.NotificationsViewModel(
                SingletonComponentImpl.getNotificationsRepository(singletonCImpl));
          case 29:
            // CardPresenter is supplied through the same switch as the view models. The unchecked
            // cast means nothing here checks its type against the T the caller expects.
            return (T) new com.nortavo.neighborfavor.runner.mvp.presenter.CardPresenter(
                ViewModelCImpl.getCardDetailsUseCase(viewModelCImpl),
                new runner.mappers.RunnerCardMapper());
          case 30:
            // This case and case 27 both call getPauseStatusUseCase, but each receives whatever
            // that helper returns for its own construction.
            return (T) new PauseFragmentViewModel(
                ViewModelCImpl.getPauseUseCase(viewModelCImpl),
                SingletonComponentImpl.getPauseRepository(singletonCImpl),
                (com.nortavo.neighborfavor.runner.network.interactor.RunSessionInteractor) SingletonComponentImpl.getRunSessionInteractorProvider(singletonCImpl).get(),
                ViewModelCImpl.getPauseStatusUseCase(viewModelCImpl));
          case 31:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteProgressViewModel(
                SingletonComponentImpl.getEliteRepository(singletonCImpl),
                SingletonComponentImpl.getCredentialsAnalytics(singletonCImpl),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                SingletonComponentImpl.getEliteAnalytics(singletonCImpl),
                SingletonComponentImpl.getEliteEligibilityUseCase(singletonCImpl));
          case 32:
            // The profile state comes from the same provider that case 41 uses, so any sharing
            // between the two depends on that provider.
            return (T) new com.nortavo.neighborfavor.runner.profile.EditProfileViewModel(
                (state.SharedState) SingletonComponentImpl.getProfileStateProvider(singletonCImpl).get(),
                (userprofile.ProfileRepository) SingletonComponentImpl.getProfileRepositoryProvider(singletonCImpl).get(),
                SingletonComponentImpl.getRunnerProfileUseCase(singletonCImpl),
                SingletonComponentImpl.getProfilePhotoUseCase(singletonCImpl),
                SingletonComponentImpl.getProfileBadgesUseCase(singletonCImpl),
                new com.nortavo.neighborfavor.runner.utils.PhoneNumberFormatter());
          case 33:
            return (T) new com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel(
                (promo.PromoRepository) SingletonComponentImpl.getPromoRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 34:
            return (T) new com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel(
                (promo.PromoRepository) SingletonComponentImpl.getPromoRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 35:
            return (T) new com.nortavo.neighborfavor.runner.feature.runnerReceipt.RunnerReceiptViewModel(
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                ViewModelCImpl.getReceiptUseCase(viewModelCImpl),
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 36:
            // OrderItemMapper is created fresh per instance, and the dispatcher comes from the
            // module call, as in case 8.
            return (T) new com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptItemsViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                new OrderItemMapper(),
                DispatcherModuleFactory.provideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
          case 37:
            return (T) new com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.AuthenticationViewModel(
                (LoginRepository) SingletonComponentImpl.getLoginRepositoryProvider(singletonCImpl).get());
          case 38:
            return (T) new com.nortavo.neighborfavor.runner.mvp.view.MapViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor) SingletonComponentImpl.getConnectivityMonitorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.location.LocationService) SingletonComponentImpl.getLocationServiceProvider(singletonCImpl).get());
          case 39:
            // RunViewModel and NeighborhoodsViewModel (case 27) both get RunStateManager from the
            // same provider and call the same getRunStateUseCase helper.
            return (T) new com.nortavo.neighborfavor.runner.feature.run.RunViewModel(
                (com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager) SingletonComponentImpl.getRunStateManagerProvider(singletonCImpl).get(),
                ViewModelCImpl.getRunStateUseCase(viewModelCImpl),
                ViewModelCImpl.getPauseUseCase(viewModelCImpl),
                (AppEventBus) SingletonComponentImpl.getAppEventBusProvider(singletonCImpl).get());
          case 40:
            return (T) new com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardDetailsViewModel(
                ViewModelCImpl.getRunnerCardRepository(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                new app.cardinput.RunnerCardBuilder());
          case 41:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteStatusViewModel(
                SingletonComponentImpl.getEliteRepository(singletonCImpl),
                (state.SharedState) SingletonComponentImpl.getProfileStateProvider(singletonCImpl).get(),
                SingletonComponentImpl.getRunnerProfileUseCase(singletonCImpl),
                (userprofile.ProfileRepository) SingletonComponentImpl.getProfileRepositoryProvider(singletonCImpl).get(),
                SingletonComponentImpl.getEliteStatusUseCase(singletonCImpl),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                SingletonComponentImpl.getProfileBadgesUseCase(singletonCImpl),
                SingletonComponentImpl.getEliteRewardsUseCase(singletonCImpl),
                SingletonComponentImpl.getEliteBenefitsUseCase(singletonCImpl),
                SingletonComponentImpl.getEliteAnalytics(singletonCImpl),
                SingletonComponentImpl.getEliteEligibilityUseCase(singletonCImpl));
          case 42:
            return (T) new com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel(
                ViewModelCImpl.getMivaTraUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.coroutines.CoroutineDispatchers) SingletonComponentImpl.getCoroutineDispatchersProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.MivaTraInteractor) SingletonComponentImpl.getMivaTraInteractorProvider(singletonCImpl).get());
          case 43:
            return (T) new com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.CredentialsShopViewModel(
                SingletonComponentImpl.getCredentialDocumentsUseCase(singletonCImpl),
                SingletonComponentImpl.getCredentialsAnalytics(singletonCImpl),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 44:
            // Cases 44 to 49 all take ShopSession, ShopOrderRepository, CartRepository and
            // ShopAnalytics from the same application-wide providers. Any state those objects hold
            // is shared across checkout steps only as far as those providers return the same
            // instance.
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.CheckoutViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopSession) SingletonComponentImpl.getShopSessionProvider(singletonCImpl).get(),
                (app.shop2.ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(),
                new checkout.mapping.CheckoutStateMapper(),
                (cart.CartRepository) SingletonComponentImpl.getCartRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getShopCartUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopAnalytics) SingletonComponentImpl.getShopAnalyticsProvider(singletonCImpl).get(),
                ViewModelCImpl.getCheckoutAnalyticsUseCase(viewModelCImpl));
          case 45:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.CheckoutAddressViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopSession) SingletonComponentImpl.getShopSessionProvider(singletonCImpl).get(),
                ViewModelCImpl.getShippingAddressUseCase(viewModelCImpl),
                ViewModelCImpl.getShopOrderUseCase(viewModelCImpl),
                ViewModelCImpl.getAddressValidationUseCase(viewModelCImpl),
                (app.shop2.ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(),
                (cart.CartRepository) SingletonComponentImpl.getCartRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopAnalytics) SingletonComponentImpl.getShopAnalyticsProvider(singletonCImpl).get(),
                ViewModelCImpl.getCheckoutAddressAnalyticsUseCase(viewModelCImpl));
          case 46:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.CheckoutPaymentViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopSession) SingletonComponentImpl.getShopSessionProvider(singletonCImpl).get(),
                (cart.CartPricingService) SingletonComponentImpl.getCartPricingServiceProvider(singletonCImpl).get(),
                (cart.CartRepository) SingletonComponentImpl.getCartRepositoryProvider(singletonCImpl).get(),
                (app.shop2.ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopAnalytics) SingletonComponentImpl.getShopAnalyticsProvider(singletonCImpl).get(),
                ViewModelCImpl.getCheckoutPaymentAnalyticsUseCase(viewModelCImpl));
          case 47:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.CheckoutReviewViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopSession) SingletonComponentImpl.getShopSessionProvider(singletonCImpl).get(),
                (app.shop2.ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getPlaceOrderUseCase(viewModelCImpl),
                ViewModelCImpl.getOrderSummaryUseCase(viewModelCImpl),
                ViewModelCImpl.getShopOrderUseCase(viewModelCImpl),
                ViewModelCImpl.getShopCartUseCase(viewModelCImpl),
                (cart.CartRepository) SingletonComponentImpl.getCartRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopAnalytics) SingletonComponentImpl.getShopAnalyticsProvider(singletonCImpl).get(),
                ViewModelCImpl.getCheckoutReviewAnalyticsUseCase(viewModelCImpl));
          case 48:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShopItemDetailsViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (app.shop2.ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getShopItemUseCase(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopSession) SingletonComponentImpl.getShopSessionProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShopItemDetailsMapper(),
                ViewModelCImpl.getShopItemVariantsUseCase(viewModelCImpl),
                ViewModelCImpl.getShopItemAnalyticsUseCase(viewModelCImpl),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.VariantSelectionUseCase(),
                ViewModelCImpl.getShopItemAvailabilityUseCase(viewModelCImpl),
                (feature.flags.FlagStore) SingletonComponentImpl.getFlagStoreProvider(singletonCImpl).get(),
                (cart.CartRepository) SingletonComponentImpl.getCartRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopAnalytics) SingletonComponentImpl.getShopAnalyticsProvider(singletonCImpl).get());
          case 49:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShopListViewModel(
                (app.shop2.ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                ViewModelCImpl.getShopListUseCase(viewModelCImpl),
                (app.shop2.ShopFavorRepository) SingletonComponentImpl.getShopFavorRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopSession) SingletonComponentImpl.getShopSessionProvider(singletonCImpl).get(),
                ViewModelCImpl.getShopListAnalyticsUseCase(viewModelCImpl),
                (cart.CartRepository) SingletonComponentImpl.getCartRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getShopCartUseCase(viewModelCImpl),
                (feature.flags.FlagStore) SingletonComponentImpl.getFlagStoreProvider(singletonCImpl).get(),
                (prefs.AppPreferences) SingletonComponentImpl.getAppPreferencesProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopAnalytics) SingletonComponentImpl.getShopAnalyticsProvider(singletonCImpl).get());
          case 50:
            // The only case that uses the activity-retained scope. It passes that scope's
            // lifecycle instead of the Lifecycle provider that case 2 reads from the
            // application-wide scope.
            return (T) new com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel(
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                ActivityRetainedCImpl.activityRetainedLifecycle(activityRetainedCImpl),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (cart.CartSyncService) SingletonComponentImpl.getCartSyncServiceProvider(singletonCImpl).get());
          case 51:
            // The dynamic sync coordinator and the sync facade are separate dependencies, both
            // taken from application-wide providers. Case 10 uses the same SyncFacade provider.
            return (T) new com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel(
                (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get(),
                (app.sync.SyncFacade) SingletonComponentImpl.getSyncFacadeProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (feature.flags.FlagStore) SingletonComponentImpl.getFlagStoreProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.UserSessionModel) SingletonComponentImpl.getUserSessionModelProvider(singletonCImpl).get(),
                LocalStoreFactory.provideLocalStore(SingletonComponentImpl.getLocalStoreModule(singletonCImpl)),
                SingletonComponentImpl.getRunSessionUseCase(singletonCImpl),
                SingletonComponentImpl.getCredentialsRepository(singletonCImpl),
                SingletonComponentImpl.getCredentialStatusUseCase(singletonCImpl),
                SingletonComponentImpl.getUserSettingsRepository(singletonCImpl),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 52:
            return (T) new com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel(
                (com.nortavo.neighborfavor.runner.model.VehicleStore) SingletonComponentImpl.getVehicleStoreProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.network.interactor.SettingsInteractor) SingletonComponentImpl.getSettingsInteractorProvider(singletonCImpl).get());
          case 53:
            return (T) new com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerificationViewModel(
                ViewModelCImpl.getVerificationUseCase(viewModelCImpl));
          // Reached only when id has no case above. The error carries the id, so a mismatched id
          // fails immediately with that value, and no view model is built.
          default:
            // An AssertionError is thrown rather than returning null, so a caller can never
            // receive a missing view model from this provider.
            throw new AssertionError(id);
        }
      }
    }

  }
}
