package com.nortavo.neighborfavor.runner.base;

import androidx.lifecycle.SavedStateHandle;
import appcontext.AppContextFactory;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorProgressionCtaUseCase;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel;
import com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel;
import com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel;
import com.nortavo.neighborfavor.runner.feature.help.HelpViewModel;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxPresenter;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxService;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel;
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel;
import com.nortavo.neighborfavor.runner.feature.login.LoginViewModel;
import com.nortavo.neighborfavor.runner.feature.pause.PauseController;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.pause.PauseManager;
import com.nortavo.neighborfavor.runner.feature.pause.PauseRepository;
import com.nortavo.neighborfavor.runner.feature.pause.PauseRequestHandler;
import com.nortavo.neighborfavor.runner.feature.run.domain.usecase.RunUseCase;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.GetHotSpotsUseCase;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.RefreshHotSpotsUseCase;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayPresenter;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayUseCase;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel;
import com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationCredentialsPresenter;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationPresenter;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.PaymentUseCase;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShopCheckoutUseCase;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShoppingDetailsUseCase;
import com.nortavo.neighborfavor.runner.fraud.FraudEventReporter;
import com.nortavo.neighborfavor.runner.model.manager.FTUEManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SecurityStateManager;
import com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFTUERepository;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.service.CheckoutFTUEService;
import com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel;
import com.nortavo.neighborfavor.runner.profile.EditProfileViewModel;
import com.nortavo.neighborfavor.runner.profile.ProfileViewModel;
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper;
import dagger.internal.Provider;
import favorflow.FavorsFlowHelper;
import fraudnet.FraudEventNetworkService;
import lifecycle.ViewModelLifecycleHandle;
import app.flow.AppScope;
import session.UserSession;
import app.shop2.ShopOrderRepository;
import store.CachedStore;

/**
 * Top-level holder for the component implementations; it has no state of its own, and the nested
 * component below does all of the wiring.
 */
public final class DaggerAppComponent {

    // View-model component: holds the view-model providers and builds their per-view-model dependencies.
    private static final class ViewModelCImpl extends BaseViewModelComponent {
        /**
         * Each provider field is assigned exactly once, in one of the initialize methods, and is
         * null until then; reading one earlier yields null instead of a view model.
         */
        private Provider<ActivateCardViewModel> activateCardViewModelProvider;
        private Provider<AnnouncementViewModel> announcementsViewModelProvider;
        private Provider<AssignmentFragmentViewModel> assignmentFragmentViewModelProvider;
        private Provider<BatchingOverviewViewModel> batchingOverviewViewModelProvider;
        private Provider<BonusNeighborhoodListViewModel> bonusNeighborhoodListViewModelProvider;
        private Provider<CameraViewModel> cameraViewModelProvider;
        private Provider<CancelViewModel> cancelViewModelProvider;
        private Provider<ChangeNumberViewModel> changeNumberViewModelProvider;
        private Provider<ChatChannelViewModel2> chatChannelViewModelProvider;
        private Provider<CheckoutFlowViewModel> checkoutFlowViewModelProvider;
        private Provider<EditProfileViewModel> editProfileViewModelProvider;
        private Provider<RunnerBenefitsViewModel> eliteRunnerBenefitsViewModelProvider;
        private Provider<ExperimentalFeaturesViewModel> experimentalFeaturesViewModelProvider;
        private Provider<DranoTroViewModel2> dranoTroViewModelNewProvider;
        private Provider<DranoTroViewModel> dranoTroViewModelProvider;
        private Provider<FavorListViewModel> favorListViewModelProvider;
        private Provider<HelpTopicsViewModel> helpTopicsViewModelProvider;
        private Provider<HelpViewModel> helpViewModelProvider;
        private Provider<InboxViewModel> inboxViewModelProvider;
        private Provider<IncludedFeaturesViewModel> includedFeaturesViewModelProvider;
        private Provider<InsulationImageCaptureViewModel> insulationImageCaptureViewModelProvider;
        private Provider<InsulationVerificationViewModel> insulationVerificationStatusViewModelProvider;
        private Provider<LinkBankAccountViewModel> linkBankAccountViewModelProvider;
        private Provider<LoginMfaViewModel> loginMfaViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<NavigationActivityViewModel> navigationActivityViewModelProvider;
        private Provider<NeighborhoodOverlayViewModel> neighborhoodOverlayViewModelProvider;
        private Provider<NeighborhoodViewModel> neighborhoodViewModelProvider;
        private Provider<NotificationWarningsViewModel> notificationWarningsViewModelProvider;
        private Provider<OnboardingViewModel> onboardingViewModelProvider;
        private Provider<PauseFragmentViewModel> pauseFragmentViewModelProvider;
        private Provider<PerformanceMetricViewModel> performanceMetricViewModelProvider;
        private Provider<ProfileViewModel> profileViewModelProvider;
        /**
         * Points at this instance so it can be passed to SwitchingProvider alongside the other two
         * components in the same argument shape.
         */
        private final ViewModelCImpl viewModelCImpl = this;
        /**
         * Every long-lived dependency below is fetched through this component's providers, so the
         * view-model component never owns those objects.
         */
        private final SingletonComponentImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Held unchanged for the life of this component and exposed through getSavedStateHandle,
         * so every view model built here sees the same handle.
         */
        private final SavedStateHandle savedStateHandle;

