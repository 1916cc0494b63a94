package com.nortavo.neighborfavor.runner.base;

import com.nortavo.neighborfavor.runner.base.FragmentComponentBuilder;
import com.nortavo.neighborfavor.runner.base.ViewModelComponentBuilder;
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity;
import com.nortavo.neighborfavor.runner.chat.ChatPushEntryActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberInjectorModule;
import com.nortavo.neighborfavor.runner.feature.NavigationActivity;
import com.nortavo.neighborfavor.runner.feature.NavigationActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorActivity;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraActivity;
import com.nortavo.neighborfavor.runner.feature.locationwarning.TellUsIssueActivity;
import com.nortavo.neighborfavor.runner.feature.locationwarning.TellUsIssueActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEActivity;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.VerifyOrderDetailsActivity;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingActivity;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivity;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivity;
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorActivity;
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity;
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import app.analytics2.ManagerFactory;
import app.analytics2.ManagerTwoFactory;
import app.analytics2.ReceiptPresenterFactory;
import app.analytics2.ReceiptPresenterModule;
import favor.mapping.FavorMapper;

/**
 * Outer holder for the nested component implementations. It is final, so they can only be reached
 * through it.
 */
public final class DaggerAppComponent {

  /**
   * Per-activity component. The platform creates activities itself, so dependencies cannot go
   * through constructors. Every method here writes fields through the static members-injector
   * helpers instead. Apart from the receipt presenter module, all values come from the singleton
   * component's getters.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Parent component. Every shared lookup below goes through its static getters, with this
     * reference passed in.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Only handed on to the view-model and fragment builders. No injection method here reads it
     * directly.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Alias for this. It is passed to fragment builders so fragment components can reach this
     * activity's bindings.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Read only when a ReceiptDetailsActivity is injected. The presenter factory is called with it
     * on every such injection.
     */
    private final ReceiptPresenterModule receiptDetailsModule;

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. It gets the singleton and retained components but not
      // this one, so view-model bindings cannot reach anything held by this activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder getFragmentComponentBuilder() {
      // Unlike the view-model builder, fragment builders also receive this component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Fills the BaseActivity fields first, then the wizard's own. This is the BaseActivity path,
     * so it gets none of the Gson, event bus, analytics platform, night-mode or assignment fields
     * the FavorActivity path adds.
     */
    private OnboardingWizardActivity injectOnboardingWizardMembers2(
        OnboardingWizardActivity instance) {
      // Each .get() asks the singleton-side provider. Whether two activities share the object
      // depends on that provider, not on this method.
      BaseActivity_MembersInjector.injectRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      // The push manager comes from a direct factory call on a module object, not from a provider.
      // The factory therefore runs again on every injection.
      BaseActivity_MembersInjector.injectFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectLocationCheckManager(instance, DaggerAppComponent.SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      OnboardingWizardActivity_MembersInjector.setSyncCoordinator(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      OnboardingWizardActivity_MembersInjector.setMoshi(instance, DaggerAppComponent.SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      OnboardingWizardActivity_MembersInjector.setAppScope(instance, DaggerAppComponent.SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get());
      OnboardingWizardActivity_MembersInjector.setUpdateProfileImageUseCase(instance, DaggerAppComponent.SingletonComponentImpl.getUpdateProfileImageUseCase(singletonCImpl));
      return instance;
    }

    /**
     * Only the shared FavorActivity field set, with nothing of its own. Every method below repeats
     * these twelve injections. A field added to FavorActivity has to be injected in each of them,
     * or it is left unset for that screen.
     */
    private ReturnFavorActivity injectReturnFavorMembers2(ReturnFavorActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // A new checker is created for each injected activity, not shared across screens.
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      // The component's factory method is called once per injection here. It is not looked up
      // through a provider.
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      return instance;
    }

    /**
     * Same BaseActivity path as the wizard, plus one extra field. VerifyNumberInjectorModule acts
     * here as the injector for the user manager.
     */
    private VerifyNumberActivity injectVerifyNumberMembers2(VerifyNumberActivity instance) {
      BaseActivity_MembersInjector.injectRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectLocationCheckManager(instance, DaggerAppComponent.SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivity_MembersInjector.injectRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      VerifyNumberInjectorModule.injectUserManager(instance, DaggerAppComponent.SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Base FavorActivity fields first, then NavigationActivity's own. The account manager, favor
     * repository, preferences and Gson are injected twice, into the base field and the subclass
     * field. Both values come from the same getter, so they match only if that getter returns one
     * shared object.
     */
    private NavigationActivity injectNavigationMembers2(NavigationActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // createNavigator is called separately here and in ShoppingActivity. Any sharing between the
      // two screens depends on that method, not on this call.
      NavigationActivity_MembersInjector.injectNavigationConfigurator(instance, createNavigator());
      NavigationActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectDynamicSyncCoordinator(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectLogoutInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getLoginInteractor(singletonCImpl));
      NavigationActivity_MembersInjector.injectAppBarNotificationStateProvider(instance, DaggerAppComponent.SingletonComponentImpl.getAppBarNotifierProvider(singletonCImpl));
      NavigationActivity_MembersInjector.injectUserInfoProvider(instance, DaggerAppComponent.SingletonComponentImpl.getExperimentSource(singletonCImpl));
      return instance;
    }

    /**
     * Shared FavorActivity fields, then the splash screen's own. The account manager and
     * preferences are injected again into the subclass fields, alongside the location repository,
     * bootstrap manager, sync coordinator and runner repository.
     */
    private SplashScreenActivity injectSplashScreenMembers2(SplashScreenActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      SplashScreenActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      SplashScreenActivity_MembersInjector.injectLocationRepository(instance, DaggerAppComponent.SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      SplashScreenActivity_MembersInjector.injectDynamicSyncCoordinator(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      SplashScreenActivity_MembersInjector.injectBootStrapManager(instance, DaggerAppComponent.SingletonComponentImpl.getBootStrapManagerProvider(singletonCImpl).get());
      SplashScreenActivity_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      SplashScreenActivity_MembersInjector.injectRunnerRepository(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only method that reads receiptDetailsModule.
     */
    private ReceiptDetailsActivity injectReceiptDetailsMembers2(ReceiptDetailsActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // The presenter is built straight from the module with no provider in between. Injecting the
      // same activity again calls the factory again and overwrites the field.
      ReceiptDetailsActivity_MembersInjector.injectReceiptDetailsPresenter(instance, ReceiptPresenterFactory.provideReceiptPresenter(receiptDetailsModule));
      ReceiptDetailsActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      ReceiptDetailsActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      ReceiptDetailsActivity_MembersInjector.injectDynamicSyncCoordinator(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // Like the push manager, the invoice manager is made by a direct factory call. The module
      // object it comes from is held by the singleton component.
      ReceiptDetailsActivity_MembersInjector.injectInvoiceManager(instance, ManagerTwoFactory.provideManagerTwo(DaggerAppComponent.SingletonComponentImpl.getInvoiceManagerModule(singletonCImpl)));
      ReceiptDetailsActivity_MembersInjector.injectRunnerRepository(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      ReceiptDetailsActivity_MembersInjector.injectRunSessionUpdatesInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getRunSessionUpdatesInteractorProvider(singletonCImpl).get());
      ReceiptDetailsActivity_MembersInjector.injectMoshi(instance, DaggerAppComponent.SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      // Built with its no-argument constructor, so the mapper takes nothing from the graph.
      ReceiptDetailsActivity_MembersInjector.injectFavorMapper(instance, new FavorMapper());
      return instance;
    }

    /**
     * Only the shared FavorActivity fields; the list is identical to ReturnFavorActivity's.
     */
    private VerifyOrderDetailsActivity injectVerifyOrderDetailsMembers2(
        VerifyOrderDetailsActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      return instance;
    }

    /**
     * Shared fields, then the FTUE screen's own account manager and checkout repository.
     */
    private ReceiptFTUEActivity injectReceiptFtueMembers2(ReceiptFTUEActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      ReceiptFTUEActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      // The repository comes from this component's factory method on each injection, not from a
      // singleton provider.
      ReceiptFTUEActivity_MembersInjector.injectCheckoutFtueRepository(instance, createNetworkRepository());
      return instance;
    }

    /**
     * Public entry point the activity's injection goes through. It forwards to a private helper
     * that does the field writes, and the returned instance is not used.
     */
    @Override
    public void injectChatPushEntryActivity(ChatPushEntryActivity arg0) {
      injectChatPushEntryActivity2(arg0);
    }

    @Override
    public void injectCameraActivity(CameraActivity arg0) {
      injectCameraActivity2(arg0);
    }

    @Override
    public void injectChatChannelActivity(ChatChannelActivity arg0) {
      injectChatChannelActivity2(arg0);
    }

    @Override
    public void injectShoppingActivity(ShoppingActivity arg0) {
      // The helper returns the activity, but only its side effects on the fields matter here.
      injectShoppingMembers(arg0);
    }

    /**
     * Shared FavorActivity fields plus a navigator. Unlike NavigationActivity, the services are
     * not injected a second time into subclass fields.
     */
    private ShoppingActivity injectShoppingMembers(ShoppingActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // Same navigator factory method as NavigationActivity uses, called anew for this activity.
      ShoppingActivity_MembersInjector.injectNavigationConfigurator(instance, createNavigator());
      return instance;
    }

    @Override
    public void injectCancelFavorActivity(CancelFavorActivity arg0) {
      injectCancelFavorActivity2(arg0);
    }

    /**
     * Pairs the view-model class map with a view-model builder. Both are created on every call, so
     * repeated calls share no builder state.
     */
    @Override
    public lifecycle.HiltViewModelFactories.Builder getHiltViewModelFactory() {
      // The builder gets the same singleton and retained components as
      // getViewModelComponentBuilder, and likewise not this activity component.
      return lifecycle.ViewModelFactoryProvider.create(getViewModelClassMap(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectIdVerifyActivity(IdVerifyActivity arg0) {
      injectIdVerifyActivity2(arg0);
    }

    /**
     * Its name breaks the pattern of the other entry points. It still forwards to the private
     * helper directly below.
     */
    @Override
    public void injectTellUsIssueActivityMembers(TellUsIssueActivity arg0) {
      injectTellUsIssueMembers(arg0);
    }

    /**
     * Shared FavorActivity fields plus the location check manager. On the BaseActivity path that
     * manager is a base-class field; here it is injected into the subclass.
     */
    private TellUsIssueActivity injectTellUsIssueMembers(TellUsIssueActivity instance) {
      FavorActivity_MembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivity_MembersInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivity_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivity_MembersInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // Same getter as the BaseActivity path uses, so both paths read the location check manager
      // from one provider.
      TellUsIssueActivity_MembersInjector.injectLocationCheckManager(instance, DaggerAppComponent.SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      return instance;
    }
  }

}
