package com.nortavo.neighborfavor.runner.base;

import com.nortavo.neighborfavor.runner.dagger.modules.ActivityModule;
import com.nortavo.neighborfavor.runner.dagger.modules.LocalStoreFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ReturnPelteRel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivityInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivityMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivityInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesActivityMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivityMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivityMembersInjector;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivityMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivity;
import com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivity;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import app.analytics2.ManagerFactory;
import app.analytics2.ManagerTwoFactory;
import app.analytics2.PlainPresenterFactory;
import app.analytics2.PlainPresenterModule;
import app.analytics2.PresenterTwoFactory;
import app.analytics2.PresenterTwoModule;
import favor.mapping.FavorMapper;

public final class DaggerAppComponent {

  // Activity-scoped component: fills the injected members of each activity.
  private static final class ActivityComponentImpl extends ActivityComponent {
    /**
     * Parent singleton component. Every provider and module used by the inject methods below is
     * read through it.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Module that builds the startup launcher for LaunchActivity. It is final, so one component
     * always uses the same module.
     */
    private final ActivityModule launchActivityModule;

    /**
     * Module behind the checkout presenter. It is final, so every checkout activity injected by
     * this component uses it.
     */
    private final PresenterTwoModule checkOutModule;

    /**
     * Module behind the ID verification presenter. It is final, so it is fixed for the life of
     * this component.
     */
    private final PlainPresenterModule idModule;

