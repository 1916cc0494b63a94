package com.nortavo.neighborfavor.runner.base;

import android.app.Activity;

import app.analytics2.ContextServiceFactory;
import app.analytics2.ManagerFactory;
import app.analytics2.ManagerTwoFactory;
import app.analytics2.PlainPresenterModule;
import app.analytics2.PresenterOneFactory;
import app.analytics2.PresenterOneModule;
import app.analytics2.PresenterTwoModule;
import app.analytics2.ReceiptPresenterModule;
import app.analytics2.SdkModule;
import app.analytics2.ViewModelFactory;
import app.analytics2.ViewModelModule;
import app.chat2.ChatManager;
import app.module.FeatureAdapter;
import contextmodule.ApplicationContextFactory;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity;
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivityMembersInjector;
import com.nortavo.neighborfavor.runner.chat.ChatDestinations;
import com.nortavo.neighborfavor.runner.chat.ChatPushEntryActivity;
import com.nortavo.neighborfavor.runner.chat.ChatPushEntryActivityMembersInjector;
import com.nortavo.neighborfavor.runner.dagger.modules.ActivityModule;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel;
import com.nortavo.neighborfavor.runner.feature.AppRestarter;
import com.nortavo.neighborfavor.runner.feature.ContactHelpNavigator;
import com.nortavo.neighborfavor.runner.feature.NavigationConfiguratorFactory;
import com.nortavo.neighborfavor.runner.feature.NavigatorFactory;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorActivity;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorActivityMembersInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorReasonActivity;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraActivity;
import com.nortavo.neighborfavor.runner.fraud.FraudPreventionEventTracker;
import com.nortavo.neighborfavor.runner.model.PreferencesBackedModel;
import com.nortavo.neighborfavor.runner.model.manager.FtueResponseCache;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.presenter.ApplicantPresenter;
import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivity;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivity;
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListViewModel;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.network.service.CheckoutFTUEService;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import events.EventBus;
import pelterel.AdvancePelteRelUseCase;
import feature.flags.FlagStore;
import favor.mapping.FavorMapper;
import navcontrollers.CommonActivityNavigator;
import navcontrollers.NavigationActivityController;
import navcontrollers.NavigationAppBarController;
import app.navigation2.AppBarController;
import app.navigation2.NavigationBindings;
import prefs.Preference;
import app.flow.AppScope;
import services.ContextService;
import session.UserSessionProvider;
import settings.MessageTemplateListViewModelFactory;
import app.settings.SettingsModule;
import app.settings.SettingsViewFactory;
import app.sync.SyncFacade;
import java.util.Set;

// Activity-level component of the Dagger app graph: builds the navigation, presenter and
// analytics helpers an activity needs, and injects members into the activities that use them.
public final class DaggerAppComponent {
  /**
   * Per-activity part of the graph. It holds the activity, the module instances and four memoised
   * providers. Anything not held in those providers is built fresh on each call.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Non-final because initialize() assigns the provider fields after construction, not a
     * constructor.
     */
    private dagger.internal.Provider<ContactHelpNavigator> commonActivityNavigatorImplProvider;

    private dagger.internal.Provider<NavigationAppBarController> providesAppBarControllerProvider;

    private dagger.internal.Provider<CommonActivityNavigator> providesCommonActivityNavigatorProvider;

    private dagger.internal.Provider<NavigationActivityController> providesNavigationActivityControllerProvider;

    /**
     * Passed into each SwitchingProvider so the lazily built bindings can call back into this
     * component.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Every singleton-scoped dependency is reached through this reference. This component does not
     * create or own those objects.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityModule launchActivityModule;

    private final NavigatorFactory navigationGraphModule;

    private final PresenterOneModule addonModule;

    private final PresenterTwoModule checkOutModule;

    private final PlainPresenterModule idModule;

    private final ReceiptPresenterModule receiptDetailsModule;

    private final ViewModelModule navigationModule;

    /**
     * The activity this component was built for. appBarController(), appRestarter(),
     * googleClient() and messageTemplateListViewModel() tie their results to it.
     */
    private final Activity activity;

    private final SdkModule googleModule;

    private final NavigationBindings navigationActivityInteropWiring;

    private final FeatureAdapter commonActivityInteropWiring;

    private final SettingsModule profileActivityModule;

