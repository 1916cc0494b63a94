package com.nortavo.neighborfavor.runner.base;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import android.app.Service;

import androidx.lifecycle.SavedStateHandle;
import bankaccountnav.BankAccountNavigatorFactory;
import batchingnav.BatchingNavigatorFactory;
import betaprogramnav.BetaProgramNavigatorFactory;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.ShopExperienceUseCase;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingDetailsAnalyticsTracker;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListAnalyticsTracker;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService;
import com.nortavo.neighborfavor.runner.services.geofence.GeofenceTransitionsJobIntentService;
import com.nortavo.neighborfavor.runner.services.location.FavorLocationService;
import com.nortavo.neighborfavor.runner.tools.navigation.FeatureNavigator;
import dagger.internal.Provider;
import helpnav.HelpNavigatorFactory;
import languagenav.LanguageNavigatorFactory;
import promosnav.PromosNavigatorFactory;
import shopanalytics.ShoppingAuditAnalyticsTracker;
import shopanalytics.ShoppingAuditPrepAnalyticsTracker;
import shopanalytics.ShoppingAuditSuccessAnalyticsTracker;
import shopanalytics.ShoppingListEventsTracker;
import shopapi.ShopApi;
import shopaudit.AuditItemMapper;
import shopdata.FavorRepository;
import app.shop2.ShopOrderRepository;
import shopdetails.ItemDetailsListMapper;
import shopdetails.ItemDetailsStateFactory;
import shoplist.ShopListItemMapper;
import shopnav.ShopApiFactory;
import shopnav.ShopNavigatorFactory;

/**
 * Holds the component implementations as nested classes. Each one keeps a reference to the
 * singleton component and builds its bindings by pulling shared instances from that component's
 * providers.
 */
public final class DaggerAppComponent {

  /**
   * Service-scoped component. It keeps only the singleton component, so anything injected into a
   * service comes from singleton providers or is built fresh.
   */
  private static final class ServiceCImpl extends ServiceComponent {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each override forwards to the matching inject...2 method, so the public entry points stay
     * fixed while the member-injection logic lives in one place per service type.
     */
    @Override
    public void injectFavorLocationService(FavorLocationService service) {
      injectFavorLocationService2(service);
    }

    @Override
    public void injectPushNotificationListenerService(PushNotificationListenerService service) {
      injectPushNotificationListenerService2(service);
    }

    @Override
    public void injectGeofenceTransitionsJobIntentService(GeofenceTransitionsJobIntentService service) {
      injectGeofenceTransitionsJobIntentService2(service);
    }
  }

  /**
   * Activity-retained component. It owns the feature navigators and the single lifecycle provider
   * that the retained scope hands out through b().
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * A field initializer runs before the constructor body, so this reference is already set when
     * initialize() passes it to SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule settingsNavigationModule;

    /**
     * The static accessors take the component as an argument so sibling nested classes can reach
     * the private factory methods below. Each call builds a new navigator and does not reuse an
     * earlier one.
     */
    static FeatureNavigator getBatchingNavigator(ActivityRetainedCImpl component) {
      return component.batchingNavigator();
    }

    static FeatureNavigator getExperimentalFeaturesNavigator(ActivityRetainedCImpl component) {
      return component.experimentalFeaturesNavigator();
    }

    static FeatureNavigator getHelpNavigator(ActivityRetainedCImpl component) {
      return component.helpNavigator();
    }

    static FeatureNavigator getLanguagePickerNavigator(ActivityRetainedCImpl component) {
      return component.languagePickerNavigator();
    }

    static FeatureNavigator getLinkBankAccountNavigator(ActivityRetainedCImpl component) {
      return component.linkBankAccountNavigator();
    }

    static FeatureNavigator getPromosNavigator(ActivityRetainedCImpl component) {
      return component.promosNavigator();
    }

    static FeatureNavigator getUserSettingsNavigator(ActivityRetainedCImpl component) {
      return component.userSettingsNavigator();
    }

    static FeatureNavigator getShopNavigator(ActivityRetainedCImpl component) {
      return component.shopNavigator();
    }

    static ShopApi getShopApi(ActivityRetainedCImpl component) {
      return component.shopApi();
    }

