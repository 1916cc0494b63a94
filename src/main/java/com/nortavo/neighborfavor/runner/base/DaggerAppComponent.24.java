package com.nortavo.neighborfavor.runner.base;

import com.nortavo.neighborfavor.runner.dagger.modules.LocalStoreFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragmentFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentNew;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentNewInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.FavorsListFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.FavorsListFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragment;
import com.nortavo.neighborfavor.runner.feature.inbox.ui.InboxFragment;
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragment;
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.login.LoginLandingFragment;
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodsOverlayFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodsOverlayFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.web.WebFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountFragment;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.ImageCaptureFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureFragment;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationStatusFragment;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.VerificationStatusFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragment;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerFragment;
import com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyFragment;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ImageInspectionFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheet;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheetMembersInjector;
import favor.mapping.FavorMapper;

public final class DaggerAppComponent {
  // Members injection for the fragments of one activity, backed by the singleton and activity components.
  private static final class FragmentComponentImpl extends FragmentComponent {
    /**
     * Source for app-wide bindings. Every provider below is reached through static accessors on
     * SingletonComponentImpl with this instance.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Source for bindings tied to the host activity, such as the main and message template view
     * models and the navigation controller.
     */
    private final ActivityComponentImpl activityCImpl;

    /**
     * Fills the base fragment fields, then the favor details fields. Returns the same instance it
     * was given.
     */
    private DranoTroFragmentNew injectDranoTroFragment(
        final DranoTroFragmentNew instance) {
      // Base-class members are set first and the fragment's own members after. Keep this order
      // when adding fields, so subclass values are set last on top of base values.
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectFavorStageResolver(instance,
          SingletonComponentImpl.favorStageResolverProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectFavorRepository(instance,
          SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectGson(instance, SingletonComponentImpl.gsonProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectAnalyticsTracker(instance,
          SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Fills the base fragment fields, then the notes fields, including a JSON adapter from Moshi
     * and a fresh mapper.
     */
    private FavorNotesFragment injectFavorNotesFragment2(final FavorNotesFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorNotesFragmentMembersInjector.injectEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      // This fragment's own preferences field is set in addition to the base one, from a second
      // get() on the same provider. Whether both fields hold one object depends on that provider's
      // scope.
      FavorNotesFragmentMembersInjector.injectPreferencesManager(instance,
          SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorNotesFragmentMembersInjector.injectMoshi(instance, SingletonComponentImpl.moshiProvider(singletonCImpl).get());
      // A new FavorMapper is built on every injection, without a provider, so no mapper is shared
      // between fragments or between injections of one fragment.
      FavorNotesFragmentMembersInjector.injectFavorMapper(instance, new FavorMapper());
      return instance;
    }

    /**
     * Combines singleton bindings with the activity's main view model. The fragment cannot be
     * injected without an activity component.
     */
    private FavorsListFragment injectFavorsListFragment(final FavorsListFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      // The legacy neighborhoods view model comes from a singleton provider, unlike the main view
      // model on the next line.
      FavorsListFragmentMembersInjector.setOldNeighborhoodsViewModel(instance, SingletonComponentImpl.oldNeighborhoodsViewModelProvider(singletonCImpl).get());
      // The main view model comes from the activity component, not the singleton one. Only
      // fragments attached through this activity component can be injected here.
      FavorsListFragmentMembersInjector.setMainViewModel(instance, ActivityComponentImpl.mainViewModel(activityCImpl));
      FavorsListFragmentMembersInjector.setUserManager(instance, SingletonComponentImpl.userManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is set. This fragment does not go through either base fragment
     * injector.
     */
    private HelpTopicsFragment injectHelpTopicsFragment(final HelpTopicsFragment instance) {
      HelpTopicsFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the six favor-fragment base members, then the web-fragment members, which hold the sync
     * coordinator, Gson and subscription store.
     */
    private HelpWebFragment injectHelpWebFragment2(final HelpWebFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      // The Firebase analytics platform is taken from a direct accessor, not a provider get(),
      // which is also the case in every other favor-fragment injector below.
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.provideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectGson(instance, SingletonComponentImpl.gsonProvider(singletonCImpl).get());
      // The composite subscription comes from LocalStoreFactory.provide on each call, not from a
      // cached provider. Each injection of this fragment gets whatever that call returns at that
      // moment.
      WebFragmentMembersInjector.injectCompositeSubscription(instance, LocalStoreFactory.provide(SingletonComponentImpl.applicationModule(singletonCImpl)));
      return instance;
    }

    /**
     * Sets the favor-fragment base members, then the contactless verification repository.
     */
    private IdVerifyFragment injectIdVerifyFragment2(final IdVerifyFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      IdVerifyFragmentMembersInjector.injectContactlessVerifyRepository(instance, SingletonComponentImpl.provideContactlessVerifyRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets only the six favor-fragment base members. It has no fields of its own to inject.
     */
    private ImageInspectionFragment injectImageInspectionFragment2(
        final ImageInspectionFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets only the favor-fragment base members, the same set as the image inspection and login
     * screens.
     */
    private InboxFragment injectInboxFragment(final InboxFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is injected.
     */
    private IncludedFeaturesFragment injectIncludedFeaturesFragment2(
        final IncludedFeaturesFragment instance) {
      IncludedFeaturesMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the favor-fragment base members, then the runner and financial services, the review use
     * case and Gson.
     */
    private InstantPayFragment injectInstantPayFragment(final InstantPayFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      InstantPayFragmentMembersInjector.injectRunnerService(instance, SingletonComponentImpl.runnerServiceProvider(singletonCImpl).get());
      InstantPayFragmentMembersInjector.injectFinancialService(instance, SingletonComponentImpl.financialServiceProvider(singletonCImpl).get());
      // The in-app review slot is filled by createFavorPresenter(), which this component calls on
      // every injection instead of fetching from a singleton provider.
      InstantPayFragmentMembersInjector.injectInAppReviewUseCase(instance, createFavorPresenter());
      InstantPayFragmentMembersInjector.injectGson(instance, SingletonComponentImpl.gsonProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is injected, through the image capture injector.
     */
    private InsulationImageCaptureFragment injectInsulationImageCaptureFragment(
        final InsulationImageCaptureFragment instance) {
      ImageCaptureFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the analytics tracker and the feature access source. The source comes from a direct
     * accessor, so it is fetched on every injection.
     */
    private InsulationVerificationStatusFragment injectInsulationVerificationStatusFragment2(
        final InsulationVerificationStatusFragment instance) {
      VerificationStatusFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      VerificationStatusFragmentMembersInjector.injectFeatureAccessSource(instance, SingletonComponentImpl.featureAccessSource(singletonCImpl));
      return instance;
    }

    /**
     * Mixes a singleton binding with an activity-scoped controller.
     */
    private LanguagePickerFragment injectLanguagePickerFragment2(
        final LanguagePickerFragment instance) {
      LanguagePickerFragment_MembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      // The navigation controller comes from the activity component's provider, so this fragment
      // depends on the host activity component being set.
      LanguagePickerFragment_MembersInjector.injectNavigationActivityController(instance, ActivityComponentImpl.navigationActivityControllerProvider(activityCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is injected.
     */
    private LinkBankAccountFragment injectLinkBankAccountFragment2(
        final LinkBankAccountFragment instance) {
      LinkBankAccountFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the favor-fragment base members, then a login prefiller.
     */
    private LoginFragment injectLoginFragment2(final LoginFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      // The prefiller comes from a static factory with no component inputs, so it needs nothing
      // from the singleton or activity graph.
      LoginFragmentMembersInjector.injectPrefiller(instance, LoginFragmentFactory.provideLoginFragmentBuilder());
      return instance;
    }

    /**
     * Sets only the favor-fragment base members.
     */
    private LoginLandingFragment injectLoginLandingFragment2(final LoginLandingFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets only the favor-fragment base members.
     */
    private LoginMfaFragment injectLoginMfaFragment(final LoginMfaFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the base fragment members, then the event bus, the activity view model and the
     * timestamp preference.
     */
    private MessageTemplateListFragment injectMessageTemplateListFragment2(
        final MessageTemplateListFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      MessageTemplateListFragmentMembersInjector.injectEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      // The view model comes from the activity component. The options bottom sheet takes it from
      // the same accessor, so the list and the sheet read it from one source.
      MessageTemplateListFragmentMembersInjector.injectViewModel(instance, ActivityComponentImpl.messageTemplateViewModel(activityCImpl));
      MessageTemplateListFragmentMembersInjector.injectTimestampsPreference(instance, SingletonComponentImpl.messageTemplateTimestampsPreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Does not use a base injector. It sets only the preferences manager and the activity-scoped
     * view model.
     */
    private MessageTemplateOptionsBottomSheet injectMessageTemplateOptionsBottomSheet2(
        final MessageTemplateOptionsBottomSheet instance) {
      MessageTemplateOptionsBottomSheetMembersInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      // Same activity-component accessor as the template list fragment uses for its view model.
      MessageTemplateOptionsBottomSheetMembersInjector.injectViewModel(instance, ActivityComponentImpl.messageTemplateViewModel(activityCImpl));
      return instance;
    }

    /**
     * Sets the base fragment members, then the overlay's own members, which share the legacy
     * neighborhoods view model with the favors list.
     */
    private NeighborhoodsOverlayFragment injectNeighborhoodsOverlayFragment2(
        final NeighborhoodsOverlayFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      NeighborhoodsOverlayFragmentMembersInjector.injectOldNeighborhoodsViewModel(instance, SingletonComponentImpl.oldNeighborhoodsViewModelProvider(singletonCImpl).get());
      NeighborhoodsOverlayFragmentMembersInjector.injectEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      NeighborhoodsOverlayFragmentMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.provideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // Analytics interactors come from a direct accessor, while the tracker on the next line
      // comes from a provider.
      NeighborhoodsOverlayFragmentMembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.analyticsHelper(singletonCImpl));
      NeighborhoodsOverlayFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }
  }
}
