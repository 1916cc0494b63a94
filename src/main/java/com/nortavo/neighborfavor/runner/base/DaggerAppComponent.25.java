package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.brivodor.delivery.shared.chat.ChatChannelFragment;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewFragment;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModuleFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ChangeNumberFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.ABNewFavorDialogFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.BaseNewFavorDialogInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorChecklistFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentNew;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.NewFavorDialogFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.FavorsListFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.VerifyItemsListFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionsFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerEducationFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerOutcomeFragment;
import com.nortavo.neighborfavor.runner.feature.customCamera.PhotoReviewFragment;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragment;
import com.nortavo.neighborfavor.runner.feature.inbox.ui.InboxFragment;
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragment;
import com.nortavo.neighborfavor.runner.feature.login.LoginLandingFragment;
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaFragment;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragment;
import com.nortavo.neighborfavor.runner.feature.run.RunFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view.BonusNeighborhoodListFragment;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFragment;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragment;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.ActivateCardFragment;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment;
import com.nortavo.neighborfavor.runner.feature.web.EarningsWebFragment;
import com.nortavo.neighborfavor.runner.feature.web.WebFragment;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountFragment;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragment;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricFragment;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFragment;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationStatusFragment;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragment;
import com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerFragment;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFragment;
import com.nortavo.neighborfavor.runner.mvp.RouteOptionsFragment;
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor;
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragment;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdCheckRequiredWarningFragment;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdComparisonFragment;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyFragment;
import com.nortavo.neighborfavor.runner.mvp.view.ImageInspectionFragment;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheet;
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsFragment;
import com.nortavo.neighborfavor.runner.profile.EditProfileFragment;
import com.nortavo.neighborfavor.runner.profile.ProfileFragment;
import com.nortavo.neighborfavor.runner.profile.ProfileFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.profile.ReferralFragment;

// Generated dependency graph. FragmentComponentImpl injects fragments with their dependencies.
public final class DaggerAppComponent {

    /**
     * Holds both the singleton and the activity component. Each field is drawn from one of them:
     * singleton-scoped values via a provider's get(), activity-scoped values via activityCImpl.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        /**
         * Source of every singleton-scoped value handed to fragments. All fragments injected
         * through this component read from the same instance.
         */
        private final SingletonComponentImpl singletonCImpl;
        /**
         * Source of the navigator, the app bar controller and a(). These tie injected fragments to
         * the activity that created this component.
         */
        private final ActivityComponentImpl activityCImpl;

