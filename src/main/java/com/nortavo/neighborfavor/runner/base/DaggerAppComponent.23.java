package com.nortavo.neighborfavor.runner.base;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.dagger.modules.ContextFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LocalStoreFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ResourcesFactory;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorChecklistFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorChecklistFragmentInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.VerifyItemsListFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.VerifyItemsListFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesFragment;
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesMembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.web.EarningsWebFragment;
import com.nortavo.neighborfavor.runner.feature.web.WebFragment;
import com.nortavo.neighborfavor.runner.feature.web.WebFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesMembersInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListMembersInjector;
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore;
import com.nortavo.neighborfavor.runner.mvp.model.Preference;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdCheckRequiredWarningFragment;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdComparisonFragment;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdComparisonFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsFragment;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.profile.EditProfileFragment;
import com.nortavo.neighborfavor.runner.profile.EditProfileFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils;
import events.EventBus;
import messaging.TranslationClient;
import navigation.BetaProgramNavigator;
import navigation.ShopNavigator;
import navigation.ShoppingListNavigator;
import storage.KeyValueStore;
import chat.translation.MessageTranslationHelper;

/**
 * Declared final, so this wiring cannot be changed by subclassing.
 */
public final class DaggerAppComponent {

  /*
   * Fragment component: each method injects one fragment's dependencies, and the
   * helpers create the objects those injections need.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    /**
     * This is the source of every application-wide binding used below. All provider lookups go
     * through static accessors on SingletonComponentImpl that take this reference.
     */
    private final SingletonComponentImpl singletonCImpl;

    /**
     * This is the source of the navigator bindings. A fragment injected here receives the
     * navigators of the activity component this fragment component was built with.
     */
    private final ActivityComponentImpl activityCImpl;

