/*
 * Dagger factory that builds a DranoTroViewModel from twelve injected Providers. The constructor,
 * or the static create that wraps it, only stores the providers. get() resolves each provider once
 * per call and passes the results to newInstance, the one place that calls the view model's
 * constructor. A change to that constructor's parameters must be made in the fields, both entry
 * points and newInstance, in the same order, or the arguments will no longer line up.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models;

import javax.inject.Provider;

import android.content.Context;

import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorProgressionCtaUseCase;
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver;
import com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;

import dagger.internal.Factory;

import feature.flags.FlagStore;

import pelterel.AdvancePelteRelUseCase;

/**
 * Builds DranoTroViewModel for Dagger. Every get() returns a new instance, so nothing is
 * cached at this level.
 */
public final class DranoTroViewModel_Factory implements Factory<DranoTroViewModel> {
  /**
   * Fields hold Providers rather than values, so each dependency is fetched again on every get();
   * whether that yields a shared or a fresh object depends on how each provider is bound.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<LocationWarningManager> locationCheckManagerProvider;

  private final Provider<PreferenceStore> preferencesManagerProvider;

  private final Provider<RunnerRepository> runnerRepositoryProvider;

  private final Provider<FavorRepository> favorRepositoryProvider;

  private final Provider<ClockedInObserver> runSessionUpdatesInteractorProvider;

  private final Provider<FtueInteractor> ftueInteractorProvider;

  private final Provider<FlagStore> featureFlagsProvider;

  private final Provider<AdvancePelteRelUseCase> advancePelteRelUseCaseProvider;

  private final Provider<FavorProgressionCtaUseCase> favorProgressionCtaUseCaseProvider;

  public DranoTroViewModel_Factory(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationWarningManager> locationCheckManagerProvider,
      Provider<PreferenceStore> preferencesManagerProvider,
      Provider<RunnerRepository> runnerRepositoryProvider,
      Provider<FavorRepository> favorRepositoryProvider,
      Provider<ClockedInObserver> runSessionUpdatesInteractorProvider,
      Provider<FtueInteractor> ftueInteractorProvider, Provider<FlagStore> featureFlagsProvider,
      Provider<AdvancePelteRelUseCase> advancePelteRelUseCaseProvider,
      Provider<FavorProgressionCtaUseCase> favorProgressionCtaUseCaseProvider) {
    // Plain assignment with no null checks, so a null provider only shows up as a
    // NullPointerException on the first get().
    this.contextProvider = contextProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.locationCheckManagerProvider = locationCheckManagerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.runnerRepositoryProvider = runnerRepositoryProvider;
    this.favorRepositoryProvider = favorRepositoryProvider;
    this.runSessionUpdatesInteractorProvider = runSessionUpdatesInteractorProvider;
    this.ftueInteractorProvider = ftueInteractorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.advancePelteRelUseCaseProvider = advancePelteRelUseCaseProvider;
    this.favorProgressionCtaUseCaseProvider = favorProgressionCtaUseCaseProvider;
  }

  @Override
  public DranoTroViewModel get() {
    // Java evaluates the arguments left to right, so the providers are called in newInstance's
    // parameter order; an exception from any one aborts the call before the view model is
    // constructed.
    return newInstance(contextProvider.get(), accountManagerProvider.get(), locationRepositoryProvider.get(), locationCheckManagerProvider.get(), preferencesManagerProvider.get(), runnerRepositoryProvider.get(), favorRepositoryProvider.get(), runSessionUpdatesInteractorProvider.get(), ftueInteractorProvider.get(), featureFlagsProvider.get(), advancePelteRelUseCaseProvider.get(), favorProgressionCtaUseCaseProvider.get());
  }

  /**
   * Does no more than the constructor; each call allocates a new factory, unlike the stateless key
   * factory in this package, which reuses one shared instance.
   */
  public static DranoTroViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<LocationWarningManager> locationCheckManagerProvider,
      Provider<PreferenceStore> preferencesManagerProvider,
      Provider<RunnerRepository> runnerRepositoryProvider,
      Provider<FavorRepository> favorRepositoryProvider,
      Provider<ClockedInObserver> runSessionUpdatesInteractorProvider,
      Provider<FtueInteractor> ftueInteractorProvider, Provider<FlagStore> featureFlagsProvider,
      Provider<AdvancePelteRelUseCase> advancePelteRelUseCaseProvider,
      Provider<FavorProgressionCtaUseCase> favorProgressionCtaUseCaseProvider) {
    return new DranoTroViewModel_Factory(contextProvider, accountManagerProvider, locationRepositoryProvider, locationCheckManagerProvider, preferencesManagerProvider, runnerRepositoryProvider, favorRepositoryProvider, runSessionUpdatesInteractorProvider, ftueInteractorProvider, featureFlagsProvider, advancePelteRelUseCaseProvider, favorProgressionCtaUseCaseProvider);
  }

  /**
   * Takes already resolved values, so it can build the view model without any providers; each
   * argument passes straight through in the same position.
   */
  public static DranoTroViewModel newInstance(Context context, AccountManager accountManager,
      LocationRepository locationRepository, LocationWarningManager locationCheckManager,
      PreferenceStore preferencesManager, RunnerRepository runnerRepository,
      FavorRepository favorRepository, ClockedInObserver runSessionUpdatesInteractor,
      FtueInteractor ftueInteractor, FlagStore featureFlags,
      AdvancePelteRelUseCase advancePelteRelUseCase,
      FavorProgressionCtaUseCase favorProgressionCtaUseCase) {
    return new DranoTroViewModel(context, accountManager, locationRepository, locationCheckManager, preferencesManager, runnerRepository, favorRepository, runSessionUpdatesInteractor, ftueInteractor, featureFlags, advancePelteRelUseCase, favorProgressionCtaUseCase);
  }
}
