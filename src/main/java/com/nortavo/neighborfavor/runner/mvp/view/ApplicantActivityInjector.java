package com.nortavo.neighborfavor.runner.mvp.view;

import Sg.a_2;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.presenter.ApplicantPresenter;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import qk.c_2;

/**
 * Holds providers for ApplicantActivity's dependencies, including two separate AccountManager
 * providers.
 */
public final class ApplicantActivityInjector {
    private a_2<Gson> gsonProvider;

    private a_2<PreferenceStore> mPreferencesManagerProvider;

    private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private a_2<AccountManager> mAccountManagerProvider;

    private a_2<c_2> eventBusProvider;

    private a_2<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

    private a_2<ApplicantPresenter> presenterProvider;

    private a_2<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

    private a_2<AccountManager> accountManagerProvider;

    private a_2<MarketRepository> marketRepositoryProvider;

    private a_2<FavorRepository> favorRepositoryProvider;

    private a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

    private a_2<PushQueueManager> mFavorPushManagerProvider;

    private a_2<DarkModeChecker> nightModeUtilsProvider;

    /**
     * Writes the activity field accountManager; passing null clears it, since there is no check.
     */
    public static void setAccountManager(ApplicantActivity instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    /**
     * Writes the activity field presenter as given.
     */
    public static void setPresenter(ApplicantActivity instance, ApplicantPresenter presenter) {
        instance.presenter = presenter;
    }
}
