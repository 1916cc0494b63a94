package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.ViewModelLifecycle;
import app.cardinput.RunnerCardBuilder;
import com.google.common.collect.ImmutableMap;
import com.nortavo.neighborfavor.runner.dagger.modules.ContextModule;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModelNew;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.service.CustomerService;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import health.NeighborhoodHealthStore;
import java.util.Map;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.shop.items.ProductDetailsScreenMapper;
import app.shop.items.ScanOverlayMapper;
import app.shop.items.ShopProductItemsMapper;
import shopping.ShoppingRepository;
import sync.SyncCoordinator;

/**
 * Holds the component implementations; the one here is scoped to a single ViewModel lifecycle.
 */
public final class DaggerAppComponent {

  /**
   * Built once per ViewModel lifecycle with that lifecycle's SavedStateHandle. Bindings it cannot
   * make itself are reached through the singleton and activity-retained parents it holds.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * All provider fields are assigned only by the register calls in the constructor. None may
     * still be null when viewModelProviders() runs, because Guava's ImmutableMap.Builder.put
     * throws NullPointerException on a null value.
     */
    private Provider<com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel> activateCardViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.AnnouncementsViewModel> announcementsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel> assignmentFragmentViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel> batchingOverviewViewModelProvider;

    private Provider<BonusNeighborhoodListViewModel> bonusNeighborhoodListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel> cameraViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel> cancelViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel> changeNumberViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel> chatChannelViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel> checkoutFlowViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.profile.EditProfileViewModel> editProfileViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteRunnerBenefitsViewModel> eliteRunnerBenefitsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel> experimentalFeaturesViewModelProvider;

    private Provider<DranoTroViewModelNew> dranoTroViewModelNewProvider;

    private Provider<DranoTroViewModel> dranoTroViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel> favorListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel> helpTopicsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.help.HelpViewModel> helpViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel> inboxViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel> includedFeaturesViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel> insulationImageCaptureViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationStatusViewModel> insulationVerificationStatusViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel> linkBankAccountViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel> loginMfaViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.login.LoginViewModel> loginViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel> navigationActivityViewModelProvider;

    private Provider<NeighborhoodOverlayViewModel> neighborhoodOverlayViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel> neighborhoodViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel> notificationWarningsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PauseFragmentViewModel> pauseFragmentViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel> performanceMetricViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.profile.ProfileViewModel> profileViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel> promoDetailsViewModelProvider;

