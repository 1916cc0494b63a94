package com.nortavo.neighborfavor.runner.base;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModelNew;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.FavorMap;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2MembersInjector;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2MembersInjector;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import app.review.InAppReviewPrompter;
import playreview.GooglePlayInAppReviewManager;

/**
 * Holds the component implementations as private nested classes, so every binding in this file is
 * wired only here and reached through the types they extend.
 */
public final class DaggerAppComponent {
  /**
   * Activity-level component. Fragment components call its static accessors with an instance to
   * reach activity-scoped objects, such as the activity, its context and the navigation app bar
   * controller provider.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {

    // View model class names as strings, with one field per view model type.
    private static final class ViewModelClassNames {
      /**
       * Each key is a static String whose value is the runtime class name to match. The value does
       * not always spell the name the field carries, so when a view model moves or is renamed,
       * update the string by hand; a stale string still compiles. These fields are not final, so
       * any code in this file can reassign them.
       */
      static String com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.favor.j";
      static String com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel = "com.nortavo.neighborfavor.runner.feature.favor.models.c";
      static String com_nortavo_neighborfavor_runner_feature_help_HelpViewModel = "com.nortavo.neighborfavor.runner.feature.help.b";
      static String com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel = "com.nortavo.neighborfavor.runner.feature.inbox.e";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel = "com.nortavo.neighborfavor.runner.feature.login.i";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginViewModel = "com.nortavo.neighborfavor.runner.feature.login.k";
      /**
       * This value and the bonus neighborhood and overlay entries name classes that are also
       * imported above. Renaming those classes updates the imports but not these strings, so they
       * must be changed together.
       */
      static String com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_RunViewModel = "com.nortavo.neighborfavor.runner.feature.run.k";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.e";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel";
      static String com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel = "com.nortavo.neighborfavor.runner.feature.runnerReceipt.f";
      static String com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel = "com.nortavo.neighborfavor.runner.feature.runnerReceipt.t";
      static String com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel = "com.nortavo.neighborfavor.runner.feature.session_satisfaction.d";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel = "com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.f";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel = "com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.l";
      static String com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel = "com.nortavo.neighborfavor.runner.feature.settings.user.n";
      static String com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel = "com.nortavo.neighborfavor.runner.feature.shopping.k";
      static String com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel = "com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.q";
      static String com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel = "com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.e";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.e";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.o";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.B";
      static String com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel = "com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.l";
      static String com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel = "com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.q";
      static String com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel = "com.nortavo.neighborfavor.runner.features.help.ui.impl.g";
      static String com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel = "com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.d";
      static String com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel = "com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.d";
      static String com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel = "com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.k";
      static String com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel = "com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.f";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.m";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.s";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.z";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.B";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.l";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.i";
      static String com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel = "com.nortavo.neighborfavor.runner.mvp.presenter.v";
      static String com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel = "com.nortavo.neighborfavor.runner.mvp.view.D";
      static String com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel = "com.nortavo.neighborfavor.runner.mvp.view.G0";
      static String com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel = "com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.c";
      static String com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel = "com.nortavo.neighborfavor.runner.notifications.k";
      static String com_nortavo_neighborfavor_runner_profile_EditProfileViewModel = "com.nortavo.neighborfavor.runner.profile.c";
      static String com_nortavo_neighborfavor_runner_profile_ProfileViewModel = "com.nortavo.neighborfavor.runner.profile.i";

      /**
       * One typed field per view model, named after its String key with a trailing 2 so the two
       * never clash. They are package-private instance fields and hold null until something sets
       * them.
       */
      com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel2;

      com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel2;

      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel2;

      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel2;

      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel2;

      DranoTroViewModelNew com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew2;

      DranoTroViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel2;

      com.nortavo.neighborfavor.runner.feature.AnnouncementsViewModel com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel2;

      com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel2;

      com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel2;

      com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel2;

      com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel2;

      com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel2;

      com.nortavo.neighborfavor.runner.feature.help.HelpViewModel com_nortavo_neighborfavor_runner_feature_help_HelpViewModel2;

