package com.nortavo.neighborfavor.runner.base;

import appbar.AppBarInfraModule;
import appcontext.ApplicationContextModule;
import batching.BatchingCredentialModule;
import com.nortavo.neighborfavor.runner.dagger.modules.AccountModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApplicationModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DataModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ReleaseApiModule;
import com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationDataWiring;
import connectivity.ConnectivityTrackerModule;
import credentials.CredentialsDataWiring;
import dagger.internal.Provider;
import datastats.DataStatsModule;
import elitedata.EliteDataWiring;
import eliteui.EliteUiModule;
import experimental.ExperimentalFeaturesDataWiring;
import featureflags.FeatureFlagWiring;
import featureflags.ShoppingActivityListenerModule;
import idverification.IdVerificationModule;
import imageauth.ImageAuthProviderWiring;
import insulationui.InsulationUiModule;
import lifeline.LifelineModule;
import managers.AnalyticsModule;
import managers.FavorPushManagerModule;
import managers.InvoiceManagerModule;
import networkstatus.NetworkStatusResolverModule;
import promos.PromosDataWiring;
import shop.ShopDataWiring;
import shopcredentialdata.ShopCredentialDataModule;
import shopcredentialui.ShopCredentialUiModule;
import chat.translation.TranslationModule;

/**
 * Entry point that holds the singleton component implementation as a private nested class.
 */
public final class DaggerAppComponent {

  /**
   * One instance holds every module it was built with. The modules are kept in final fields, so
   * the set of modules never changes after construction.
   */
  private static final class SingletonComponentImpl extends AppComponent {
    /**
     * Field initializers run before the constructor body, so this alias is already set when the
     * initialize steps below are called.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * Each module field is final and assigned exactly once in the constructor. Nothing here checks
     * for null, so a null module is stored as given.
     */
    private final ApplicationModule applicationModule;

    private final DataModule dataModule;

    private final ApplicationContextModule applicationContextModule;

    private final CredentialsDataWiring credentialsDataWiring;

    private final ShopDataWiring shopDataWiring;

    private final ReleaseApiModule releaseApiModule;

    private final ApiModule apiModule;

    private final DispatcherModule dispatcherModule;

    private final MapDataModule mapDataModule;

    private final FeatureFlagWiring featureFlagWiring;

    private final ShopCredentialDataModule shopCredentialDataModule;

    private final TranslationModule translationModule;

    private final AccountModule accountModule;

    private final ConnectivityTrackerModule connectivityTrackerModule;

    private final AnalyticsModule analyticsModule;

    private final NetworkStatusResolverModule networkStatusResolverModule;

    private final LifelineModule lifelineModule;

    private final FavorPushManagerModule favorPushManagerModule;

    private final ExperimentalFeaturesDataWiring experimentalFeaturesDataWiring;

    private final BatchingCredentialModule batchingCredentialModule;

    private final AppBarInfraModule appBarInfraModule;

    private final EliteUiModule eliteUiModule;

    private final InsulationUiModule insulationUiModule;

    private final ShopCredentialUiModule shopCredentialUiModule;

    private final InvoiceManagerModule invoiceManagerModule;

    private final InsulationDataWiring insulationDataWiring;

    private final ImageAuthProviderWiring imageAuthProviderWiring;

    private final DataStoreModule dataStoreModule;

    private final IdVerificationModule idVerificationModule;

    private final EliteDataWiring eliteDataWiring;

    private final DataStatsModule dataStatsModule;

    private final PromosDataWiring promosDataWiring;

    private final ShoppingActivityListenerModule shoppingActivityListenerModule;

    /**
     * This constructor is private, so only DaggerAppComponent itself can create the component.
     * Parameters follow alphabetical order of module type. Every initialize call passes them on in
     * that same order, and since several share no common type, a swapped pair of the same type
     * would compile silently.
     */
    private SingletonComponentImpl(
        AccountModule accountModule,
        AnalyticsModule analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        ApplicationModule applicationModule,
        BatchingCredentialModule batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialsDataWiring credentialsDataWiring,
        DataModule dataModule,
        DataStatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        EliteDataWiring eliteDataWiring,
        EliteUiModule eliteUiModule,
        ExperimentalFeaturesDataWiring experimentalFeaturesDataWiring,
        FavorPushManagerModule favorPushManagerModule,
        FeatureFlagWiring featureFlagWiring,
        IdVerificationModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        InsulationDataWiring insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        LifelineModule lifelineModule,
        MapDataModule mapDataModule,
        NetworkStatusResolverModule networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopCredentialUiModule shopCredentialUiModule,
        ShopDataWiring shopDataWiring,
        ShoppingActivityListenerModule shoppingActivityListenerModule,
        TranslationModule translationModule) {
      // Every module field is assigned before the first initialize step runs. Whatever field a
      // step reads is therefore already set, and moving any of these assignments below the calls
      // would break that.
      this.applicationModule = applicationModule;
      this.dataModule = dataModule;
      this.applicationContextModule = applicationContextModule;
      this.credentialsDataWiring = credentialsDataWiring;
      this.shopDataWiring = shopDataWiring;
      this.releaseApiModule = releaseApiModule;
      this.apiModule = apiModule;
      this.dispatcherModule = dispatcherModule;
      this.mapDataModule = mapDataModule;
      this.featureFlagWiring = featureFlagWiring;
      this.shopCredentialDataModule = shopCredentialDataModule;
      this.translationModule = translationModule;
      this.accountModule = accountModule;
      this.connectivityTrackerModule = connectivityTrackerModule;
      this.analyticsModule = analyticsModule;
      this.networkStatusResolverModule = networkStatusResolverModule;
      this.lifelineModule = lifelineModule;
      this.favorPushManagerModule = favorPushManagerModule;
      this.experimentalFeaturesDataWiring = experimentalFeaturesDataWiring;
      this.batchingCredentialModule = batchingCredentialModule;
      this.appBarInfraModule = appBarInfraModule;
      this.eliteUiModule = eliteUiModule;
      this.insulationUiModule = insulationUiModule;
      this.shopCredentialUiModule = shopCredentialUiModule;
      this.invoiceManagerModule = invoiceManagerModule;
      this.insulationDataWiring = insulationDataWiring;
      this.imageAuthProviderWiring = imageAuthProviderWiring;
      this.dataStoreModule = dataStoreModule;
      this.idVerificationModule = idVerificationModule;
      this.eliteDataWiring = eliteDataWiring;
      this.dataStatsModule = dataStatsModule;
      this.promosDataWiring = promosDataWiring;
      this.shoppingActivityListenerModule = shoppingActivityListenerModule;
      // Provider setup is split across several methods to keep each one small.
      initialize(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      // The steps run one after another on the constructing thread, each with the same 33
      // arguments. Adding a module means adding it to the constructor, to its field, and to all
      // seven argument lists.
      initialize2(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize3(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize4(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize5(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize6(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize7(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
    }

    /**
     * Static nested class, so it carries no hidden reference to an enclosing instance. The
     * component it serves must be passed in explicitly.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Explicit link back to the owning component. It is needed because a static nested class
       * cannot reach the outer instance on its own.
       */
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Fixed at construction. Together with the component reference, it is the only state an
       * instance carries.
       */
      private final int id;

      /**
       * Package-private and unchecked: any int is accepted as id, and the component reference is
       * stored as given.
       */
      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }
    }
  }
}
