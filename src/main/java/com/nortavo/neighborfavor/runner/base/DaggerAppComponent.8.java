package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.content.SharedPreferences;
import androidx.lifecycle.Lifecycle;

import app.chat2.ChatManager;
import com.google.common.collect.ImmutableSet;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiKeyModule;
import com.nortavo.neighborfavor.runner.dagger.modules.SharedPreferencesModule;
import com.nortavo.neighborfavor.runner.dagger.modules.AtomicPreferencesModule;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModelFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.SharedPreferencesFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.StorageModelFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModule;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory03;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory04;
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.network.service.AuthService;
import com.nortavo.neighborfavor.runner.network.service.CheckoutFTUEService;
import com.nortavo.neighborfavor.runner.network.service.ConsumerService;
import com.nortavo.neighborfavor.runner.network.service.CoreService;
import com.nortavo.neighborfavor.runner.network.service.CustomerService;
import com.stripe.android.Stripe;
import dagger.internal.Provider;

import java.util.List;
import java.util.Set;

/**
 * Outer holder for the singleton component implementation below.
 */
public final class DaggerAppComponent {

  // Singleton-scoped component: provider fields, binding factory methods and component entry points.
  private static final class SingletonComponentImpl extends RunnerComponentBase {
    /**
     * These provider fields are not final. Each must be assigned before any create method or entry
     * point calls get() on it, or that call throws NullPointerException.
     */
    private Provider<app.flow.AppScope> appScopeProvider2;

    private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager> bootStrapManagerProvider;

    private Provider<ChatManager> chatManagerProvider;

    private Provider<app.chat2.AuthState> chatUserInfoProvider;

    private Provider<com.nortavo.neighborfavor.runner.model.manager.CogsResponseCache> cogsResponseStoreProvider;

    private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor> favorAssignmentInteractorProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<AuthService> provideAuthServiceProvider;

    private Provider<ConsumerService> provideConsumerServiceProvider;

    private Provider<com.nortavo.neighborfavor.runner.model.VerifyImagesStore> provideContactlessVerifyRepositoryProvider;

    private Provider<CoreService> provideCoreServiceProvider;

    private Provider<CustomerService> provideCustomerServiceProvider;

    private Provider<DynamicSyncCoordinator> provideDynamicSyncCoordinatorProvider;

    private Provider<qk.c_2> provideEventBusProvider;

    private Provider<CheckoutFTUEService> provideFTUEServiceProvider;

    private Provider<com.nortavo.neighborfavor.runner.services.location.LocationRepository> provideLocationRepositoryProvider;

    private Provider<Ck.l_2<com.nortavo.neighborfavor.runner.feature.run.data.Coordinates, com.nortavo.neighborfavor.runner.feature.run.domain.Market>> provideMarketStoreProvider;

    private Provider<Ck.l_2<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth>>> provideNeighborhoodHealthStoreProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> providePreferencesManagerProvider;

    private Provider<Lifecycle> provideProcessLifecycleProvider;

    private Provider<Ck.l_2<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey, com.nortavo.neighborfavor.runner.feature.run.domain.RunState>> provideRunnerStatusStoreProvider;

    private Provider<Ck.l_2<credentialstore.CredentialStoreKey, Credential>> providesCredentialStoreProvider;

    private Provider<shop.ShopExperienceAvailability> providesShopExperienceAvailabilityProvider;

    private Provider<app.shop2.ShopOrderRepository> providesShoppingRepositoryProvider;

    private Provider<Stripe> providesStripeProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.UploadInsulationImageUseCase> providesUploadInsulationImageUseCaseProvider;

    private Provider<session.UserSessionProvider> providesUserSessionProvider;

    private Provider<app.push.PushHandler> pushHandlerProvider;

    private Provider<com.nortavo.neighborfavor.runner.model.manager.ReadAnnouncementStore> readAnnouncementSharedPrefsStoreProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsDataStore> runnerMetricsDataStoreProvider;

    private Provider<RunnerRepository> runnerRepositoryProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache> runnerStatusCacheProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors> sessionStatusInteractorsProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentInteractor> tripAssignmentInteractorProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager> userManagerProvider;

