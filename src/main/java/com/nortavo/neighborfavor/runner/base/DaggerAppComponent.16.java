package com.nortavo.neighborfavor.runner.base;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModelNew;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel;
import dagger.internal.Provider;
import navigation.CommonActivityNavigator;
import navigation.NavigationAppBarController;

/**
 * Holds the component's nested implementation classes. The class is final and its nested types are
 * private, so nothing outside this file can subclass or name them.
 */
public final class DaggerAppComponent {

  /**
   * Holds the view-model key table for this component. It extends AbstractRunnerCallbacks and
   * declares nothing of its own here besides the nested name table.
   */
  private static final class ViewModelCImpl extends AbstractRunnerCallbacks {

    // View-model class names used as lookup keys, with one typed field per view model.
    private static final class ViewModelClassNames {
      /**
       * The value, not the field name, is the key string, and here they differ: the field spells
       * out a full class path while the value ends in a short segment. A field can be renamed
       * freely, but editing a value changes the key. These fields are static but not final, so any
       * code in the package can reassign them at runtime, and every reader then sees the new
       * value.
       */
      static String com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel = "com.nortavo.neighborfavor.runner.chat.c";
      static String com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel = "com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.i";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.b";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.e";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.i";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.y1";
      /**
       * This value is the full name of the imported DranoTroViewModel class, as are the pause,
       * bonus neighborhood list and neighborhood overlay keys. These four change if their class is
       * moved or renamed. The remaining values do not match the last segment of their field name.
       */
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel";
      static String com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel = "com.nortavo.neighborfavor.runner.feature.b";
      static String com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel = "com.nortavo.neighborfavor.runner.feature.B";
      static String com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel = "com.nortavo.neighborfavor.runner.feature.cancel.q";
      static String com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel = "com.nortavo.neighborfavor.runner.feature.customCamera.n";
      static String com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.favor.j";
      static String com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel = "com.nortavo.neighborfavor.runner.feature.favor.models.c";
      static String com_nortavo_neighborfavor_runner_feature_help_HelpViewModel = "com.nortavo.neighborfavor.runner.feature.help.b";
      static String com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel = "com.nortavo.neighborfavor.runner.feature.inbox.e";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel = "com.nortavo.neighborfavor.runner.feature.login.i";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginViewModel = "com.nortavo.neighborfavor.runner.feature.login.k";
      /**
       * Matches the imported PauseFragmentViewModel class name exactly. Moving or renaming that
       * class changes this key.
       */
      static String com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_RunViewModel = "com.nortavo.neighborfavor.runner.feature.run.k";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.e";
      /**
       * Matches the imported BonusNeighborhoodListViewModel class name. Keep it in step with that
       * class's package and name.
       */
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel";
      /**
       * Matches the imported NeighborhoodOverlayViewModel class name, including its underscore
       * package segment.
       */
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
       * These typed fields pair one-to-one with the keys above by the same name plus a trailing
       * "2": 54 keys and 54 fields. They are instance fields, so each ViewModelClassNames object
       * carries its own set, and each starts as null until assigned. When adding a view model, add
       * both the key and its typed field so the two lists stay equal in length and order.
       */
      com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel2;
      com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel2;
      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel2;
      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel2;
      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel2;
      /**
       * Declared through the import, not a fully qualified name. Moving DranoTroViewModelNew
       * means updating the import, while its key string above stays as it is.
       */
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
      /**
       * The field name follows the runnerCardManagement key above, but the declared type is in
       * mvp.presenter. Go by the declared type when resolving what this field holds.
       */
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
   * Activity-level component extending BaseScreen. It holds the providers for the navigation
   * objects used by one activity.
   */
  private static final class ActivityComponentImpl extends BaseScreen {
    /**
     * Provider typed to the concrete navigator class. It is a separate field from the
     * interface-typed provider below, so code that needs the concrete type and code that needs the
     * interface read different fields. Each provider field stays null until assigned, and calling
     * get() on it before then throws a NullPointerException.
     */
    private Provider<com.nortavo.neighborfavor.runner.feature.CommonActivityNavigatorImpl> commonActivityNavigatorImplProvider;

    /**
     * Typed to the NavigationAppBarController interface from the navigation package. Callers get
     * whatever implementation this provider is built with and cannot rely on a concrete type.
     */
    private Provider<NavigationAppBarController> providesAppBarControllerProvider;

    /**
     * Interface-typed provider for CommonActivityNavigator. Replacing either this field or the
     * concrete-type provider above does not update the other.
     */
    private Provider<CommonActivityNavigator> providesCommonActivityNavigatorProvider;
  }
}
