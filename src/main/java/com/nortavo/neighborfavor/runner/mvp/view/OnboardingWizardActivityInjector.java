/*
 * Holds injection providers for an OnboardingWizardActivity, plus four static setters that each
 * assign one dependency into the matching activity field: app scope, Moshi, sync coordinator and
 * profile-image use case. Each setter stores its argument unchanged, so the last call wins and
 * null is stored as null. The setters are independent and may run in any order. Other
 * dependencies, such as the location warning manager and the repositories, have providers here but
 * no setter.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

import app.flow.AppScope;

import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.squareup.moshi.Moshi;

import usecase.UpdateProfileImageUseCase;

public final class OnboardingWizardActivityInjector {
    private Provider<LocationWarningManager> locationCheckManagerProvider;

    private Provider<PreferenceStore> preferencesManagerProvider;

    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<Moshi> moshiProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<PushQueueManager> mFavorPushManagerProvider;

    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<UpdateProfileImageUseCase> updateProfileImageUseCaseProvider;

    /**
     * This provider's type is DynamicSyncCoordinator, the same type setSyncCoordinator accepts
     * below.
     */
    private Provider<DynamicSyncCoordinator> syncCoordinatorProvider;

    private Provider<AppScope> appScopeProvider;

    public static void setAppScope(OnboardingWizardActivity instance, AppScope appScope) {
        instance.appScope = appScope;
    }

    public static void setMoshi(OnboardingWizardActivity instance, Moshi moshi) {
        instance.moshi = moshi;
    }

    public static void setSyncCoordinator(OnboardingWizardActivity instance,
        DynamicSyncCoordinator syncCoordinator) {
        instance.syncCoordinator = syncCoordinator;
    }

    /**
     * The only member here that writes the activity's updateProfileImageUseCase field.
     */
    public static void setUpdateProfileImageUseCase(OnboardingWizardActivity instance,
        UpdateProfileImageUseCase updateProfileImageUseCase) {
        instance.updateProfileImageUseCase = updateProfileImageUseCase;
    }
}