    /**
     * Module instances are final and fixed for the component's lifetime, so every create method
     * that passes one sees the same instance.
     */
    private final AppModule applicationModule;

    private final PreferencesModule dataModule;

    private final ApplicationContextModule applicationContextModule;

    private final app.credentials.di.CredentialBindings credentialsDataWiring;

    private final shop.wiring.ShopModule featureFlagWiring;

    private final shopcredentials.ShopCredentialDataModule shopCredentialDataModule;

    private final chat.translation.TranslationModule translationModule;

    private final connectivity.ConnectivityTrackerModule connectivityTrackerModule;

    private final eliteui.EliteUiModule eliteUiModule;

    private final stats.StatsModule dataStatsModule;

    private com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor createLoginInteractor() {
      // Arguments are positional and must match the LoginInteractor constructor order.
      // Provider-backed values come from get() on each call, while the network interactor and
      // push-token registrar are built new for every login interactor.
      return new com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor(providePreferencesManagerProvider.get(),
          userManagerProvider.get(), bootStrapManagerProvider.get(), favorRepositoryProvider.get(),
          provideAuthServiceProvider.get(), sessionStatusInteractorsProvider.get(), createRunnerNetworkInteractor(),
          createPushTokenRegistrar(), encryptedPreferencesManagerProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetNurtureUseCaseImpl createEliteUseCase() {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetNurtureUseCaseImpl(providesUserSessionProvider.get(),
          createEliteDataBinding(), createEliteWiring(), runnerMetricsDataStoreProvider.get(), appScopeProvider2.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialRepositoryImpl createCredentialRepository() {
      return new com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialRepositoryImpl(providesUserSessionProvider.get(),
          providesCredentialStoreProvider.get());
    }

    private com.nortavo.neighborfavor.runner.notifications.handler.plugins.NeighborhoodUpdatePlugin createNeighborhoodUpdatePlugin() {
      return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.NeighborhoodUpdatePlugin(provideLocationRepositoryProvider.get(),
          provideMarketStoreProvider.get(), provideNeighborhoodHealthStoreProvider.get(),
          marketRepositoryProvider.get());
    }

    private Set<feature.flags.Flag> createFeatureFlags() {
      // A new set is built on every call, so each flag factory runs again and no flag instance is
      // shared between calls. Guava's ImmutableSet.of rejects null elements with a
      // NullPointerException and keeps only the first of any equal elements. A factory returning
      // null fails the whole call, and two equal flags count once.
      return ImmutableSet.<feature.flags.Flag>of(com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory05.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory06.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory08.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory07.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory10.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory09.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory13.provideFlag(),
          FeatureFlagFactory03.provideFlag(), FeatureFlagFactory04.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory02.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory01.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory11.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory12.provideFlag(),
          extras.ExtraFlagFactory.provideFlag(), shopwiring.ShopFlagFactory01.provideFlag(featureFlagWiring),
          shopwiring.ShopFlagFactory02.provideFlag(featureFlagWiring), shopwiring.ShopFlagFactory03.provideFlag(featureFlagWiring),
          com.nortavo.neighborfavor.runner.fraud.FraudConfigFactory.provideConfig(),
          shopcredentials.ShopCredentialFlagFactory.provideFlag(shopCredentialDataModule),
          translation.TranslationFlagFactory.provideFlag(translationModule));
    }

    private com.nortavo.neighborfavor.runner.observability.MarketObservability createMarketObservability() {
      return new com.nortavo.neighborfavor.runner.observability.MarketObservability(provideProcessLifecycleProvider.get(),
          marketRepositoryProvider.get());
    }

    private com.nortavo.neighborfavor.runner.network.interactor.RunnerStatusInteractor createRunnerStatusInteractor() {
      return new com.nortavo.neighborfavor.runner.network.interactor.RunnerStatusInteractor(userManagerProvider.get(),
          provideRunnerStatusStoreProvider.get());
    }

    private Set<startup.Initializer> createInitializerSet() {
      // Iteration follows this argument order, so anything that runs initializers in set order
      // sees them in this sequence, and moving an entry changes it. Every initializer is created
      // fresh per call, and an entry equal to an earlier one is dropped.
      return ImmutableSet.<startup.Initializer>of(createBatchingBinding(), createCredentialsBinding(), createFraudBinding(),
          createProgressBinding(), createSessionBinding(), createObservabilityBinding(), createLifecycleObservability(),
          createLifecycleObservabilityTwo(), createTranslationBinding(), createObservabilityBindingTwo(),
          createNetworkRepository(), createAssignmentStateHolder(), createAssignmentInitializer(),
          createRunnerSessionRepository(), createPauseFeature(), createStatusSyncInitializer(),
          createNeighborhoodSwitchHandler());
    }

    private com.nortavo.neighborfavor.runner.observability.RunnerStatusObservability createRunnerStatusObservability() {
      return new com.nortavo.neighborfavor.runner.observability.RunnerStatusObservability(provideProcessLifecycleProvider.get(),
          runnerStatusCacheProvider.get());
    }

    private com.nortavo.neighborfavor.runner.model.PreferencesModel createStorageModel() {
      // The storage, preferences and atomic preferences models share the PreferencesModel type and
      // the same context argument. They differ only in the providing module, so calling the wrong
      // factory still compiles but hands consumers a different model.
      return StorageModelFactory.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Set<lifecycle.LifecycleHook> createNeighborhoodSwitchSet() {
      // The Moshi config is constructed directly, so each call puts a new instance beside the two
      // hook bindings.
      return ImmutableSet.<lifecycle.LifecycleHook>of(createCredentialsStore(), createShopBinding(),
          new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchMoshiConfig());
    }

    private environment.AppEnvironment createAppEnvironment() {
      return new environment.AppEnvironment(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private com.nortavo.neighborfavor.runner.model.PreferencesModel createPreferencesModel() {
      return PreferencesModelFactory.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Set<app.push.PushHandlerPlugin> createNotificationsHandlerSet() {
      return ImmutableSet.<app.push.PushHandlerPlugin>of(createPluginHandler());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsSyncManager createCredentialsSyncManager() {
      return new com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsSyncManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          appScopeProvider2.get(), providesUserSessionProvider.get(), createCredentialSource());
    }

    private com.nortavo.neighborfavor.runner.model.PreferencesModel createAtomicPreferencesModel() {
      return AtomicPreferencesModule.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private translation.TranslationRepository createTranslationRepository() {
      return new translation.TranslationRepository(createTranslationService(), providesUserSessionProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteUi createEliteUi() {
      // EliteUiImpl is constructed here and handed to the module factory, which decides which
      // EliteUi is returned.
      return eliteui.EliteUiModuleFactory.provide(eliteUiModule,
          new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteUiImpl());
    }

    private SharedPreferences createSharedPreferences() {
      return SharedPreferencesModule.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private SharedPreferences createDefaultSharedPreferences() {
      // This passes ApplicationContextModule_ProvideApplicationFactory.a where createSharedPreferences passes ApplicationContextModule_ProvideContextFactory.a. The two methods return
      // the same type but are not interchangeable.
      return SharedPreferencesFactory.provide(applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentInteractor createAssignmentInteractor() {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentInteractor(favorAssignmentInteractorProvider.get(),
          tripAssignmentInteractorProvider.get());
    }

    private String createApiKey() {
      // The key is read from a default SharedPreferences instance created just for this call, not
      // from createSharedPreferences.
      return ApiKeyModule.provide(applicationModule, createDefaultSharedPreferences());
    }

    private com.nortavo.neighborfavor.runner.feature.shopping.ShoppingInteractor createShoppingInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.shopping.ShoppingInteractor(runnerRepositoryProvider.get(),
          favorRepositoryProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder a() {
      // Each call returns a new adapter bound to the same singletonCImpl; nothing is cached here.
      return new ListenerAdapter(singletonCImpl);
    }

    @Override
    public void inject(FavorApp app) {
      // Member injection for the application object is delegated to injectFavorApp.
      injectFavorApp(app);
    }

    @Override
    public Set<Boolean> c() {
      // Always an empty set, so this component contributes no Boolean values.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ServiceComponentBuilder d() {
      // Each call returns a new builder bound to the same singletonCImpl.
      return new ViewComponentBuilderImpl(singletonCImpl);
    }
  }
}
