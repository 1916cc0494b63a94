/*
 * Holds Provider fields for services on the verify-number path, plus a static helper that assigns
 * a UserManager2 to a VerifyNumberActivity. The helper is static and depends on no instance state,
 * so callers need no module instance.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

public final class VerifyNumberInjectorModule {

    /**
     * Each javax.inject Provider hands out an instance of its type through get().
     */
    private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
    private Provider<PreferenceStore>        preferencesManagerProvider;
    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;
    private Provider<LocationWarningManager> locationCheckManagerProvider;
    private Provider<AccountManager>         accountManagerProvider;

    private Provider<FavorRepository>        favorRepositoryProvider;
    private Provider<MarketRepository>       marketRepositoryProvider;
    private Provider<PushQueueManager>       mFavorPushManagerProvider;

    private Provider<UserManager2>   userManagerProvider;

    /**
     * Writes the activity's field directly, so userManager must be visible from this package; null
     * is stored as given, with no check.
     */
    public static void injectUserManager(VerifyNumberActivity activity, UserManager2 userManager) {
        activity.userManager = userManager;
    }
}
