package com.nortavo.neighborfavor.runner.base;

import chat.ChatChannelFragmentMembersInjector;
import app.chat2.ChatManager;

import com.brivodor.delivery.shared.chat.ChatChannelFragment;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewFragment;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule_ProvideDispatcherFactory;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ChangeNumberFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ResetPasswordFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.ABNewFavorDialogFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.BaseNewFavorDialogInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.AdditionalCommentsFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerEducationFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerOutcomeFragment;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFragment;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.run.RunFragment;
import com.nortavo.neighborfavor.runner.feature.run.RunFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view.BonusNeighborhoodListFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MarkerInfoWindowOffsetsHelper;
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateInteractor;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFragment;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFragment;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.ActivateCardFragment;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementFragment;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragment;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFragment;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFragmentFieldInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.model.PreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager;
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragment;
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragmentInjector;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.profile.ReferralFragment;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import events.EventBus;
import chat.ui.ImageUtils;
import navigation.CommonActivityNavigator;
import navigation.NavigationAppBarController;
import sync.SyncCoordinator;

public final class DaggerAppComponent {
  // Member injection for fragments, fed from the singleton and activity components.
  private static final class FragmentComponentImpl extends FragmentComponent {
    /**
     * The app-wide side of the graph. Every lookup below that is not activity-specific reads from
     * this one instance, resolving the value at the moment the fragment is injected.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Activity-level objects (receipt navigator, main view model, presenters, navigators) come
     * from here. Fragments injected through this component take them from the activity component
     * it was built with.
     */
    private final ActivityComponentImpl activityCImpl;

    /**
     * Sets the six FavorFragmentInjector base fields first, then the receipt navigator. The same
     * instance passed in is returned.
     */
    private ReceiptSummaryFragment injectReceiptSummaryFragment(
        ReceiptSummaryFragment instance) {
      // Each .get() is resolved now and cast to the field's type. A binding of another type fails
      // here with a ClassCastException, not later inside the fragment.
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      // getV3Analytics is passed straight in, without a provider, to the slot named for the
      // Firebase analytics platform.
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // The receipt navigator is the one activity-level value this fragment gets, taken directly
      // rather than through a provider.
      ReceiptSummaryFragment_MembersInjector.injectReceiptNavigator(instance, ActivityComponentImpl.getReceiptNavigator(activityCImpl));
      return instance;
    }