    /**
     * Builds a new MainViewModel through the module on every call; nothing is kept here. It is
     * handed the application context, not the activity, unlike messageTemplateListViewModel().
     */
    private MainViewModel mainViewModel() {
      return ViewModelFactory.provideViewModel(navigationModule, ApplicationContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get(), (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(), (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get(), (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getNetworkInteractor(singletonCImpl), (FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
    }

    /**
     * Receives the activity itself, so the result must not outlive that activity. It is built anew
     * on every call.
     */
    private MessageTemplateListViewModel messageTemplateListViewModel() {
      return MessageTemplateListViewModelFactory.provideViewModel(profileActivityModule, activity, (SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(), (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (Preference) SingletonComponentImpl.getMessageTemplateTimestampsPreferenceProvider(singletonCImpl).get(), (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
    }

    /**
     * Not memoised: each call returns a new AppBarController for the same activity. The
     * activity-scoped NavigationAppBarController is the one held in
     * providesAppBarControllerProvider.
     */
    private AppBarController appBarController() {
      return new AppBarController(activity);
    }

    /**
     * A new instance per call, bound to this activity.
     */
    private AppRestarter appRestarter() {
      return new AppRestarter(activity);
    }

    // Static accessors used by the other component classes.
    static Activity getActivity(ActivityComponentImpl component) {
      return component.activity;
    }

    /**
     * Recomputes the contributor set on every call. Each call therefore also gets a new
     * ChatDestinations instance.
     */
    private NavGraphPopulator navigator() {
      return NavigationConfiguratorFactory.provideNavigationConfigurator(navigationGraphModule, setOfNavGraphContributor());
    }

    static FeatureAdapter getCommonActivityInteropWiring(ActivityComponentImpl component) {
      return component.commonActivityInteropWiring;
    }

    /**
     * The service is created from the activity, not the application context, and is rebuilt on
     * every call.
     */
    private ContextService googleClient() {
      return ContextServiceFactory.provideService(googleModule, activity);
    }

    static dagger.internal.Provider getCommonActivityNavigatorImplProvider(ActivityComponentImpl component) {
      return component.commonActivityNavigatorImplProvider;
    }

    /**
     * Guava's ImmutableSet.of takes six leading elements plus a varargs array. Iteration follows
     * this listed order, and a repeated element keeps only its first position. A null from any of
     * these getters makes the call throw NullPointerException, so every navigator must be non-null
     * here.
     */
    private Set<NavGraphContributor> setOfNavGraphContributor() {
      return com.google.common.collect.ImmutableSet.of(SingletonComponentImpl.getAccountNavigator(singletonCImpl), SingletonComponentImpl.getUserAuthNavigator(singletonCImpl), SingletonComponentImpl.getOnboardingNavigator(singletonCImpl), ActivityRetainedCImpl.getBatchingNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getExperimentalFeaturesNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getHelpNavigator(activityRetainedCImpl), new NavGraphContributor[]{ActivityRetainedCImpl.getLanguagePickerNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getBankAccountLinkNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getPromosNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getSettingsNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getShopNavigator(activityRetainedCImpl), new ChatDestinations()});
    }

    static NavigationBindings getNavigationActivityInteropWiring(ActivityComponentImpl component) {
      return component.navigationActivityInteropWiring;
    }

    /**
     * Not cached. paymentHandler() gets its own tracker each time it is called.
     */
    private FraudPreventionEventTracker fraudChecker() {
      return new FraudPreventionEventTracker((AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(), (UserSessionProvider) SingletonComponentImpl.getUserSessionProviderProvider(singletonCImpl).get(), (FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
    }

    static dagger.internal.Provider getProvidesAppBarControllerProvider(ActivityComponentImpl component) {
      return component.providesAppBarControllerProvider;
    }

    static dagger.internal.Provider getProvidesCommonActivityNavigatorProvider(ActivityComponentImpl component) {
      return component.providesCommonActivityNavigatorProvider;
    }

    static dagger.internal.Provider getProvidesNavigationActivityControllerProvider(ActivityComponentImpl component) {
      return component.providesNavigationActivityControllerProvider;
    }

    static MarketAnnouncementPresenter getProfilePresenter(ActivityComponentImpl component) {
      return component.profilePresenter();
    }

    static CheckoutFtueRepository getNetworkRepository(ActivityComponentImpl component) {
      return component.networkRepository();
    }

    static MainViewModel getMainViewModel(ActivityComponentImpl component) {
      return component.mainViewModel();
    }

    static MessageTemplateListViewModel getMessageTemplateListViewModel(ActivityComponentImpl component) {
      return component.messageTemplateListViewModel();
    }

    static AppBarController getAppBarController(ActivityComponentImpl component) {
      return component.appBarController();
    }

    static AppRestarter getAppRestarter(ActivityComponentImpl component) {
      return component.appRestarter();
    }

    static ContextService getGoogleClient(ActivityComponentImpl component) {
      return component.googleClient();
    }

    /**
     * Every call builds a new use case with a new fraud tracker. Only the repository and flag
     * store come from the singleton component.
     */
    private AdvancePelteRelUseCase paymentHandler() {
      return new AdvancePelteRelUseCase((FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), fraudChecker(), (FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
    }

    /**
     * Delegates to the settings module with the market repository; nothing is cached on this
     * component.
     */
    private MarketAnnouncementPresenter profilePresenter() {
      return SettingsViewFactory.proxyProvidePresenter(profileActivityModule, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
    }

    /**
     * A new presenter per call, so each injected ApplicantActivity gets its own.
     */
    private ApplicantPresenter applicantPresenter() {
      return new ApplicantPresenter((AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get(), SingletonComponentImpl.getLoginInteractor(singletonCImpl));
    }

    /**
     * Each call rebuilds the whole chain, including a new FtueResponseCache. Any state these
     * objects keep in memory is not shared between callers.
     */
    private CheckoutFtueRepository networkRepository() {
      return new CheckoutFtueRepository(modelManager(), (CheckoutFTUEService) SingletonComponentImpl.getCheckoutFtueServiceProvider(singletonCImpl).get(), (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
    }

    /**
     * Wraps the singleton preferences model and Gson. Only the wrapper is new per call.
     */
    private FtueResponseCache modelManager() {
      return new FtueResponseCache(SingletonComponentImpl.getPreferencesModel(singletonCImpl), (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
    }

    /**
     * A new interactor per injected activity, all sharing the one AssignmentStateManager from the
     * singleton component.
     */
    private FavorAssignmentInteractor assignmentHelper() {
      return new FavorAssignmentInteractor((AssignmentStateManager) SingletonComponentImpl.getAssignmentStateManagerProvider(singletonCImpl).get());
    }

    /**
     * Same pattern as modelManager(): a new wrapper around the shared preferences model.
     */
    private PreferencesBackedModel preferencesBackedModel() {
      return new PreferencesBackedModel(SingletonComponentImpl.getPreferencesModel(singletonCImpl));
    }

    /**
     * Only the four provider fields are set here. The module and activity fields are final, so
     * they are assigned before this runs.
     */
    private void initialize(final PresenterOneModule addonModule,
        final PresenterTwoModule checkOutModule,
        final FeatureAdapter commonActivityInteropWiring, final SdkModule googleModule,
        final PlainPresenterModule idModule, final ActivityModule launchActivityModule,
        final NavigationBindings navigationActivityInteropWiring,
        final NavigatorFactory navigationGraphModule, final ViewModelModule navigationModule,
        final SettingsModule profileActivityModule,
        final ReceiptPresenterModule receiptDetailsModule, final Activity activity) {
      // DoubleCheck.provider memoises the wrapped provider. The first get() builds the object
      // under a lock, and later calls return that same object, so each binding is one instance per
      // component. The trailing int picks which binding the SwitchingProvider builds.
      this.providesAppBarControllerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.providesNavigationActivityControllerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      // Ids 3 and 2 are wired in this order so the implementation provider is in place before the
      // provider of index 2. Both are lazy, so nothing is built until the first get().
      this.commonActivityNavigatorImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.providesCommonActivityNavigatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    /**
     * Base-class fields are injected first, then the AddonActivity ones. Each injector writes only
     * the fields its own class declares, so a name that appears twice refers to two separate
     * fields.
     */
    private AddonActivity injectAddonActivity2(AddonActivity activity) {
      BaseActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectPreferenceStore(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      // The module is asked for a manager on every injection; this component keeps no copy.
      BaseActivityMembersInjector.injectFavorPushManager(activity, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityMembersInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectV3Analytics(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      BaseActivityMembersInjector.injectActiveRunnerInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // Each activity gets its own DarkModeChecker.
      BaseActivityMembersInjector.injectDarkModeChecker(activity, new DarkModeChecker());
      // A fresh interactor per activity; see assignmentHelper().
      BaseActivityMembersInjector.injectAssignmentInteractor(activity, assignmentHelper());
      // Produced from the activity-scoped addon module each time an AddonActivity is injected.
      AddonActivityInjector.injectPresenter(activity, PresenterOneFactory.providePresenter(addonModule));
      // Fills the AccountManager field declared on AddonActivity itself, which is separate from
      // the BaseActivity one set above.
      AddonActivityInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      AddonActivityInjector.injectSyncFacade(activity, (SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get());
      AddonActivityInjector.injectDynamicSyncCoordinator(activity, (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // Like the push manager, asked from its module on every injection, not cached here.
      AddonActivityInjector.injectAddonManager(activity, ManagerTwoFactory.provideManager(SingletonComponentImpl.getAddonManagerModule(singletonCImpl)));
      AddonActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      AddonActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      AddonActivityInjector.injectFavorMapper(activity, new FavorMapper());
      return activity;
    }

    /**
     * Same base-class steps as the other activities, followed by the applicant field and
     * presenter. Returns the same activity it was given.
     */
    private ApplicantActivity injectApplicantActivity2(ApplicantActivity activity) {
      BaseActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectPreferenceStore(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectFavorPushManager(activity, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityMembersInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectV3Analytics(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      BaseActivityMembersInjector.injectActiveRunnerInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectDarkModeChecker(activity, new DarkModeChecker());
      BaseActivityMembersInjector.injectAssignmentInteractor(activity, assignmentHelper());
      // The subclass's own AccountManager field, set after the base-class one.
      ApplicantActivityInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      ApplicantActivityInjector.injectPresenter(activity, applicantPresenter());
      return activity;
    }

    /**
     * CameraActivity needs only the base-class members. The returned object is the argument, now
     * filled in.
     */
    private CameraActivity injectCameraActivity2(CameraActivity activity) {
      BaseActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectPreferenceStore(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectFavorPushManager(activity, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityMembersInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectV3Analytics(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      BaseActivityMembersInjector.injectActiveRunnerInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectDarkModeChecker(activity, new DarkModeChecker());
      BaseActivityMembersInjector.injectAssignmentInteractor(activity, assignmentHelper());
      return activity;
    }

    /**
     * Base-class members come first, then the two fields declared on CancelFavorActivity.
     */
    private CancelFavorActivity injectCancelFavorActivity2(CancelFavorActivity activity) {
      BaseActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectPreferenceStore(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectFavorPushManager(activity, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityMembersInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectV3Analytics(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      BaseActivityMembersInjector.injectActiveRunnerInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectDarkModeChecker(activity, new DarkModeChecker());
      BaseActivityMembersInjector.injectAssignmentInteractor(activity, assignmentHelper());
      // A separate field from the BaseActivity AccountManager, filled from the same provider.
      CancelFavorActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      CancelFavorActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      return activity;
    }

    /**
     * Only base-class members are injected, same as CameraActivity.
     */
    private CancelFavorReasonActivity injectCancelFavorReasonActivity2(CancelFavorReasonActivity activity) {
      BaseActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectPreferenceStore(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectFavorPushManager(activity, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityMembersInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectV3Analytics(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      BaseActivityMembersInjector.injectActiveRunnerInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectDarkModeChecker(activity, new DarkModeChecker());
      BaseActivityMembersInjector.injectAssignmentInteractor(activity, assignmentHelper());
      return activity;
    }

    /**
     * Base-class members come first, then the chat manager and analytics helper declared on
     * ChatChannelActivity.
     */
    private ChatChannelActivity injectChatChannelActivity2(ChatChannelActivity activity) {
      BaseActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectPreferenceStore(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectFavorPushManager(activity, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityMembersInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectV3Analytics(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      BaseActivityMembersInjector.injectActiveRunnerInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectDarkModeChecker(activity, new DarkModeChecker());
      BaseActivityMembersInjector.injectAssignmentInteractor(activity, assignmentHelper());
      // The chat manager comes from the singleton component, so every chat screen uses the one the
      // provider returns.
      ChatChannelActivityMembersInjector.injectChatManager(activity, (ChatManager) SingletonComponentImpl.getChatManagerProvider(singletonCImpl).get());
      ChatChannelActivityMembersInjector.injectAnalyticsHelper(activity, SingletonComponentImpl.getAnalyticsHelper(singletonCImpl));
      return activity;
    }

    /**
     * Base-class members come first, then the three fields ChatPushEntryActivity declares itself.
     */
    private ChatPushEntryActivity injectChatPushEntryActivity2(ChatPushEntryActivity activity) {
      BaseActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectPreferenceStore(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectFavorPushManager(activity, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityMembersInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectV3Analytics(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      BaseActivityMembersInjector.injectActiveRunnerInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      BaseActivityMembersInjector.injectDarkModeChecker(activity, new DarkModeChecker());
      BaseActivityMembersInjector.injectAssignmentInteractor(activity, assignmentHelper());
      // Injects the application object obtained from the singleton component.
      ChatPushEntryActivityMembersInjector.injectFavorApp(activity, (FavorApp) SingletonComponentImpl.getFavorAppProvider(singletonCImpl).get());
      ChatPushEntryActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      // This screen receives the AssignmentStateManager directly as well as through the interactor
      // set above.
      ChatPushEntryActivityMembersInjector.injectAssignmentStateManager(activity, (AssignmentStateManager) SingletonComponentImpl.getAssignmentStateManagerProvider(singletonCImpl).get());
      return activity;
    }
  }
}
