package com.nortavo.neighborfavor.runner.base;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import app.analytics2.PlainPresenterModule;
import app.analytics2.PresenterOneModule;
import app.analytics2.PresenterTwoModule;
import app.analytics2.ReceiptPresenterModule;
import app.analytics2.SdkModule;
import app.analytics2.ViewModelModule;
import commoninterop.CommonWiringFactory;
import app.module.FeatureAdapter;
import app.navigation2.NavigationBindings;
import navigationinterop.NavigationInteropFactory;
import navigationinterop.NavigationWiringFactory;
import app.settings.SettingsModule;

import android.app.Activity;

import com.nortavo.neighborfavor.runner.chat.ChatFeatureFlag;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialFeatureFlag;
import com.nortavo.neighborfavor.runner.dagger.modules.ActivityModule;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel_HiltModules;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity;
import com.nortavo.neighborfavor.runner.feature.AlwaysEnabledFeature;
import com.nortavo.neighborfavor.runner.feature.AlwaysEnabledFlag;
import com.nortavo.neighborfavor.runner.feature.NavigationActivity;
import com.nortavo.neighborfavor.runner.feature.NavigationGraphController;
import com.nortavo.neighborfavor.runner.feature.NavigatorFactory;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorReasonActivity;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.favor.FavorFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.favor.models.ModelFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.help.HelpFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.login.LoginAlwaysTrueFlag;
import com.nortavo.neighborfavor.runner.feature.login.LoginAlwaysTrueGate;
import com.nortavo.neighborfavor.runner.feature.pause.PauseAlwaysTrueFlag;
import com.nortavo.neighborfavor.runner.feature.run.RunFeatures;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEActivity;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFtueFlags;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFlags;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.VerifyOrderDetailsActivity;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFeatures;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.CardManagementFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingFeatureFlags;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.FeatureFlags;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFlags;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.ElitePerformanceFlags;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricFlags;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFlags;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.ImageCaptureFeatureFlags;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.VerificationStatusFeatureFlags;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFeatureFlags;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsEnabledCheck;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListEnabledCheck;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesEnabledCheck;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.BetaProgramFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsFeatures;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListFeatures;
import com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingFeatureFlags;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivity;
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivity;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity;
import com.nortavo.neighborfavor.runner.mvp.view.FeatureAlwaysEnabled;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity;
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivity;
import com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorActivity;
import com.nortavo.neighborfavor.runner.mvp.view.RolloutAlwaysEnabled;
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity;
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsFeatureFlags;
import com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivity;
import com.nortavo.neighborfavor.runner.notifications.PushFeatureFlags;
import com.nortavo.neighborfavor.runner.profile.EditProfileFeatureFlags;
import com.nortavo.neighborfavor.runner.profile.ProfileScreenFeatureFlags;
import java.util.Map;

