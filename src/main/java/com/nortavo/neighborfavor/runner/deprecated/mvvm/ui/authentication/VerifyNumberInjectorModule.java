package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import Sg.a_2;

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

    private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
    private a_2<PreferenceStore>        preferencesManagerProvider;
    private a_2<ActiveRunnerInteractor> isRunningInteractorProvider;
    private a_2<LocationWarningManager> locationCheckManagerProvider;
    private a_2<AccountManager>         accountManagerProvider;

    private a_2<FavorRepository>        favorRepositoryProvider;
    private a_2<MarketRepository>       marketRepositoryProvider;
    private a_2<PushQueueManager>       mFavorPushManagerProvider;

    private a_2<UserManager2>   userManagerProvider;

    /**
     * Assigns the field directly, so VerifyNumberActivity.userManager must stay visible from this
     * package. There is no null check, so a null userManager is stored as is.
     */
    public static void injectUserManager(VerifyNumberActivity activity, UserManager2 userManager) {
        activity.userManager = userManager;
    }
}
