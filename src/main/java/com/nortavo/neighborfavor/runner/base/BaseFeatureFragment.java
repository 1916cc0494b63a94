package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import com.brivodor.delivery.shared.chat.ChatChannelFragment_GeneratedInjector;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ChangeNumberFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ResetPasswordInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorChecklistFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentNewMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorDialogListener;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.NewFavorDialogMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.FavorsListFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragment_GeneratedInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.VerifyItemsListFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.AdditionalCommentsFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionsFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerEducationInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerOutcomeInjector;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.customCamera.PhotoReviewFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.inbox.ui.InboxFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.login.LoginLandingFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.run.RunFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view.BonusNeighborhoodListFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodsOverlayFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerificationHelpOptionsFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesInjector;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.ActivateCardFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.web.EarningsWebFragmentInjector;
import com.nortavo.neighborfavor.runner.feature.web.WebFragmentInjector;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountFragmentInjector;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewComponent;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricFragmentComponent;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFragmentInjector;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.ImageCaptureFragmentInjector;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.VerificationStatusFragmentInjector;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragmentInjector;
import com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerFragmentInjector;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2Injector;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2Injector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesFragmentInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragmentInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesComponent;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFragmentComponent;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFragmentComponent;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFragmentComponent;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFragmentComponent;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListInjector;
import com.nortavo.neighborfavor.runner.mvp.RouteOptionsInjector;
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragmentMembers;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdCheckRequiredWarningFragmentInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdComparisonFragmentInjector;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyFragmentInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ImageInspectionFragmentInjector;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingFragmentInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragmentComponent;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragmentComponent;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheetComponent;
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsFragmentInjector;
import com.nortavo.neighborfavor.runner.profile.EditProfileFragmentInjector;
import com.nortavo.neighborfavor.runner.profile.ProfileFragmentInjector;
import com.nortavo.neighborfavor.runner.profile.ReferralFragmentInjector;

/**
 * Collects the fragment injector and listener interfaces into one abstract type and adds no
 * members of its own. A concrete subclass must implement every abstract method from all of them,
 * including ChatChannelFragment_GeneratedInjector and FavorDialogListener. Where interfaces share a signature, one
 * implementation covers each.
 */
public abstract class BaseFeatureFragment implements
    ChatChannelFragment_GeneratedInjector,
    ShopCredentialOverviewFragmentInjector,
    ChangeNumberFragmentInjector,
    LoginFragmentInjector,
    ResetPasswordInjector,
    FavorChecklistFragmentMembersInjector,
    DranoTroFragmentMembersInjector,
    DranoTroFragmentNewMembersInjector,
    FavorDialogListener,
    FavorNotesFragmentInjector,
    NewFavorDialogMembersInjector,
    FavorsListFragmentInjector,
    AnnouncementFragment_GeneratedInjector,
    VerifyItemsListFragmentInjector,
    AdditionalCommentsFragmentInjector,
    ContactOptionsFragmentInjector,
    RunnerEducationInjector,
    RunnerOutcomeInjector,
    CameraFragmentInjector,
    PhotoReviewFragmentInjector,
    AssignmentFragmentInjector,
    HelpWebFragmentInjector,
    InboxFragmentInjector,
    InstantPayFragmentInjector,
    LoginLandingFragmentInjector,
    LoginMfaFragmentInjector,
    PauseFragmentInjector,
    RunFragmentInjector,
    NeighborhoodsRootMapFragmentInjector,
    BonusNeighborhoodListFragmentInjector,
    NeighborhoodsOverlayFragmentInjector,
    ReceiptSummaryFragmentInjector,
    MivaTraFragmentInjector,
    DebitCardFragmentInjector,
    VerificationHelpOptionsFragmentInjector,
    VerifyAuthenticationCodeFragmentInjector,
    DepositPreferencesInjector,
    ActivateCardFragmentInjector,
    RunnerCardManagementFragmentInjector,
    UserSettingsFragmentInjector,
    EarningsWebFragmentInjector,
    WebFragmentInjector,
    LinkBankAccountFragmentInjector,
    BatchingOverviewComponent,
    PerformanceMetricFragmentComponent,
    RunnerMetricsFragmentInjector,
    ImageCaptureFragmentInjector,
    VerificationStatusFragmentInjector,
    HelpTopicsFragmentInjector,
    LanguagePickerFragmentInjector,
    PromoDetailsFragmentV2Injector,
    PromosListFragmentV2Injector,
    ExperimentalFeaturesFragmentInjector,
    FaqExperimentalFeaturesFragmentInjector,
    IncludedFeaturesComponent,
    ShoppingAuditFragmentComponent,
    ShoppingAuditPrepFragmentComponent,
    ShoppingAuditRestrictedItemsFragmentComponent,
    ShoppingAuditSuccessFragmentComponent,
    ShoppingItemDetailsInjector,
    ShoppingListInjector,
    RouteOptionsInjector,
    AnnouncementListFragmentMembers,
    ContactlessIdCheckRequiredWarningFragmentInjector,
    ContactlessIdComparisonFragmentInjector,
    IdVerifyFragmentInjector,
    ImageInspectionFragmentInjector,
    OnboardingFragmentInjector,
    EditMessageTemplateFragmentComponent,
    MessageTemplateListFragmentComponent,
    MessageTemplateOptionsBottomSheetComponent,
    VehicleSettingsFragmentInjector,
    EditProfileFragmentInjector,
    ProfileFragmentInjector,
    ReferralFragmentInjector,
    FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent {}