    /**
     * Called only from the constructor. It must run after singletonCImpl is assigned, because the
     * SwitchingProvider built here copies the field's value at construction time. Run earlier,
     * that copy would stay null.
     */
    private void initialize(
        com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule settingsNavigationModuleParam,
        SavedStateHandleHolder holder) {
      // The lifecycle provider is created once per retained component with switch id 0. b()
      // depends on this field being set, so it must not be called before initialize() finishes.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Every call wraps a newly constructed BatchingNavigatorImpl, and the other navigator methods
     * below do the same with their own impl. Navigators from separate calls are therefore distinct
     * objects.
     */
    private FeatureNavigator batchingNavigator() {
      return BatchingNavigatorFactory.provideNavigator(new com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingNavigatorImpl());
    }

    private FeatureNavigator experimentalFeaturesNavigator() {
      return BetaProgramNavigatorFactory.provideNavigator(new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesNavigatorImpl());
    }

    private FeatureNavigator helpNavigator() {
      return HelpNavigatorFactory.provideNavigator(new com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpNavigatorImpl());
    }

    private FeatureNavigator languagePickerNavigator() {
      return LanguageNavigatorFactory.provideNavigator(new com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerNavigatorImpl());
    }

    private FeatureNavigator linkBankAccountNavigator() {
      return BankAccountNavigatorFactory.provideNavigator(new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountNavigatorImpl());
    }

    private FeatureNavigator promosNavigator() {
      return PromosNavigatorFactory.provideNavigator(new com.nortavo.neighborfavor.runner.features.promos.ui.impl.PromosNavigatorImpl());
    }

    /**
     * This is the only navigator that needs a module instance. It uses the
     * settingsNavigationModule stored by the constructor, which must be assigned before anything
     * calls this method.
     */
    private FeatureNavigator userSettingsNavigator() {
      return com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigatorFactory.provideNavigator(settingsNavigationModule,
          new com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsNavigatorImpl());
    }

    private FeatureNavigator shopNavigator() {
      return ShopNavigatorFactory.provideNavigator(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopNavigatorImpl());
    }

    private ShopApi shopApi() {
      return ShopApiFactory.provideShopApi(shopApiImpl());
    }

    /**
     * The repository comes from the singleton provider. Every ShopApiImpl built here therefore
     * shares one ShopOrderRepository, even though the ShopApiImpl itself is new on each call. The
     * cast is needed because the provider accessor does not carry the concrete type.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopApiImpl shopApiImpl() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopApiImpl((ShopOrderRepository) SingletonCImpl.getShopOrderRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Returns a new activity builder on every call. Each builder is tied to this retained
     * component, so activities created under it share its navigators' scope.
     */
    @Override
    public ActivityComponentBuilder a() {
      return new DaggerAppComponent.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle b() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Field assignment comes before initialize() on purpose; see the note on initialize().
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule settingsNavigationModuleParam,
        SavedStateHandleHolder holder) {
      this.singletonCImpl = singletonCImpl;
      this.settingsNavigationModule = settingsNavigationModuleParam;
      initialize(settingsNavigationModuleParam, holder);
    }

    // The id selects which binding this provider creates.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined. A provider constructed with any other id fails with an
        // AssertionError carrying that id, so a new binding needs both a new case here and a
        // matching id where the provider is created.
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * ViewModel-scoped component. It is created per SavedStateHandle and keeps references to both
   * parent components, which its bindings use to reach singleton repositories, services and
   * analytics.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final SavedStateHandle savedStateHandle;

    /**
     * Like the retained component, this self-reference is set by a field initializer before the
     * constructor body runs.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel> dranoTroViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel> bonusNeighborhoodListViewModelProvider;

    private Provider<DranoTroViewModel2> dranoTroViewModelNewProvider;

    private Provider<NeighborhoodOverlayViewModel> neighborhoodOverlayViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel> announcementsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel> neighborhoodViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel> runnerMetricsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel> eliteRunnerBenefitsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel> performanceMetricViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel> promoListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel> navigationActivityViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel> receiptSummaryViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel> mivaTraViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel> favorListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel> verifyNumberViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel> changeNumberViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.login.LoginViewModel> loginViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel> loginMfaViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel> shopCredentialOverviewViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel> cancelViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel> onboardingViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel> batchingOverviewViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel> runnerCardManagementViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel> activateCardViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.RunViewModel> runViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel> includedFeaturesViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel> experimentalFeaturesViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel> shoppingViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel> vehicleSettingsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel> shoppingItemDetailsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel> promoDetailsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.help.HelpViewModel> helpViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel> shoppingAuditViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel> shoppingAuditSuccessViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel> shoppingListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel> linkBankAccountViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel> userSettingsViewModelProvider;

    private Provider<PauseFragmentViewModel> pauseFragmentViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2> chatChannelViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.profile.ProfileViewModel> profileViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel> assignmentFragmentViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFtueViewModel> receiptFTUEViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel> shoppingAuditPrepViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel> returnFavorViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel> checkoutFlowViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel> inboxViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel> notificationWarningsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.profile.EditProfileViewModel> editProfileViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel> cameraViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel> insulationImageCaptureViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel> insulationVerificationStatusViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel> shoppingAuditRestrictedItemsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel> helpTopicsViewModelProvider;

    /**
     * The static get... methods below let other nested classes call this component's private
     * factory methods. Every call returns a newly built object, not a cached one.
     */
    static com.nortavo.neighborfavor.runner.network.repository.RunnerRepository getRunnerRepository(ViewModelCImpl component) {
      return component.runnerRepository();
    }

    /**
     * AuditItemMapper, ItemDetailsStateFactory and ShopListItemMapper each create their own
     * ShopItemMapper, so no mapper instance is shared between them.
     */
    private AuditItemMapper auditItemMapper() {
      return new AuditItemMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.CheckoutUseCase getCheckoutUseCase(ViewModelCImpl component) {
      return component.checkoutUseCase();
    }

    /**
     * The repository is the singleton one, while the use case and its state mapper are rebuilt on
     * every call.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditUseCase shoppingAuditUseCase() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditUseCase((ShopOrderRepository) SingletonCImpl.getShopOrderRepositoryProvider(singletonCImpl).get(), checkoutStateMapper());
    }

    static com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor getHotSpotInteractor(ViewModelCImpl component) {
      return component.hotSpotInteractor();
    }

    private com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor loginInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor((LoginRepository) SingletonCImpl.getLoginRepositoryProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditUseCase getShoppingAuditUseCase(ViewModelCImpl component) {
      return component.shoppingAuditUseCase();
    }

    /**
     * SessionManager is rebuilt per call, but both of its dependencies come from singleton
     * providers. Every session manager therefore reads and writes the same account and preference
     * state.
     */
    private com.nortavo.neighborfavor.runner.utils.SessionManager sessionManager() {
      return new com.nortavo.neighborfavor.runner.utils.SessionManager((com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonCImpl.getAccountManagerProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.PreferencesManager) SingletonCImpl.getPreferencesManagerProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor getLoginInteractor(ViewModelCImpl component) {
      return component.loginInteractor();
    }

    /**
     * All three dependencies are singletons. Only the interactor wrapper is per call.
     */
    private com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.CardManagementInteractor cardManagementInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.CardManagementInteractor((RunnerService) SingletonCImpl.getRunnerServiceProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonCImpl.getAccountManagerProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonCImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.utils.SessionManager getSessionManager(ViewModelCImpl component) {
      return component.sessionManager();
    }

    private com.nortavo.neighborfavor.runner.feature.session_satisfaction.SatisfactionInteractor satisfactionInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.session_satisfaction.SatisfactionInteractor((RunnerService) SingletonCImpl.getRunnerServiceProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.CardManagementInteractor getCardManagementInteractor(ViewModelCImpl component) {
      return component.cardManagementInteractor();
    }

    /**
     * Combines three singleton data sources. Order matters only to match the constructor's
     * parameter order.
     */
    private ShopExperienceUseCase shopExperienceUseCase() {
      return new ShopExperienceUseCase((ShopOrderRepository) SingletonCImpl.getShopOrderRepositoryProvider(singletonCImpl).get(), (FavorStageResolver) SingletonCImpl.getFavorStageResolverProvider(singletonCImpl).get(), (FavorRepository) SingletonCImpl.getFavorRepositoryProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.feature.session_satisfaction.SatisfactionInteractor getSatisfactionInteractor(ViewModelCImpl component) {
      return component.satisfactionInteractor();
    }

    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ItemDetailsUseCase itemDetailsUseCase() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ItemDetailsUseCase((ShopOrderRepository) SingletonCImpl.getShopOrderRepositoryProvider(singletonCImpl).get());
    }

    static ShopExperienceUseCase getShopExperienceUseCase(ViewModelCImpl component) {
      return component.shopExperienceUseCase();
    }

    /**
     * Every analytics tracker below is a new object around the same singleton Analytics instance.
     * Creating several trackers does not create several analytics clients.
     */
    private ShoppingAuditAnalyticsTracker shoppingAuditAnalyticsTracker() {
      return new ShoppingAuditAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.Analytics) SingletonCImpl.getAnalyticsProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ItemDetailsUseCase getItemDetailsUseCase(ViewModelCImpl component) {
      return component.itemDetailsUseCase();
    }

    private ShoppingAuditPrepAnalyticsTracker shoppingAuditPrepAnalyticsTracker() {
      return new ShoppingAuditPrepAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.Analytics) SingletonCImpl.getAnalyticsProvider(singletonCImpl).get());
    }

    static ShoppingAuditAnalyticsTracker getShoppingAuditAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingAuditAnalyticsTracker();
    }

    private ShoppingListEventsTracker shoppingListEventsTracker() {
      return new ShoppingListEventsTracker((com.nortavo.neighborfavor.runner.tools.analytics.Analytics) SingletonCImpl.getAnalyticsProvider(singletonCImpl).get());
    }

    static ShoppingAuditPrepAnalyticsTracker getShoppingAuditPrepAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingAuditPrepAnalyticsTracker();
    }

    private ItemDetailsStateFactory itemDetailsStateFactory() {
      return new ItemDetailsStateFactory(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper());
    }

    static ShoppingListEventsTracker getShoppingListEventsTracker(ViewModelCImpl component) {
      return component.shoppingListEventsTracker();
    }

    /**
     * This calls shopListItemMapper() again, so the item-details list mapper and the shopping list
     * use case each get a separate ShopListItemMapper.
     */
    private ItemDetailsListMapper itemDetailsListMapper() {
      return new ItemDetailsListMapper(shopListItemMapper());
    }

    static ItemDetailsStateFactory getItemDetailsStateFactory(ViewModelCImpl component) {
      return component.itemDetailsStateFactory();
    }

    private ShoppingAuditSuccessAnalyticsTracker shoppingAuditSuccessAnalyticsTracker() {
      return new ShoppingAuditSuccessAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.Analytics) SingletonCImpl.getAnalyticsProvider(singletonCImpl).get());
    }

    static ItemDetailsListMapper getItemDetailsListMapper(ViewModelCImpl component) {
      return component.itemDetailsListMapper();
    }

    private ShoppingDetailsAnalyticsTracker shoppingDetailsAnalyticsTracker() {
      return new ShoppingDetailsAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.Analytics) SingletonCImpl.getAnalyticsProvider(singletonCImpl).get());
    }

    static ShoppingAuditSuccessAnalyticsTracker getShoppingAuditSuccessAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingAuditSuccessAnalyticsTracker();
    }

    private ShoppingListAnalyticsTracker shoppingListAnalyticsTracker() {
      return new ShoppingListAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.Analytics) SingletonCImpl.getAnalyticsProvider(singletonCImpl).get());
    }

    static ShoppingDetailsAnalyticsTracker getShoppingDetailsAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingDetailsAnalyticsTracker();
    }

    private ShopListItemMapper shopListItemMapper() {
      return new ShopListItemMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper());
    }

    static ShoppingListAnalyticsTracker getShoppingListAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingListAnalyticsTracker();
    }

    /**
     * Like itemDetailsListMapper(), this builds its own mapper chain down to a new ShopItemMapper,
     * with no state shared between use case instances.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListUseCase shoppingListUseCase() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListUseCase(shopListItemMapper());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListUseCase getShoppingListUseCase(ViewModelCImpl component) {
      return component.shoppingListUseCase();
    }
  }
}