      com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel2;

      com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel2;

      com.nortavo.neighborfavor.runner.feature.login.LoginViewModel com_nortavo_neighborfavor_runner_feature_login_LoginViewModel2;

      PauseFragmentViewModel com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel2;

      com.nortavo.neighborfavor.runner.feature.run.RunViewModel com_nortavo_neighborfavor_runner_feature_run_RunViewModel2;

      com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel2;

      BonusNeighborhoodListViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel2;

      NeighborhoodOverlayViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel2;

      com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel2;

      com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel2;

      com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel2;

      com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel2;

      com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel2;

      com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel2;

      com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel2;

      com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteRunnerBenefitsViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationStatusViewModel com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel2;

      com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel2;

      com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel2;

      com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel2;

      com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel2;

      com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel2;

      com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel2;

      com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel2;

      com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel2;

      com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel2;

      com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel2;

      com.nortavo.neighborfavor.runner.profile.EditProfileViewModel com_nortavo_neighborfavor_runner_profile_EditProfileViewModel2;

      com.nortavo.neighborfavor.runner.profile.ProfileViewModel com_nortavo_neighborfavor_runner_profile_ProfileViewModel2;
    }

  }

  /**
   * Fragment-level component. It keeps references to its singleton, retained and activity parents,
   * so each factory below pulls wider-scoped bindings from them instead of holding copies.
   */
  private static final class FragmentComponentImpl extends BaseFeatureFragment {

    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Every activity-scoped value this component hands out, including the context, the activity
     * and the app bar controller, is read through this one reference. A fragment component
     * therefore always serves a single activity.
     */
    private final ActivityComponentImpl activityCImpl;

    /**
     * Builds a new FavorMap on every call; nothing here caches it. Gson is read from the singleton
     * provider at call time and the activity from the activity component. A map kept past that
     * activity keeps the activity reachable.
     */
    private FavorMap createNeighborhoodMapPresenter() {
      return new FavorMap(ActivityComponentImpl.getActivity(activityCImpl), new DarkModeChecker(), SingletonComponentImpl.getGsonProvider(singletonCImpl).get(), createFavorStageTimer());
    }

    /**
     * Builds a new InAppReviewPrompter per call. Its second argument is the
     * GooglePlayInAppReviewManager returned by createAbTestHelper, whatever that method's name
     * suggests, so changing that factory changes what the prompter receives.
     */
    private InAppReviewPrompter createFavorPresenter() {
      return new InAppReviewPrompter(SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(), createAbTestHelper());
    }

    /**
     * Members injection on an instance the caller already built: only the analytics tracker is
     * set, and the same object is returned so the call can be chained. Call it before the fragment
     * reads its tracker.
     */
    private PromoDetailsFragmentV2 injectPromoDetailsFragmentV2(PromoDetailsFragmentV2 instance) {
      // The tracker comes from the singleton scope, so every fragment injected here shares the
      // tracker that provider returns, not one per activity.
      PromoDetailsFragmentV2MembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The context and the activity both come from the same activity component, so they always
     * belong to one activity. Each call returns a fresh manager, and nothing here shares one
     * between callers.
     */
    private GooglePlayInAppReviewManager createAbTestHelper() {
      return new GooglePlayInAppReviewManager(ActivityComponentImpl.getContext(activityCImpl), ActivityComponentImpl.getActivity(activityCImpl));
    }

    /**
     * Members injection for the promo list fragment. It sets two members and returns the same
     * instance.
     */
    private PromosListFragmentV2 injectPromosListFragmentV2(PromosListFragmentV2 instance) {
      // The controller comes from the activity component, which ties the fragment to the activity
      // whose component built this fragment component. Injecting it from another activity's
      // component would give it the wrong app bar.
      PromosListFragmentV2MembersInjector.injectNavigationAppBarController(instance, ActivityComponentImpl.getNavigationAppBarControllerProvider(activityCImpl).get());
      // The tracker is read from the singleton provider, as for the promo details fragment, so the
      // list and details screens report through the same provider.
      PromosListFragmentV2MembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }
  }
}