    /**
     * Fills a checkout activity in two passes: first the members shared by every activity on the
     * FavorActivityInjector base, then those declared on CheckoutFlowActivity. Later calls are
     * made after earlier ones, so if both passes touch the same field, the second value is the one
     * kept. The same instance that was passed in is returned.
     */
    private CheckoutFlowActivity injectCheckoutFlowMembers(CheckoutFlowActivity instance) {
      // Each line calls get() on its own provider. Whether two activities share one object depends
      // on that provider's scope, not on this method.
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      // ManagerFactory.provideManager is called again for every injected activity. Nothing here
      // caches its result between activities.
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // A new DarkModeChecker is built per activity, so no checker state is shared between
      // screens.
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      // createAssignmentHelper() runs once for each activity that goes through the
      // FavorActivityInjector base. That covers checkout, doc sign, favor details, help and ID
      // verification.
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // The account manager was already set through the base injector above. It is set again here
      // from the same provider, for the field CheckoutFlowActivity declares itself.
      CheckoutFlowActivityMembersInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      // Checkout receives both the sync coordinator and the dynamic sync coordinator. These come
      // from two different providers.
      CheckoutFlowActivityMembersInjector.injectSyncCoordinator(instance, SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get());
      CheckoutFlowActivityMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // The presenter is built from checkOutModule, which this activity component holds. It is
      // therefore tied to the module this component was created with, not to the singleton graph.
      CheckoutFlowActivityMembersInjector.injectCheckoutPresenter(instance, PresenterTwoFactory.providePresenterTwo(checkOutModule));
      CheckoutFlowActivityMembersInjector.injectInvoiceManager(instance, ManagerTwoFactory.provideManagerTwo(SingletonComponentImpl.getInvoiceManagerModule(singletonCImpl)));
      CheckoutFlowActivityMembersInjector.injectLocationRepository(instance, SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      CheckoutFlowActivityMembersInjector.injectRunnerRepository(instance, SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      // The FTUE repository is built by createNetworkRepository() on each injection rather than
      // taken from a singleton provider.
      CheckoutFlowActivityMembersInjector.injectCheckoutFtueRepository(instance, createNetworkRepository());
      CheckoutFlowActivityMembersInjector.injectMoshi(instance, SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      // A new FavorMapper per activity; it is not shared with the favor details screen.
      CheckoutFlowActivityMembersInjector.injectFavorMapper(instance, new FavorMapper());
      // createPaymentHandler() runs on each injection of a checkout activity.
      CheckoutFlowActivityMembersInjector.injectAdvancePelteRelUseCase(instance, createPaymentHandler());
      return instance;
    }

    /**
     * The doc sign screen gets the full FavorActivityInjector base set plus two members of its
     * own. The instance passed in is returned.
     */
    private DocSignWebviewActivity injectDocSignWebviewMembers(DocSignWebviewActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivityMembersInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      // The field named sync coordinator is filled from the dynamic sync coordinator provider.
      // getSyncCoordinatorProvider is not used for this screen.
      com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivityMembersInjector.injectSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The favor details screen gets the FavorActivityInjector base set, then its own members. The
     * account manager and preferences manager are set in both passes from the same providers.
     */
    private DranoTroActivity injectDranoTroActivityMembers(DranoTroActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      DranoTroActivityInjections.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectVerifiedFavorsPreference(instance, SingletonComponentImpl.getVerifiedFavorsPreferenceProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectMessageTemplateTimestamps(instance, SingletonComponentImpl.getMessageTemplateTimestampsPreferenceProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectFavorStageResolver(instance, SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // createFavorSharedPrefs() runs on each injection; no other screen here receives its result.
      DranoTroActivityInjections.injectFavorSharedPrefs(instance, createFavorSharedPrefs());
      DranoTroActivityInjections.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      // The field named composite subscription receives LocalStoreFactory.provide(...) on the
      // application module. It is a new call per activity.
      DranoTroActivityInjections.injectCompositeSubscription(instance, LocalStoreFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl)));
      // Analytics interactors come from getAnalyticsHelper, a plain getter on the singleton
      // component rather than a provider's get().
      DranoTroActivityInjections.injectAnalyticsInteractors(instance, SingletonComponentImpl.getAnalyticsHelper(singletonCImpl));
      DranoTroActivityInjections.injectFavorMapper(instance, new FavorMapper());
      DranoTroActivityInjections.injectMoshi(instance, SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The notes screen uses the older BaseActivityInjector base. That base sets no Gson, event bus
     * or night mode utils, so this screen's own injector supplies the event bus and night mode
     * utils.
     */
    private FavorNotesActivity injectFavorNotesMembers(FavorNotesActivity instance) {
      // BaseActivityInjector sets runner analytics, account, market, preferences, push, favor
      // repository, location check and running interactor. The same eight are set, in this order,
      // for launch, receipt and login.
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorNotesActivityMembersInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorNotesActivityMembersInjector.injectMoshi(instance, SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      FavorNotesActivityMembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      return instance;
    }

    /**
     * The help screen needs only the FavorActivityInjector base set and has no members of its own.
     */
    private HelpWebActivity injectHelpWebMembers(HelpWebActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      return instance;
    }

    /**
     * ID verification gets the FavorActivityInjector base set, then its own members. Runner
     * analytics is set in both passes from the same provider.
     */
    private IdVerifyActivity injectIdVerifyMembers(IdVerifyActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectConsumerService(instance, SingletonComponentImpl.getProvideConsumerServiceProvider(singletonCImpl).get());
      // The presenter is built from idModule, held by this activity component. Like the checkout
      // presenter, it follows this component's module, not the singleton graph.
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectPresenter(instance, PlainPresenterFactory.providePlainPresenter(idModule));
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectRunnerRepository(instance, SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectContactlessVerifyRepository(instance, SingletonComponentImpl.getProvideContactlessVerifyRepositoryProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectNeighborhoodsViewModel(instance, SingletonComponentImpl.getOldNeighborhoodsViewModelProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectLocationRepository(instance, SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The launch screen gets the BaseActivityInjector base set plus the startup launcher.
     */
    private LaunchActivity injectLaunchMembers(LaunchActivity instance) {
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // The startup launcher is built by ReturnPelteRel from launchActivityModule, which is
      // fixed for the life of this component.
      LaunchActivityMembersInjector.injectMStartupLauncher(instance, ReturnPelteRel.provideStartupLauncher(launchActivityModule));
      return instance;
    }

    /**
     * The receipt screen gets the BaseActivityInjector base set. The account manager is then set
     * again from the same provider for the field the receipt screen declares.
     */
    private LegacyReceiptActivity injectLegacyReceiptMembers(LegacyReceiptActivity instance) {
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectFavorStageResolver(instance, SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      return instance;
    }

    /**
     * The login screen gets the BaseActivityInjector base set plus shared preferences and the
     * logout interactor.
     */
    private LoginActivity injectLoginMembers(LoginActivity instance) {
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.provideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // Shared preferences here are the encrypted preferences from the singleton component, not
      // the preferences manager used by the base set.
      LoginActivityMembersInjector.injectSharedPreferences(instance, SingletonComponentImpl.getEncryptedPreferences(singletonCImpl));
      LoginActivityMembersInjector.injectLogoutInteractor(instance, SingletonComponentImpl.getLoginInteractor(singletonCImpl));
      return instance;
    }
  }
}