        /**
         * The four base fields are set through BaseFragmentInjector before the map-specific ones,
         * and AccountManager is set twice, once on each level, both times from the same provider.
         * If this fragment stops extending the base class, only the first four lines need to go.
         */
        private NeighborhoodsRootMapFragment injectNeighborhoodsRootMapFragment(NeighborhoodsRootMapFragment fragment) {
            BaseFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            BaseFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            NeighborhoodsRootMapFragmentMembersInjector.injectNeighborhoodsViewModel(fragment, SingletonComponentImpl.getOldNeighborhoodsViewModelProvider(singletonCImpl).get());
            NeighborhoodsRootMapFragmentMembersInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            NeighborhoodsRootMapFragmentMembersInjector.injectEventBus(fragment, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
            // The presenter comes from createNeighborhoodMapPresenter on each injection, not from
            // a singleton provider. Injecting the same fragment twice therefore replaces its
            // presenter rather than reusing the earlier one.
            NeighborhoodsRootMapFragmentMembersInjector.injectMapPresenter(fragment, createNeighborhoodMapPresenter());
            // The navigator comes from the activity component. Fragments injected through the same
            // host activity share its source, unlike the singleton-backed fields above.
            NeighborhoodsRootMapFragmentMembersInjector.injectActivityNavigator(fragment, ActivityComponentImpl.getActivityNavigator(activityCImpl));
            NeighborhoodsRootMapFragmentMembersInjector.injectAnalyticsHelper(fragment, SingletonComponentImpl.getAnalyticsHelper(singletonCImpl));
            return fragment;
        }

        /**
         * Every field here, including the account, market, preferences and analytics managers that
         * other fragments take from BaseFragmentInjector, is set through
         * BaseNewFavorDialogInjections. New base fields must be added to that helper too.
         */
        private NewFavorDialogFragment injectNewFavorDialogFragment(NewFavorDialogFragment fragment) {
            BaseNewFavorDialogInjections.injectFavorStageResolver(fragment, SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectEventBus(fragment, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectFavorApp(fragment, SingletonComponentImpl.getFavorApplicationProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectSyncCoordinator(fragment, SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectLocationRepository(fragment, SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectGson(fragment, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
            // NotificationsAnalytics is fetched through a direct getter on the singleton component
            // rather than through a provider's get().
            BaseNewFavorDialogInjections.injectNotificationsAnalytics(fragment, SingletonComponentImpl.getNotificationsAnalytics(singletonCImpl));
            return fragment;
        }

        /**
         * OnboardingFragment receives only the four BaseFragmentInjector fields and nothing of its
         * own.
         */
        private OnboardingFragment injectOnboardingFragment(OnboardingFragment fragment) {
            BaseFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            BaseFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Sets the six FavorFragmentInjector fields shared with PhotoReviewFragment and
         * ProfileFragment. V3Analytics comes from a direct getter, and the other five come from
         * providers.
         */
        private PauseFragment injectPauseFragment(PauseFragment fragment) {
            FavorFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            FavorFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectV3Analytics(fragment, SingletonComponentImpl.getV3Analytics(singletonCImpl));
            FavorFragmentInjector.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Only the analytics tracker is set, so any other member of PerformanceMetricFragment
         * stays at its default after injection.
         */
        private PerformanceMetricFragment injectPerformanceMetricFragment(PerformanceMetricFragment fragment) {
            PerformanceMetricFragmentMembersInjector.injectAnalyticsTracker(fragment, SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Builds a new i4.a_2 over the encrypted preferences on every call; nothing here caches
         * the result.
         */
        private i4.a_2 createDelegate() {
            return new i4.a_2(SingletonComponentImpl.getEncryptedPreferences(singletonCImpl));
        }

        /**
         * Same six FavorFragmentInjector fields, in the same order, as PauseFragment.
         */
        private PhotoReviewFragment injectPhotoReviewFragment(PhotoReviewFragment fragment) {
            FavorFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            FavorFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectV3Analytics(fragment, SingletonComponentImpl.getV3Analytics(singletonCImpl));
            FavorFragmentInjector.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Builds a new DepositPreferencesInteractor per call. Its three constructor arguments come
         * from singleton providers in this fixed order: account manager, financial service, then
         * the Stripe provider.
         */
        private DepositPreferencesInteractor createDepositPreferencesInteractor() {
            return new DepositPreferencesInteractor(SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getFinancialServiceProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidesStripeProvider(singletonCImpl).get());
        }

        /**
         * Sets the same six FavorFragmentInjector fields as PauseFragment and PhotoReviewFragment,
         * then the two Profile-only members. The base fields are filled first.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
            FavorFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            FavorFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectV3Analytics(fragment, SingletonComponentImpl.getV3Analytics(singletonCImpl));
            FavorFragmentInjector.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            // The dispatcher is produced by calling the module's provideDispatcher on each
            // injection, not taken from a provider.
            ProfileFragmentMembersInjector.injectDispatcher(fragment, DispatcherModuleFactory.provideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
            // The app bar controller is activity-scoped, so ProfileFragment needs a host activity
            // whose component supplies it.
            ProfileFragmentMembersInjector.injectAppBarController(fragment, ActivityComponentImpl.getAppBarControllerProvider(activityCImpl).get());
            return fragment;
        }

        /**
         * Each inject override forwards to its private helper and ignores the returned fragment,
         * since the helper changes the fragment in place. Calling inject again overwrites every
         * field with fresh values from the same sources.
         */
        @Override
        public void inject(VehicleSettingsFragment fragment) {
            injectVehicleSettingsFragment2(fragment);
        }

        @Override
        public void inject(ShoppingAuditSuccessFragment fragment) {
            injectShoppingAuditSuccessFragment2(fragment);
        }

        @Override
        public void inject(IncludedFeaturesFragment fragment) {
            injectIncludedFeaturesFragment2(fragment);
        }

        /**
         * This fragment has its own helper, separate from the one used by DranoTroFragmentNew.
         */
        @Override
        public void inject(DranoTroFragment fragment) {
            injectDranoTroFragment(fragment);
        }

        @Override
        public void inject(VerifyItemsListFragment fragment) {
            injectVerifyItemsListFragment2(fragment);
        }

        @Override
        public void inject(HelpWebFragment fragment) {
            injectHelpWebFragment2(fragment);
        }

        @Override
        public void inject(RunnerEducationFragment fragment) {
            injectRunnerEducationFragment2(fragment);
        }

        @Override
        public void inject(MessageTemplateListFragment fragment) {
            injectMessageTemplateListFragment2(fragment);
        }

        /**
         * Routes to the helper that uses BaseNewFavorDialogInjections, not BaseFragmentInjector.
         */
        @Override
        public void inject(NewFavorDialogFragment fragment) {
            injectNewFavorDialogFragment(fragment);
        }

        /**
         * Same field set as PauseFragment, through FavorFragmentInjector.
         */
        @Override
        public void inject(PhotoReviewFragment fragment) {
            injectPhotoReviewFragment(fragment);
        }

        @Override
        public void inject(LinkBankAccountFragment fragment) {
            injectLinkBankAccountFragment2(fragment);
        }

        @Override
        public void inject(BonusNeighborhoodListFragment fragment) {
            injectBonusNeighborhoodListFragment(fragment);
        }

        @Override
        public void inject(FavorNotesFragment fragment) {
            injectFavorNotesFragment2(fragment);
        }

        @Override
        public void inject(InsulationVerificationStatusFragment fragment) {
            injectInsulationVerificationStatusFragment2(fragment);
        }

        @Override
        public void inject(RunFragment fragment) {
            injectRunFragment(fragment);
        }

        /**
         * PauseFragment shares its field set with PhotoReviewFragment and ProfileFragment's base
         * part.
         */
        @Override
        public void inject(PauseFragment fragment) {
            injectPauseFragment(fragment);
        }

        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragment2(fragment);
        }

        /**
         * Only the analytics tracker is set on this path.
         */
        @Override
        public void inject(PerformanceMetricFragment fragment) {
            injectPerformanceMetricFragment(fragment);
        }

        @Override
        public void inject(AssignmentFragment fragment) {
            injectAssignmentFragment(fragment);
        }

        @Override
        public void inject(ChangeNumberFragment fragment) {
            injectChangeNumberFragment(fragment);
        }

        @Override
        public void inject(ContactlessIdComparisonFragment fragment) {
            injectContactlessIdComparisonFragment(fragment);
        }

        @Override
        public void inject(MivaTraFragment fragment) {
            injectMivaTraFragment(fragment);
        }

        @Override
        public void inject(ImageInspectionFragment fragment) {
            injectImageInspectionFragment2(fragment);
        }

        @Override
        public void inject(DebitCardFragment fragment) {
            injectDebitCardFragment(fragment);
        }

        @Override
        public void inject(BatchingOverviewFragment fragment) {
            injectBatchingOverviewFragment(fragment);
        }

        /**
         * Only the four base fields are set on this path.
         */
        @Override
        public void inject(OnboardingFragment fragment) {
            injectOnboardingFragment(fragment);
        }

        /**
         * Delegates straight to the activity component, so the result is whatever that component
         * returns for a().
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory a() {
            return this.activityCImpl.a();
        }

        @Override
        public void inject(IdVerifyFragment fragment) {
            injectIdVerifyFragment2(fragment);
        }

        @Override
        public void inject(ContactOptionsFragment fragment) {
        }

        @Override
        public void inject(RunnerMetricsFragment fragment) {
            injectRunnerMetricsFragment(fragment);
        }

        @Override
        public void inject(RouteOptionsFragment fragment) {
        }

        @Override
        public void inject(LoginLandingFragment fragment) {
            injectLoginLandingFragment2(fragment);
        }

        @Override
        public void inject(EditMessageTemplateFragment fragment) {
            injectEditMessageTemplateFragment(fragment);
        }

        @Override
        public void inject(UserSettingsFragment fragment) {
            injectUserSettingsFragment(fragment);
        }

        @Override
        public void inject(FavorChecklistFragment fragment) {
            injectFavorChecklistFragment(fragment);
        }

        /**
         * This newer details fragment has its own helper, separate from the one used by
         * DranoTroFragment.
         */
        @Override
        public void inject(DranoTroFragmentNew fragment) {
            injectDranoTroFragmentNew(fragment);
        }

        @Override
        public void inject(ShoppingAuditFragment fragment) {
            injectShoppingAuditFragment(fragment);
        }

        @Override
        public void inject(EarningsWebFragment fragment) {
            injectEarningsWebFragment(fragment);
        }

        @Override
        public void inject(ActivateCardFragment fragment) {
            injectActivateCardFragment(fragment);
        }

        @Override
        public void inject(MessageTemplateOptionsBottomSheet sheet) {
            injectMessageTemplateOptionsBottomSheet2(sheet);
        }

        @Override
        public void inject(ReceiptSummaryFragment fragment) {
            injectReceiptSummaryFragment(fragment);
        }

        @Override
        public void inject(ShoppingAuditRestrictedItemsFragment fragment) {
            injectShoppingAuditRestrictedItemsFragment(fragment);
        }

        @Override
        public void inject(VerifyAuthenticationCodeFragment fragment) {
            injectVerifyAuthenticationCodeFragment(fragment);
        }

        @Override
        public void inject(PromoDetailsFragmentV2 fragment) {
            injectPromoDetailsFragment(fragment);
        }

        @Override
        public void inject(PromosListFragmentV2 fragment) {
            injectPromosListFragment(fragment);
        }

        @Override
        public void inject(LanguagePickerFragment fragment) {
            injectLanguagePickerFragment2(fragment);
        }

        @Override
        public void inject(ReferralFragment fragment) {
            injectReferralFragment(fragment);
        }

        @Override
        public void inject(EditProfileFragment fragment) {
            injectEditProfileFragment(fragment);
        }

        /**
         * The profile helper needs both the singleton and activity components, because the app bar
         * controller is activity-scoped.
         */
        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        /**
         * ChatChannelFragment is injected through this fragment component like the runner
         * fragments, so it draws its singleton values from the same singletonCImpl.
         */
        @Override
        public void inject(ChatChannelFragment fragment) {
            injectChatChannelFragment(fragment);
        }

        @Override
        public void inject(FavorsListFragment fragment) {
            injectFavorsListFragment(fragment);
        }

        @Override
        public void inject(ContactlessIdCheckRequiredWarningFragment fragment) {
            injectContactlessIdCheckRequiredWarningFragment(fragment);
        }

        @Override
        public void inject(WebFragment fragment) {
            injectWebFragment(fragment);
        }

        @Override
        public void inject(RunnerOutcomeFragment fragment) {
            injectRunnerOutcomeFragment(fragment);
        }

        /**
         * This variant has its own helper, separate from the one used by NewFavorDialogFragment.
         */
        @Override
        public void inject(ABNewFavorDialogFragment fragment) {
            injectABNewFavorDialogFragment(fragment);
        }

        @Override
        public void inject(AnnouncementFragment fragment) {
            injectAnnouncementFragment(fragment);
        }

        /**
         * The map fragment's helper sets AccountManager twice and builds a new presenter on each
         * call.
         */
        @Override
        public void inject(NeighborhoodsRootMapFragment fragment) {
            injectNeighborhoodsRootMapFragment(fragment);
        }

        @Override
        public void inject(AnnouncementListFragment fragment) {
            injectAnnouncementListFragment(fragment);
        }

        @Override
        public void inject(HelpTopicsFragment fragment) {
            injectHelpTopicsFragment(fragment);
        }

        @Override
        public void inject(InboxFragment fragment) {
            injectInboxFragment(fragment);
        }

        @Override
        public void inject(ShoppingAuditPrepFragment fragment) {
            injectShoppingAuditPrepFragment(fragment);
        }

        @Override
        public void inject(LoginMfaFragment fragment) {
            injectLoginMfaFragment(fragment);
        }

        @Override
        public void inject(ShopCredentialOverviewFragment fragment) {
            injectShopCredentialOverviewFragment(fragment);
        }

        @Override
        public void inject(InstantPayFragment fragment) {
            injectInstantPayFragment(fragment);
        }
    }
}