    /**
     * Uses BaseNewFavorDialogInjections, not FavorFragmentInjector. The dialog gets twelve fields,
     * among them the event bus, application, sync coordinator, location repository and Gson, but
     * no V3 analytics.
     */
    private ABNewFavorDialogFragment injectABNewFavorDialogFragment(
        ABNewFavorDialogFragment instance) {
      BaseNewFavorDialogInjections.injectFavorStageResolver(instance, (FavorStageResolver) SingletonComponentImpl.getFavorStageResolver(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectEventBus(instance, (EventBus) SingletonComponentImpl.getEventBus(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectApp(instance, (FavorApp) SingletonComponentImpl.getFavorApplication(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectSyncCoordinator(instance, (SyncCoordinator) SingletonComponentImpl.getSyncCoordinator(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectLocationRepository(instance, (LocationRepository) SingletonComponentImpl.getLocationRepository(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectGson(instance, (Gson) SingletonComponentImpl.getGson(singletonCImpl).get());
      // The notification-manager slot is filled from getNotificationsAnalytics, taken directly
      // rather than through a provider.
      BaseNewFavorDialogInjections.injectFavorNotificationManager(instance, SingletonComponentImpl.getNotificationsAnalytics(singletonCImpl));
      return instance;
    }

    /**
     * Only the six FavorFragmentInjector base fields. Eight other fragments here repeat exactly
     * these six steps, so a new base field has to be added to each of them as well.
     */
    private ReferralFragment injectReferralFragment(ReferralFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private ActivateCardFragment injectActivateCardFragment(ActivateCardFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private ResetPasswordFragment injectResetPasswordFragment(ResetPasswordFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private AdditionalCommentsFragment injectAdditionalCommentsFragment(
        AdditionalCommentsFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Base fields first, then nine RunFragment fields. This is the only fragment here that
     * receives the chat manager, run state interactor and user manager.
     */
    private RunFragment injectRunFragment(RunFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      RunFragment_MembersInjector.injectChatManager(instance, (ChatManager) SingletonComponentImpl.getChatManager(singletonCImpl).get());
      RunFragment_MembersInjector.injectEventBus(instance, (EventBus) SingletonComponentImpl.getEventBus(singletonCImpl).get());
      RunFragment_MembersInjector.injectFavorStageResolver(instance, (FavorStageResolver) SingletonComponentImpl.getFavorStageResolver(singletonCImpl).get());
      // The main view model is taken from the activity component, not the singleton one.
      RunFragment_MembersInjector.injectMainViewModel(instance, ActivityComponentImpl.getMainViewModel(activityCImpl));
      // The neighborhoods view model comes from getOldNeighborhoodsViewModel on the singleton
      // component, not from the activity.
      RunFragment_MembersInjector.injectNeighborhoodsViewModel(instance, (NeighborhoodsViewModel) SingletonComponentImpl.getOldNeighborhoodsViewModel(singletonCImpl).get());
      // A new DarkModeChecker on every injection; nothing in this component keeps or reuses it.
      RunFragment_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      RunFragment_MembersInjector.injectRunStateInteractor(instance, (RunStateInteractor) SingletonComponentImpl.getRunStateInteractor(singletonCImpl).get());
      RunFragment_MembersInjector.injectUserManager(instance, (UserManager) SingletonComponentImpl.getUserManager2(singletonCImpl).get());
      // Same analytics helper source that MivaTraFragment receives.
      RunFragment_MembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getAnalyticsHelper(singletonCImpl));
      return instance;
    }

    /**
     * BaseFragmentInjector sets only four base fields, leaving out the V3 analytics and the favor
     * repository that FavorFragmentInjector adds.
     */
    private AnnouncementFragment injectAnnouncementFragment(AnnouncementFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      AnnouncementFragmentMembersInjector.injectEventBus(instance, (EventBus) SingletonComponentImpl.getEventBus(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private RunnerCardManagementFragment injectRunnerCardManagementFragment(
        RunnerCardManagementFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Base fields plus an announcements presenter.
     */
    private AnnouncementListFragment injectAnnouncementListFragment(
        AnnouncementListFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // The presenter is resolved from the activity component, so the list follows its hosting
      // activity.
      AnnouncementListFragmentInjector.setAnnouncementsPresenter(instance, ActivityComponentImpl.getAnnouncementsPresenter(activityCImpl));
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private RunnerEducationFragment injectRunnerEducationFragment(
        RunnerEducationFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Base fields, then a map presenter and an offsets helper.
     */
    private AssignmentFragment injectAssignmentFragment(AssignmentFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // createNeighborhoodMapPresenter is called on every injection, so each AssignmentFragment
      // gets the presenter from its own call.
      AssignmentFragment_MembersInjector.injectFavorMap(instance, createNeighborhoodMapPresenter());
      // A new offsets helper per injection, not shared between fragments.
      AssignmentFragment_MembersInjector.injectMarkerInfoWindowOffsetsHelper(instance, new MarkerInfoWindowOffsetsHelper());
      return instance;
    }

    /**
     * Sets none of the base fields. It gets only an analytics tracker, an activity-level app-bar
     * controller and a web route provider.
     */
    private RunnerMetricsFragment injectRunnerMetricsFragment(RunnerMetricsFragment instance) {
      RunnerMetricsFragmentFieldInjector.setAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTracker(singletonCImpl).get());
      RunnerMetricsFragmentFieldInjector.setNavigationAppBarController(instance, (NavigationAppBarController) ActivityComponentImpl.getNavigationAppBarController(activityCImpl).get());
      // The web route provider slot takes getFeatureAccessSource directly, without a provider.
      RunnerMetricsFragmentFieldInjector.setWebRouteProvider(instance, SingletonComponentImpl.getFeatureAccessSource(singletonCImpl));
      return instance;
    }

    /**
     * Only the analytics tracker. These newer fragments use AnalyticsTracker rather than
     * RunnerAnalyticsManager and skip the base fields.
     */
    private BatchingOverviewFragment injectBatchingOverviewFragment(
        BatchingOverviewFragment instance) {
      BatchingOverviewFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTracker(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private RunnerOutcomeFragment injectRunnerOutcomeFragment(RunnerOutcomeFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private BonusNeighborhoodListFragment injectBonusNeighborhoodListFragment(
        BonusNeighborhoodListFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics helper, passed directly without a provider.
     */
    private MivaTraFragment injectMivaTraFragment(
        MivaTraFragment instance) {
      MivaTraFragment_MembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getAnalyticsHelper(singletonCImpl));
      return instance;
    }

    /**
     * Base fields, then the main dispatcher.
     */
    private CameraFragment injectCameraFragment(CameraFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // The dispatcher is produced on each injection by calling the dispatcher module directly,
      // not through a provider's get().
      CameraFragment_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
      return instance;
    }

    /**
     * Only the analytics tracker; no base fields.
     */
    private ShopCredentialOverviewFragment injectShopCredentialOverviewFragment(
        ShopCredentialOverviewFragment instance) {
      ShopCredentialOverviewFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTracker(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private ChangeNumberFragment injectChangeNumberFragment(ChangeNumberFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferencesManager) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * The navigator is resolved from the activity component and the tracker from the singleton
     * one; no base fields are set.
     */
    private ShoppingAuditFragment injectShoppingAuditFragment(ShoppingAuditFragment instance) {
      ShoppingAuditFragmentMembersInjector.injectCommonActivityNavigator(instance, (CommonActivityNavigator) ActivityComponentImpl.getCommonActivityNavigator(activityCImpl).get());
      ShoppingAuditFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTracker(singletonCImpl).get());
      return instance;
    }

    /**
     * No base fields and no singleton or activity lookups. All three values are made on each call
     * by this component's own create methods or constructors.
     */
    private ChatChannelFragment injectChatChannelFragment(ChatChannelFragment instance) {
      ChatChannelFragmentMembersInjector.injectChannelProvider(instance, createDelegate());
      ChatChannelFragmentMembersInjector.injectImageUtils(instance, new ImageUtils());
      // The slot named for the translation helper takes whatever createPriceFormatter returns.
      ChatChannelFragmentMembersInjector.injectTranslationHelper(instance, createPriceFormatter());
      return instance;
    }
  }
}