    /**
     * Fills the settings screen's fields in place and returns the same instance it was given. The
     * shared FavorFragmentInjector members are set first, then the two declared by this fragment.
     */
    private UserSettingsFragment injectUserSettingsFragment(UserSettingsFragment instance) {
      // Each get() result is cast to the declared type. A binding of the wrong type fails here
      // with a ClassCastException during injection, not later when the field is used.
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      // V3 analytics comes from a direct accessor on the singleton component, not through a
      // provider with a cast.
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // The members declared by the settings fragment itself are set after the six shared
      // FavorFragmentInjector members.
      UserSettingsFragmentMembersInjector.injectActiveRunnerInteractor(instance, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // The feature access source also comes from a direct accessor rather than a provider get().
      UserSettingsFragmentMembersInjector.injectFeatureAccessSource(instance, SingletonComponentImpl.getFeatureAccessSource(singletonCImpl));
      return instance;
    }

    /**
     * The FAQ screen needs only an analytics tracker from the singleton component and a beta
     * program navigator from the activity component.
     */
    private FaqExperimentalFeaturesFragment injectFaqExperimentalFeaturesFragment(
        FaqExperimentalFeaturesFragment instance) {
      FaqExperimentalFeaturesMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      // The navigator comes from the activity component rather than the singleton one, so it
      // follows the hosting activity's component and not the application's.
      FaqExperimentalFeaturesMembersInjector.injectBetaProgramNavigator(instance, (BetaProgramNavigator) ActivityComponentImpl.getBetaProgramNavigatorProvider(activityCImpl).get());
      return instance;
    }

    /**
     * The restricted items audit screen sets the navigator first and then the tracker.
     */
    private ShoppingAuditRestrictedItemsFragment injectShoppingAuditRestrictedItemsFragment(
        ShoppingAuditRestrictedItemsFragment instance) {
      // The shop navigator is looked up on the activity component. Moving this binding to the
      // singleton component would change which instance the fragment sees.
      ShoppingAuditRestrictedItemsFragmentMembersInjector.injectShopNavigator(instance, (ShopNavigator) ActivityComponentImpl.getShopNavigatorProvider(activityCImpl).get());
      ShoppingAuditRestrictedItemsFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Injects the message template editor with the six shared members plus its template store.
     */
    private EditMessageTemplateFragment injectEditMessageTemplateFragment(
        EditMessageTemplateFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // This store comes from the message-template binding, not the receipt one. Both are typed
      // KeyValueStore, so a swapped provider still compiles but points this screen at the wrong
      // data.
      EditMessageTemplateFragmentMembersInjector.injectKeyValueStore(instance, (KeyValueStore) SingletonComponentImpl.getMessageTemplateStoreProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This fragment receives only the six shared FavorFragmentInjector members and declares none
     * of its own.
     */
    private ContactlessIdCheckRequiredWarningFragment injectContactlessIdCheckRequiredWarningFragment(
        ContactlessIdCheckRequiredWarningFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * After the shared members, the comparison screen gets the verify images store.
     */
    private ContactlessIdComparisonFragment injectContactlessIdComparisonFragment(
        ContactlessIdComparisonFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      ContactlessIdComparisonFragmentMembersInjector.injectVerifyImagesStore(instance, (VerifyImagesStore) SingletonComponentImpl.getVerifyImagesStoreProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Injects the deposit preferences screen with the six shared members plus an interactor.
     */
    private DepositPreferencesFragment injectDepositPreferencesFragment(
        DepositPreferencesFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // Each injection calls createDepositPreferencesInteractor again, rather than reading a
      // stored field, and passes that call's result to this fragment.
      DepositPreferencesMembersInjector.injectDepositPreferencesInteractor(instance, createDepositPreferencesInteractor());
      return instance;
    }

    /**
     * The experimental features screen takes the same two dependencies as the FAQ screen, from the
     * same components.
     */
    private ExperimentalFeaturesFragment injectExperimentalFeaturesFragment(
        ExperimentalFeaturesFragment instance) {
      ExperimentalFeaturesMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      ExperimentalFeaturesMembersInjector.injectBetaProgramNavigator(instance, (BetaProgramNavigator) ActivityComponentImpl.getBetaProgramNavigatorProvider(activityCImpl).get());
      return instance;
    }

    /**
     * Injects the debit card screen with the six shared members plus an interactor.
     */
    private DebitCardFragment injectDebitCardFragment(DebitCardFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // This is the same create call as the deposit preferences and authentication code screens
      // use. Nothing in this method hands one result to several fragments.
      DebitCardFragment_MembersInjector.injectDepositPreferencesInteractor(instance, createDepositPreferencesInteractor());
      return instance;
    }

    /**
     * Injects the receipt item verification screen. The event bus and receipt store are set after
     * the four base members.
     */
    private VerifyItemsListFragment injectVerifyItemsListFragment2(
        VerifyItemsListFragment instance) {
      // This fragment uses BaseFragmentInjector, which sets only four shared members here. V3
      // analytics is not set, and the favor repository goes through the fragment's own injector.
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      VerifyItemsListFragmentMembersInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      VerifyItemsListFragmentMembersInjector.injectEventBus(instance, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      // This store comes from the receipt-store binding, not the message-template one. Both are
      // typed KeyValueStore, so the compiler cannot catch a swap, and a swap would make this
      // screen read and write the other store's entries.
      VerifyItemsListFragmentMembersInjector.injectKeyValueStore(instance, (KeyValueStore) SingletonComponentImpl.getReceiptStoreProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The profile editor gets resources and an analytics tracker, and none of the shared
     * FavorFragmentInjector members.
     */
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      // Resources are built by calling the factory with the application context module on every
      // injection. The result is not kept in this class.
      EditProfileFragmentMembersInjector.injectResources(instance, ResourcesFactory.provide(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
      EditProfileFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The item details screen pairs an activity-level shop navigator with an application-level
     * analytics tracker.
     */
    private ShoppingItemDetailsFragment injectShoppingItemDetailsFragment(
        ShoppingItemDetailsFragment instance) {
      ShoppingItemDetailsMembersInjector.injectShopNavigator(instance, (ShopNavigator) ActivityComponentImpl.getShopNavigatorProvider(activityCImpl).get());
      ShoppingItemDetailsMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The audit success screen takes the same two dependencies as the other audit screens.
     */
    private ShoppingAuditSuccessFragment injectShoppingAuditSuccessFragment2(
        ShoppingAuditSuccessFragment instance) {
      ShoppingAuditSuccessFragmentMembersInjector.injectShopNavigator(instance, (ShopNavigator) ActivityComponentImpl.getShopNavigatorProvider(activityCImpl).get());
      ShoppingAuditSuccessFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    private ShoppingListFragment injectShoppingListFragment(ShoppingListFragment instance) {
      // The list screen needs both navigators. Both come from the activity component, while the
      // analytics tracker comes from the singleton component.
      ShoppingListMembersInjector.injectShoppingListNavigator(instance, (ShoppingListNavigator) ActivityComponentImpl.getShoppingListNavigatorProvider(activityCImpl).get());
      ShoppingListMembersInjector.injectShopNavigator(instance, (ShopNavigator) ActivityComponentImpl.getShopNavigatorProvider(activityCImpl).get());
      ShoppingListMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Injects the authentication code screen with the six shared members plus an interactor.
     */
    private VerifyAuthenticationCodeFragment injectVerifyAuthenticationCodeFragment(
        VerifyAuthenticationCodeFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // This is the third injection that calls createDepositPreferencesInteractor, with its own
      // call and its own result.
      VerifyAuthenticationCodeFragment_MembersInjector.injectDepositPreferencesInteractor(instance, createDepositPreferencesInteractor());
      return instance;
    }

    /**
     * This fragment also receives only the six shared members.
     */
    private VehicleSettingsFragment injectVehicleSettingsFragment2(
        VehicleSettingsFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This method is identical to injectWebFragment. The earnings screen gets the sync
     * coordinator, Gson and local store through the WebFragment injector, so any change there must
     * be made in both places.
     */
    private EarningsWebFragment injectEarningsWebFragment(EarningsWebFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // These three WebFragmentMembersInjector calls come after the shared members, matching the
      // order in injectWebFragment.
      WebFragmentMembersInjector.injectDynamicSyncCoordinator(instance, (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectGson(instance, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      // The local store is produced by LocalStoreFactory on each injection, not read from a
      // provider. Two web fragments injected in turn each trigger their own provide call.
      WebFragmentMembersInjector.injectLocalStore(instance, LocalStoreFactory.provide(SingletonComponentImpl.getLocalStoreModule(singletonCImpl)));
      return instance;
    }

    /**
     * Injects the general web screen with the six shared members plus the sync coordinator, Gson
     * and local store.
     */
    private WebFragment injectWebFragment(WebFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorFragmentInjector.injectV3Analytics(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectDynamicSyncCoordinator(instance, (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectGson(instance, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectLocalStore(instance, LocalStoreFactory.provide(SingletonComponentImpl.getLocalStoreModule(singletonCImpl)));
      return instance;
    }

    private DranoTroFragment injectDranoTroFragment2(DranoTroFragment instance) {
      // The base members are set through BaseFragmentInjector. Preference is then passed again
      // through DranoTroFragmentInjections, from the same provider, so each injector gets its
      // own get() call.
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectEventBus(instance, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      // The stage resolver is taken from the singleton component, so this screen shares whatever
      // scope that binding has.
      DranoTroFragmentInjections.injectFavorStageResolver(instance, (FavorStageResolver) SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectGson(instance, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The audit prep screen takes a shop navigator and an analytics tracker.
     */
    private ShoppingAuditPrepFragment injectShoppingAuditPrepFragment(
        ShoppingAuditPrepFragment instance) {
      ShoppingAuditPrepFragmentMembersInjector.injectShopNavigator(instance, (ShopNavigator) ActivityComponentImpl.getShopNavigatorProvider(activityCImpl).get());
      ShoppingAuditPrepFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    private MessageTranslationHelper createMessageTranslationHelper() {
      // Each call builds a new helper around the translation client taken from the singleton
      // provider. The helper itself is not cached.
      return new MessageTranslationHelper((TranslationClient) SingletonComponentImpl.getTranslationClientProvider(singletonCImpl).get());
    }

    /**
     * Only FavorChecklistFragmentInjections is used here, so this screen receives no V3 analytics
     * and no event bus.
     */
    private FavorChecklistFragment injectFavorChecklistFragment(FavorChecklistFragment instance) {
      FavorChecklistFragmentInjections.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectPreference(instance, (Preference) SingletonComponentImpl.getPreferenceProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      return instance;
    }

    private LocationUtils createLocationUtils() {
      // Each call builds a new LocationUtils around the application context from the module, never
      // an activity context. No instance is cached here.
      return new LocationUtils(ContextFactory.provide(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
    }
  }
}
