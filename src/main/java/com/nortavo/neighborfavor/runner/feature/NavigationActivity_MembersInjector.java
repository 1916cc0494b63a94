package com.nortavo.neighborfavor.runner.feature;

import app.notification.NotificationStatusProvider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator;

import user.UserInfoSource;

/**
 * Static setters that write each dependency straight into a NavigationActivity field. Each setter
 * touches only its own field, so the order of calls does not matter.
 */
public final class NavigationActivity_MembersInjector {
  public static void injectAccountManager(NavigationActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectGson(NavigationActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPreferencesManager(NavigationActivity instance,
      PreferenceStore preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectUserInfoProvider(NavigationActivity instance,
      UserInfoSource userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  public static void injectNavigationConfigurator(NavigationActivity instance,
      NavGraphPopulator navigationConfigurator) {
    instance.navigationConfigurator = navigationConfigurator;
  }

  public static void injectLogoutInteractor(NavigationActivity instance,
      LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }

  public static void injectAppBarNotificationStateProvider(NavigationActivity instance,
      NotificationStatusProvider appBarNotificationStateProvider) {
    instance.appBarNotificationStateProvider = appBarNotificationStateProvider;
  }

  public static void injectDynamicSyncCoordinator(NavigationActivity instance,
      DynamicSyncCoordinator dynamicSyncCoordinator) {
    instance.dynamicSyncCoordinator = dynamicSyncCoordinator;
  }

  public static void injectFavorRepository(NavigationActivity instance,
      FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }
}
