/*
 * Lets Android code set two dependencies of an ApplicantActivity from outside the class: its
 * AccountManager and its ApplicantPresenter. Each static setter writes the passed object straight
 * into the activity's field, with no checks and no call order. The Provider fields are private and
 * are never read or assigned in this class.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

import javax.inject.Provider;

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

import org.greenrobot.eventbus.EventBus;

public final class ApplicantActivityInjector {
    private Provider<Gson> gsonProvider;

    private Provider<PreferenceStore> mPreferencesManagerProvider;

    private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

    private Provider<AccountManager> mAccountManagerProvider;

    private Provider<EventBus> eventBusProvider;

    private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

    private Provider<ApplicantPresenter> presenterProvider;

    private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

    private Provider<AccountManager> accountManagerProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

    private Provider<PushQueueManager> mFavorPushManagerProvider;

    private Provider<DarkModeChecker> nightModeUtilsProvider;

    /**
     * Writes the activity's accountManager field. A null instance throws NullPointerException, and
     * a null value simply clears the field.
     */
    public static void setAccountManager(ApplicantActivity instance, AccountManager accountManager) {
        instance.accountManager = accountManager;
    }

    /**
     * Stores the presenter reference only. The presenter is not started or bound to the activity
     * here.
     */
    public static void setPresenter(ApplicantActivity instance, ApplicantPresenter presenter) {
        instance.presenter = presenter;
    }
}
