/*
 * Static setters write injected dependencies straight into FavorsListFragment's package-private
 * fields, which is why this class lives in the fragment's package. The fragment reads
 * mainViewModel in onCreateView, onStart, onStop and onDestroy, and reads
 * oldNeighborhoodsViewModel in createViewModel, bindSubscriptions and push handling. These setters
 * therefore have to run before those callbacks.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import javax.inject.Provider;

public final class FavorsListFragmentMembersInjector {
  private Provider<UserManager2> userManagerProvider;

  private Provider<NeighborhoodsViewModel> oldNeighborhoodsViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  /**
   * Each setter overwrites the field on every call and stores its argument as passed, with no null
   * check.
   */
  public static void setUserManager(FavorsListFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void setOldNeighborhoodsViewModel(FavorsListFragment instance,
      NeighborhoodsViewModel oldNeighborhoodsViewModel) {
    instance.oldNeighborhoodsViewModel = oldNeighborhoodsViewModel;
  }

  public static void setMainViewModel(FavorsListFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }
}