/**
 * The unchecked, rawtypes and cast suppressions cover the untyped (T) casts in
 * SwitchingProvider.get, where one provider class returns several unrelated types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerAppComponent {

  // Per-activity component. It holds its singleton and retained parents so bindings here can reach
  // longer-lived ones, and stores every module it was built with.
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Parent scopes are kept as plain references. This component never outlives them, because it
     * is created from them.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference under the same naming as the parent fields, so code passing the three scopes
     * can pass this one the same way.
     */
    private final ActivityComponentImpl activityCImpl = this;

    private final ActivityModule launchActivityModule;

    private final NavigatorFactory navigationGraphModule;

    private final PresenterOneModule addonModule;

    private final PresenterTwoModule checkOutModule;

    private final PlainPresenterModule idModule;

    private final ReceiptPresenterModule receiptDetailsModule;

    private final ViewModelModule navigationModule;

    /**
     * The single Activity this component was built for. It is final, so it stays fixed for the
     * component's whole life.
     */
    private final Activity activity;

    private final SdkModule googleModule;

    private final NavigationBindings navigationActivityInteropWiring;

    private final FeatureAdapter commonActivityInteropWiring;

    private final SettingsModule profileActivityModule;

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, PresenterOneModule addonModuleParam,
        PresenterTwoModule checkOutModuleParam, FeatureAdapter commonActivityInteropWiringParam,
        SdkModule googleModuleParam, PlainPresenterModule idModuleParam,
        ActivityModule launchActivityModuleParam,
        NavigationBindings navigationActivityInteropWiringParam,
        NavigatorFactory navigationGraphModuleParam, ViewModelModule navigationModuleParam,
        SettingsModule profileActivityModuleParam, ReceiptPresenterModule receiptDetailsModuleParam,
        Activity activityParam) {
      // Every field is assigned before initialize runs, so anything initialize builds that reads
      // these fields through the access helpers sees them set. Moving initialize above these lines
      // would expose null modules.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.launchActivityModule = launchActivityModuleParam;
      this.navigationGraphModule = navigationGraphModuleParam;
      this.addonModule = addonModuleParam;
      this.checkOutModule = checkOutModuleParam;
      this.idModule = idModuleParam;
      this.receiptDetailsModule = receiptDetailsModuleParam;
      this.navigationModule = navigationModuleParam;
      this.activity = activityParam;
      this.googleModule = googleModuleParam;
      this.navigationActivityInteropWiring = navigationActivityInteropWiringParam;
      this.commonActivityInteropWiring = commonActivityInteropWiringParam;
      this.profileActivityModule = profileActivityModuleParam;

      // Modules are passed to initialize again as parameters, in alphabetical order by parameter
      // name, not in the order of the fields above.
      initialize(addonModuleParam, checkOutModuleParam, commonActivityInteropWiringParam, googleModuleParam, idModuleParam, launchActivityModuleParam, navigationActivityInteropWiringParam, navigationGraphModuleParam, navigationModuleParam, profileActivityModuleParam, receiptDetailsModuleParam, activityParam);

    }

    /**
     * Each inject override hands the activity straight to a private members helper. Two helpers
     * end in 2, because a private method with the same name and parameter type as the override
     * would clash with it.
     */
    @Override
    public void injectVerifyNumberActivity(VerifyNumberActivity activity) {
      injectVerifyNumberMembers(activity);
    }

    @Override
    public void injectFavorNotesActivity(FavorNotesActivity activity) {
      injectFavorNotesMembers(activity);
    }

    @Override
    public void injectCheckoutFlowActivity(CheckoutFlowActivity activity) {
      injectCheckoutFlowMembers(activity);
    }

    @Override
    public void injectHelpWebActivity(HelpWebActivity activity) {
      injectHelpWebMembers(activity);
    }

    @Override
    public void injectDocSignWebviewActivity(DocSignWebviewActivity activity) {
      injectDocSignWebviewMembers(activity);
    }

    @Override
    public void injectLaunchActivity(LaunchActivity activity) {
      injectLaunchMembers(activity);
    }

    @Override
    public void injectDranoTroActivity(DranoTroActivity activity) {
      injectDranoTroMembers(activity);
    }

    @Override
    public void injectLegacyReceiptActivity(LegacyReceiptActivity activity) {
      injectLegacyReceiptMembers(activity);
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
      injectLoginMembers(activity);
    }

    @Override
    public void injectReceiptFTUEActivity(ReceiptFTUEActivity activity) {
      injectReceiptFtueMembers(activity);
    }

    @Override
    public void injectApplicantActivity(ApplicantActivity activity) {
      injectApplicantActivity2(activity);
    }

    @Override
    public void injectNavigationActivity(NavigationActivity activity) {
      injectNavigationMembers(activity);
    }

    @Override
    public void injectOnboardingWizardActivity(OnboardingWizardActivity activity) {
      injectOnboardingWizardMembers(activity);
    }

    @Override
    public void injectCancelFavorReasonActivity(CancelFavorReasonActivity activity) {
      injectCancelFavorReasonActivity2(activity);
    }

    @Override
    public void injectVerifyOrderDetailsActivity(VerifyOrderDetailsActivity activity) {
      injectVerifyOrderDetailsMembers(activity);
    }

    @Override
    public void injectReceiptDetailsActivity(ReceiptDetailsActivity activity) {
      injectReceiptDetailsMembers(activity);
    }

    @Override
    public void injectSplashScreenActivity(SplashScreenActivity activity) {
      injectSplashScreenMembers(activity);
    }

    @Override
    public void injectAddonActivity(AddonActivity activity) {
      injectAddonActivity2(activity);
    }

    @Override
    public void injectReturnFavorActivity(ReturnFavorActivity activity) {
      injectReturnFavorMembers(activity);
    }

    // View model class names, keyed lazily by class, that this activity component can provide.
    @Override
    public Map<Class<?>, Boolean> getViewModelClassMap() {
      // The 54 passed up front equals the number of .f entries chained after it. Keep the two in
      // step when a view model is added or removed. Keys are the String values from
      // ViewModelClassNames, not the field names, so a lookup only matches the exact string
      // stored. Each Boolean comes from that view model's own flag or toggle provide() call at the
      // moment this method runs, so calling it again reflects any change in those flags. Entries
      // run alphabetically by the simple view model name in each key's field name.
      return LazyClassKeyMap.of(com.google.common.collect.o_2.a(54).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel, CardManagementFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel, AlwaysEnabledFeature.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel, FavorFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel, BatchingOverviewFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel, BonusNeighborhoodFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel, CameraFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel, CancelFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel, ChangeNumberFeatureToggle.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel, ChatFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel, FeatureAlwaysEnabled.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_EditProfileViewModel, EditProfileFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel, RunnerMetricsFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel, ExperimentalFeaturesEnabledCheck.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew, FavorFeatureToggle.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel, DranoTroViewModel_HiltModules.KeyModule.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel, ModelFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel, HelpTopicsFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_help_HelpViewModel, HelpFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel, InboxFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel, BetaProgramFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel, ImageCaptureFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel, VerificationStatusFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel, FeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel, LoginAlwaysTrueFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginViewModel, LoginAlwaysTrueGate.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel, AlwaysEnabledFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel, NeighborhoodOverlayFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel, NeighborhoodsFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel, PushFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel, OnboardingFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel, PauseAlwaysTrueFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel, ElitePerformanceFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_ProfileViewModel, ProfileScreenFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel, PromoDetailsEnabledCheck.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel, PromosListEnabledCheck.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel, ReceiptFtueFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel, ReceiptSummaryFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel, ResetPasswordFeatureToggle.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel, RolloutAlwaysEnabled.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_RunViewModel, RunFeatures.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel, RunnerCardFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel, PerformanceMetricFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel, MivaTraFeatures.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel, ShopCredentialFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel, ShoppingAuditPrepFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel, ShoppingAuditRestrictedItemsFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel, ShoppingAuditSuccessFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel, ShoppingAuditFeatureFlag.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel, ShoppingItemDetailsFeatures.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel, ShoppingListFeatures.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel, ShoppingFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel, UserSettingsFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel, VehicleSettingsFeatureFlags.provide()).f(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel, VerifyNumberFeatureToggle.provide()).a());
    }

    /**
     * Each field name spells a full view model class path, while its value is the name the class
     * carries at runtime. Only the value matters for the map above. Renaming a field changes
     * nothing at runtime, but editing a value changes the key. The DranoTroViewModel entry is
     * the one whose value matches its field path.
     */
    private static final class ViewModelClassNames {
      static String com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel = "com.nortavo.neighborfavor.runner.chat.c";

      static String com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel = "com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.i";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.b";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.e";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.i";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.y1";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel";

      static String com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel = "com.nortavo.neighborfavor.runner.feature.b";

      static String com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel = "com.nortavo.neighborfavor.runner.feature.B";

      static String com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel = "com.nortavo.neighborfavor.runner.feature.cancel.q";

      static String com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel = "com.nortavo.neighborfavor.runner.feature.customCamera.n";
    }

    // Creates the activity-scoped binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      /**
       * Chosen at construction and never changed. It picks which case in get() runs, so each
       * provider instance always yields the same kind of object.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // get() keeps no state of its own. Case 3 builds a new NavigationGraphController on every
        // call. If one shared controller is needed, it has to come from whatever wraps this
        // provider, not from here.
        switch (id) {
          case 0: {
            // Cases 0 and 1 take the same navigation interop wiring module and differ only in the
            // second dependency fetched from the component.
            return (T) NavigationWiringFactory.provide(ActivityComponentImpl.accessNavigationActivityInteropWiring(activityCImpl), ActivityComponentImpl.accessNavigationWiringDependency(activityCImpl));
          }
          case 1: {
            return (T) NavigationInteropFactory.provide(ActivityComponentImpl.accessNavigationActivityInteropWiring(activityCImpl), ActivityComponentImpl.accessNavigationInteropDependency(activityCImpl));
          }
          case 2: {
            // The controller is pulled from its provider each time this case runs. Whether that is
            // the same instance as earlier calls depends on how that provider is held, not on this
            // switch.
            return (T) CommonWiringFactory.provide(ActivityComponentImpl.accessCommonActivityInteropWiring(activityCImpl), (NavigationGraphController) ActivityComponentImpl.accessNavigationGraphControllerProvider(activityCImpl).get());
          }
          case 3: {
            return (T) new NavigationGraphController(ActivityComponentImpl.accessNavigationGraphControllerDependency(activityCImpl));
          }
          // Any id outside 0 to 3 fails at once with the id in the error, rather than returning
          // null into a cast that would fail later and further from the cause.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