    private ViewModelCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // The parent references and the handle are stored before any provider is registered.
      // Providers built in the register calls can then already see them.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Every provider must be assigned by one of these three calls. The order among them is free
      // only as long as no call reads a field that a later call sets.
      registerFirstViewModels(savedStateHandleParam, viewModelLifecycleParam);
      registerSecondViewModels(savedStateHandleParam, viewModelLifecycleParam);
      registerThirdViewModels(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Unscoped: each call builds fresh mappers, so no two callers ever share a
     * ProductDetailsScreenMapper or its ShopProductItemsMapper and ScanOverlayMapper.
     */
    private ProductDetailsScreenMapper productDetailsScreenMapper() {
      return new ProductDetailsScreenMapper(new ShopProductItemsMapper(), new ScanOverlayMapper(), shopStateHolderFactory());
    }

    /**
     * A new LocationUtils on every call, over the context taken from the singleton component.
     */
    private com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils locationUtils() {
      return new com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils(ContextModule.provideContext(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
    }

    /**
     * Everything except the fraud checker comes from singleton-level providers; newFraudChecker()
     * is called anew for each interactor. Each get() result is cast to the parameter type, so a
     * binding of the wrong type fails here with ClassCastException when the interactor is built,
     * not at compile time.
     */
    private com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor loginInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor((FavorApp) SingletonComponentImpl.getFavorApplicationProvider(singletonCImpl).get(), (LoginRepository) SingletonComponentImpl.getLoginRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getNetworkInteractorImpl(singletonCImpl), (com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor) SingletonComponentImpl.getRegisterPushTokenInteractorProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.PreferencesManager) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (SyncCoordinator) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get(), (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), newFraudChecker());
    }

    /**
     * Both dependencies come from singleton-level providers; only the use case itself is new per
     * call.
     */
    private com.nortavo.neighborfavor.runner.feature.run.domain.usecase.NeighborhoodHealthPollingUseCase neighborhoodHealthPollingUseCase() {
      return new com.nortavo.neighborfavor.runner.feature.run.domain.usecase.NeighborhoodHealthPollingUseCase((MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(), (NeighborhoodHealthStore) SingletonComponentImpl.getNeighborhoodHealthStoreProvider(singletonCImpl).get());
    }

    /**
     * Reads the same HotSpotRepository provider as presenterProvider(). Whether the two share one
     * repository instance rests on that provider's scope, not on this method.
     */
    private com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider hotSpotUpdatesProvider() {
      return new com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider((com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Each CardStateHolder gets its own RunnerCardBuilder; builder state is never shared between
     * holders.
     */
    private com.nortavo.neighborfavor.runner.mvp.presenter.CardStateHolder cardStateHolder() {
      return new com.nortavo.neighborfavor.runner.mvp.presenter.CardStateHolder(new RunnerCardBuilder());
    }

    /**
     * A new observer per call over the singleton-level PauseRepository.
     */
    private com.nortavo.neighborfavor.runner.feature.pause.PauseStateObserver pauseStateObserver() {
      return new com.nortavo.neighborfavor.runner.feature.pause.PauseStateObserver((com.nortavo.neighborfavor.runner.feature.pause.PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl).get());
    }

    /**
     * A new repository per call; the CustomerService and UserManager it wraps come from the
     * singleton component.
     */
    private com.nortavo.neighborfavor.runner.network.repository.CustomerServiceRepository customerServiceRepository() {
      return new com.nortavo.neighborfavor.runner.network.repository.CustomerServiceRepository((CustomerService) SingletonComponentImpl.getProvideCustomerServiceProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
    }

    /**
     * Returns a PollAuditResultUseCase despite the method name. Each call builds a new one over
     * the singleton-level ShoppingRepository.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PollAuditResultUseCase newCheckoutPresenter() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PollAuditResultUseCase((ShoppingRepository) SingletonComponentImpl.getProvidesShoppingRepositoryProvider(singletonCImpl).get());
    }

    /**
     * A new HotSpotInteractor per call; the repository and ActiveRunnerInteractor behind it come
     * from singleton-level providers.
     */
    private com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor presenterProvider() {
      return new com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor((com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
    }

    // Keys are class-name strings; the map resolves them to classes lazily.
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> viewModelProviders() {
      // The map is rebuilt on each call, but the provider objects in it are the same ones, and no
      // ViewModel is created until a provider's get() is called. There are 54 entries, matching
      // the expected size, which only presizes the builder. build() throws
      // IllegalArgumentException if two entries share a key string. A ViewModel class missing from
      // this list cannot be resolved through this map.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(54).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel, (javax.inject.Provider) activateCardViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel, (javax.inject.Provider) announcementsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel, (javax.inject.Provider) assignmentFragmentViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel, (javax.inject.Provider) batchingOverviewViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel, (javax.inject.Provider) bonusNeighborhoodListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel, (javax.inject.Provider) cameraViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel, (javax.inject.Provider) cancelViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel, (javax.inject.Provider) changeNumberViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel, (javax.inject.Provider) chatChannelViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel, (javax.inject.Provider) checkoutFlowViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_EditProfileViewModel, (javax.inject.Provider) editProfileViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel, (javax.inject.Provider) eliteRunnerBenefitsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel, (javax.inject.Provider) experimentalFeaturesViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew, (javax.inject.Provider) dranoTroViewModelNewProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel, (javax.inject.Provider) dranoTroViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel, (javax.inject.Provider) favorListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel, (javax.inject.Provider) helpTopicsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_help_HelpViewModel, (javax.inject.Provider) helpViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel, (javax.inject.Provider) inboxViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel, (javax.inject.Provider) includedFeaturesViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel, (javax.inject.Provider) insulationImageCaptureViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel, (javax.inject.Provider) insulationVerificationStatusViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel, (javax.inject.Provider) linkBankAccountViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel, (javax.inject.Provider) loginMfaViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginViewModel, (javax.inject.Provider) loginViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel, (javax.inject.Provider) navigationActivityViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel, (javax.inject.Provider) neighborhoodOverlayViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel, (javax.inject.Provider) neighborhoodViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel, (javax.inject.Provider) notificationWarningsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel, (javax.inject.Provider) onboardingViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel, (javax.inject.Provider) pauseFragmentViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel, (javax.inject.Provider) performanceMetricViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_ProfileViewModel, (javax.inject.Provider) profileViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel, (javax.inject.Provider) promoDetailsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel, (javax.inject.Provider) promoListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel, (javax.inject.Provider) receiptFTUEViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel, (javax.inject.Provider) receiptSummaryViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel, (javax.inject.Provider) resetPasswordViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel, (javax.inject.Provider) returnFavorViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_RunViewModel, (javax.inject.Provider) runViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel, (javax.inject.Provider) runnerCardManagementViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel, (javax.inject.Provider) runnerMetricsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel, (javax.inject.Provider) mivaTraViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel, (javax.inject.Provider) shopCredentialOverviewViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel, (javax.inject.Provider) shoppingAuditPrepViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel, (javax.inject.Provider) shoppingAuditRestrictedItemsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel, (javax.inject.Provider) shoppingAuditSuccessViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel, (javax.inject.Provider) shoppingAuditViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel, (javax.inject.Provider) shoppingItemDetailsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel, (javax.inject.Provider) shoppingListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel, (javax.inject.Provider) shoppingViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel, (javax.inject.Provider) userSettingsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel, (javax.inject.Provider) vehicleSettingsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel, (javax.inject.Provider) verifyNumberViewModelProvider).build());
    }

    /**
     * No ViewModel here uses assisted injection, so there are no factories to hand out.
     */
    @Override
    public Map<Class<?>, Object> assistedViewModelFactories() {
      // An empty immutable map: any lookup returns null and any attempt to modify it throws
      // UnsupportedOperationException.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class can stand for many bindings. The final id fixed at construction tells
     * them apart, and the three component references give it every scope it may need to build
     * from.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once in the constructor and never changed, so a given provider always answers for the
       * same binding.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }
    }
  }
}