        /**
         * Builds a new PauseController on every call; two calls give two controllers that share
         * only whatever the pause repository and security-state providers return.
         */
        private PauseController pauseController() {
            // Each cast must match the constructor parameter type; a provider yielding another
            // type fails with ClassCastException when this runs, not at compile time.
            return new PauseController((PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl)
                    .get(),
                    (SecurityStateManager) SingletonComponentImpl.getSecurityStateManagerProvider(singletonCImpl).get());
        }

        /**
         * Static accessors like this one let code outside this class reach the private factory
         * methods. Each call returns a freshly constructed object, not a cached one.
         */
        static PauseController getPauseController(ViewModelCImpl viewModel) {
            return viewModel.pauseController();
        }

        /**
         * The shopping-details, payment and shop-checkout use cases are all built on the same
         * ShopOrderRepository provider, so they see one order source.
         */
        private ShoppingDetailsUseCase shoppingDetailsUseCase() {
            return new ShoppingDetailsUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl)
                    .get());
        }

        static ShoppingDetailsUseCase getShoppingDetailsUseCase(ViewModelCImpl viewModel) {
            return viewModel.shoppingDetailsUseCase();
        }

        private FraudEventReporter fraudEventReporter() {
            // The app scope handed in here bounds any work the reporter starts; it comes from the
            // singleton component, not from this view-model component.
            return new FraudEventReporter((FraudEventNetworkService) SingletonComponentImpl.getFraudEventNetworkServiceProvider(singletonCImpl).get(),
                    (UserSession) SingletonComponentImpl.getUserSessionProvider(singletonCImpl).get(), (AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());
        }

        static FraudEventReporter getFraudEventReporter(ViewModelCImpl viewModel) {
            return viewModel.fraudEventReporter();
        }

        /**
         * Combines the favor and trip assignment interactors; both come from singleton providers,
         * and only the manager wrapping them is new per call.
         */
        private AssignmentManager assignmentManager() {
            return new AssignmentManager((FavorAssignmentInteractor) SingletonComponentImpl.getFavorAssignmentInteractorProvider(singletonCImpl)
                    .get(),
                    (TripAssignmentInteractor) SingletonComponentImpl.getTripAssignmentInteractorProvider(singletonCImpl).get());
        }

        private FavorsFlowHelper favorsFlowHelper() {
            // Calls fraudEventReporter() directly, so each helper gets its own new reporter,
            // separate from any returned by getFraudEventReporter.
            return new FavorsFlowHelper((FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), fraudEventReporter(), (AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());
        }

        private PaymentUseCase paymentUseCase() {
            return new PaymentUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl)
                    .get());
        }

        private NeighborhoodOverlayUseCase neighborhoodOverlayUseCase() {
            // Uses the overlay store; NeighborhoodOverlayPresenter and RunUseCase take other
            // CachedStore providers. All share the CachedStore type, so the compiler will not
            // catch a swapped provider. A new DateTimeHelper is created per call.
            return new NeighborhoodOverlayUseCase((CachedStore) SingletonComponentImpl.getOverlayStoreProvider(singletonCImpl)
                    .get(), new DateTimeHelper());
        }

        private CheckoutFTUERepository checkoutFTUERepository() {
            // Each call also builds a new FTUEManager, so two repositories never share a manager
            // instance even though the store and Gson behind it come from the singleton side.
            return new CheckoutFTUERepository(ftueManager(),
                    (CheckoutFTUEService) SingletonComponentImpl.getCheckoutFTUEServiceProvider(singletonCImpl).get(),
                    (PreferencesManager) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
        }

        private FTUEManager ftueManager() {
            // The FTUE store is read through a plain accessor rather than a provider, so no cast
            // is applied to it, unlike the Gson instance next to it.
            return new FTUEManager(SingletonComponentImpl.getFtueStore(singletonCImpl),
                    (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
        }

        static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModel) {
            return viewModel.savedStateHandle;
        }

        /**
         * Takes the same two dependencies as pauseController(), but the two factories return
         * different types and share no instance.
         */
        private PauseManager pauseManager() {
            return new PauseManager((PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl)
                    .get(),
                    (SecurityStateManager) SingletonComponentImpl.getSecurityStateManagerProvider(singletonCImpl).get());
        }

        static AssignmentManager getAssignmentManager(ViewModelCImpl viewModel) {
            return viewModel.assignmentManager();
        }

        private FavorProgressionCtaUseCase favorProgressionCtaUseCase() {
            // The progression CTA helper is passed straight through; the use case adds no other
            // dependency.
            return new FavorProgressionCtaUseCase(getProgressionCtaHelper());
        }

        static FavorsFlowHelper getFavorsFlowHelper(ViewModelCImpl viewModel) {
            return viewModel.favorsFlowHelper();
        }

        private InsulationCredentialsPresenter insulationCredentialsPresenter() {
            // Receives the application context from the context module, not an activity context,
            // so the presenter can outlive any single screen without holding one.
            return new InsulationCredentialsPresenter(AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
        }

        static PaymentUseCase getPaymentUseCase(ViewModelCImpl viewModel) {
            return viewModel.paymentUseCase();
        }

        private RunUseCase runUseCase() {
            // Reads from the run store; keep this distinct from the overlay and neighborhood
            // stores used elsewhere in this class.
            return new RunUseCase((CachedStore) SingletonComponentImpl.getRunStoreProvider(singletonCImpl)
                    .get());
        }

        static NeighborhoodOverlayUseCase getNeighborhoodOverlayUseCase(ViewModelCImpl viewModel) {
            return viewModel.neighborhoodOverlayUseCase();
        }

        private GetHotSpotsUseCase getHotSpotsUseCase() {
            // GetHotSpotsUseCase and RefreshHotSpotsUseCase read the same HotSpotRepository
            // provider, so a refresh through one is visible to reads through the other when that
            // provider returns a shared repository.
            return new GetHotSpotsUseCase((HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl)
                    .get());
        }

        static CheckoutFTUERepository getCheckoutFTUERepository(ViewModelCImpl viewModel) {
            return viewModel.checkoutFTUERepository();
        }

        private RefreshHotSpotsUseCase refreshHotSpotsUseCase() {
            return new RefreshHotSpotsUseCase((HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl)
                    .get());
        }

        static PauseManager getPauseManager(ViewModelCImpl viewModel) {
            return viewModel.pauseManager();
        }

        private NeighborhoodOverlayPresenter neighborhoodOverlayPresenter() {
            // Reads from the neighborhood store, not the overlay store that
            // NeighborhoodOverlayUseCase reads, despite the shared overlay naming.
            return new NeighborhoodOverlayPresenter((CachedStore) SingletonComponentImpl.getNeighborhoodStoreProvider(singletonCImpl)
                    .get());
        }

        static FavorProgressionCtaUseCase getFavorProgressionCtaUseCase(ViewModelCImpl viewModel) {
            return viewModel.favorProgressionCtaUseCase();
        }

        private ShopCheckoutUseCase shopCheckoutUseCase() {
            return new ShopCheckoutUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl)
                    .get());
        }

        static InsulationCredentialsPresenter getInsulationCredentialsPresenter(ViewModelCImpl viewModel) {
            return viewModel.insulationCredentialsPresenter();
        }

        private InboxPresenter inboxPresenter() {
            // The inbox service is the presenter's only dependency; the presenter itself is new
            // per call.
            return new InboxPresenter((InboxService) SingletonComponentImpl.getInboxServiceProvider(singletonCImpl).get());
        }

        static RunUseCase getRunUseCase(ViewModelCImpl viewModel) {
            return viewModel.runUseCase();
        }

        // Switching-provider ids 0-24.
        private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycleHandle lifecycleParam) {
            // The three component arguments are the same for every provider, so the trailing
            // integer is the only thing that tells them apart. Each id must be unique and stay
            // tied to the same view model, or a request returns the wrong type.
            activateCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            announcementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            assignmentFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            batchingOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            bonusNeighborhoodListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            cameraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            cancelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            changeNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            chatChannelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            checkoutFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            eliteRunnerBenefitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            experimentalFeaturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            dranoTroViewModelNewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            dranoTroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            favorListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            helpTopicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            helpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            inboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            includedFeaturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            // Ids continue in steps of one with no gaps; a new view model takes the next free id
            // after the current highest, 53.
            insulationImageCaptureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                    20);
            insulationVerificationStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 21);
            linkBankAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            loginMfaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        }

        static GetHotSpotsUseCase getGetHotSpotsUseCase(ViewModelCImpl viewModel) {
            return viewModel.getHotSpotsUseCase();
        }

        // Switching-provider ids 25-49.
        private void initialize2(SavedStateHandle savedStateHandleParam, ViewModelLifecycleHandle lifecycleParam) {
            // Continues the numbering from the first batch without restarting; the three batches
            // together must cover every id once.
            navigationActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            neighborhoodOverlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            neighborhoodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            notificationWarningsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            pauseFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            performanceMetricViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            // Fields set from here on are still assigned by id just like the earlier ones, so the
            // same uniqueness rule applies.
            promoDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            promoListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            receiptFTUEViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            receiptSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            returnFavorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            runViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            runnerCardManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            runnerMetricsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            mivaTraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            shopCredentialOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                    43);
            shoppingAuditPrepViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            shoppingAuditRestrictedItemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 45);
            shoppingAuditSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            shoppingAuditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            shoppingItemDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            shoppingListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
        }

        static RefreshHotSpotsUseCase getRefreshHotSpotsUseCase(ViewModelCImpl viewModel) {
            return viewModel.refreshHotSpotsUseCase();
        }

        // Switching-provider ids 50-53.
        private void initialize3(SavedStateHandle savedStateHandleParam, ViewModelLifecycleHandle lifecycleParam) {
            // The last batch holds only four ids; new providers can be appended here as long as
            // the id sequence stays contiguous.
            shoppingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            userSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            vehicleSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
            verifyNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
        }

        static NeighborhoodOverlayPresenter getNeighborhoodOverlayPresenter(ViewModelCImpl viewModel) {
            return viewModel.neighborhoodOverlayPresenter();
        }

        private InsulationPresenter insulationPresenter() {
            // All three insulation collaborators come from plain singleton accessors instead of
            // providers, so no casts are involved.
            return new InsulationPresenter(SingletonComponentImpl.getInsulationUploadUseCase(singletonCImpl),
                    SingletonComponentImpl.getInsulationStatusUseCase(singletonCImpl), SingletonComponentImpl.getInsulationPropertyService(singletonCImpl));
        }

        static ShopCheckoutUseCase getShopCheckoutUseCase(ViewModelCImpl viewModel) {
            return viewModel.shopCheckoutUseCase();
        }

        private PauseRequestHandler pauseRequestHandler() {
            // Pairs the pause repository with the active-runner interactor; like the other
            // factories here, it builds a new handler on every call.
            return new PauseRequestHandler((PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl)
                    .get(), (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
        }
    }
}
