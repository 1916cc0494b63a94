/*
 * Keeps a runner's main screen data fresh while the view model is active. The constructor seeds a
 * runner id from the current user and keeps it in step with the stored account user id. It starts
 * two timers that fire at once and then every one and every ten minutes, and it publishes contact
 * options into LiveData. Both timers try a one-time favor state sync, and the ten-minute timer
 * also refreshes message templates and first-run state; both of those skip while the runner id is
 * empty.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models;

import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.ThrottledViewModel;
import com.nortavo.neighborfavor.runner.feature.flag.HelpContactOptionsUiFlag;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse;
import com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.utils.Constants;
import com.nortavo.neighborfavor.runner.utils.IgnoringSubscriber;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.TemplateSyncHelper;

import favorsync.FavorStatesSyncer;
import feature.flags.FlagStore;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import app.sync.FetchPolicy;
import app.sync.Resource;
import app.sync.SyncFacade;

import user.User2;

public class MainViewModel extends ThrottledViewModel {
    private final String TAG = "MainViewModel";
    private final DynamicSyncCoordinator dynamicSyncCoordinator;
    private final FavorRepository favorRepository;
    private final FlagStore featureFlagManager;
    private final Context context;
    private final SyncFacade syncCoordinator;
    private final AccountManager accountManager;
    /**
     * Holds the latest runner id, starting from the current user's id or null when there is no
     * user; refreshAccountData and refreshFtueState read it and return early while it is null or
     * empty.
     */
    private final BehaviorSubject<String> runnerId;
    private final MutableLiveData<ContactOptionsResponse> contactOptionsLiveData = new MutableLiveData<>();
    private final FtueInteractor ftueInteractor;
    /**
     * Set once the favor states have been synced, always under the lock on this object; it is
     * never reset, so the sync runs at most once per view model.
     */
    private boolean favorStatesSynced = false;
    private PreferenceStore preferenceManager;

    public MainViewModel(Context context,
            SyncFacade syncCoordinator, DynamicSyncCoordinator dynamicSyncCoordinator,
            AccountManager accountManager,
            PreferenceStore preferenceManager,
            RunnerRepository runnerRepository,
            FavorRepository favorRepository,
            FtueInteractor ftueInteractor,
            FlagStore featureFlagManager) {
        this.dynamicSyncCoordinator = dynamicSyncCoordinator;
        this.context = context;
        this.syncCoordinator = syncCoordinator;
        this.accountManager = accountManager;
        this.preferenceManager = preferenceManager;
        this.favorRepository = favorRepository;
        this.ftueInteractor = ftueInteractor;
        this.featureFlagManager = featureFlagManager;
        final User2 user = accountManager.getCurrentUser();
        runnerId = BehaviorSubject.create(user == null ? null : user.getId());

        // Keep the runner id in step with the stored account user id.
        whileActive(
                preferenceManager.getAccountUserIdPreference().observe()
        ).subscribe(
                runnerId
        );

        // Initial delay 0 means the first tick arrives right away, then one every minute on the
        // computation scheduler; unlike the ten-minute timer below, no error handler is given.
        whileActive(
                Observable.interval(0, 1, TimeUnit.MINUTES).subscribeOn(Schedulers.computation())
        ).subscribe(
                this::onShortRefresh
        );

        whileActive(
                Observable.interval(0, 10, TimeUnit.MINUTES).subscribeOn(Schedulers.computation())
        ).subscribe(
                this::onLongRefresh,
                MainViewModel::logLongRefreshError
        );

        // Results move to the main thread because MutableLiveData.setValue must be called there;
        // an error is only logged and ends this stream.
        addSubscriptions(runnerRepository.getContactOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContactOptionsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.logError(TAG, e, "Contact Options Update stream error");
                    }

                    @Override
                    public void onNext(ContactOptionsResponse contactOptionsResponse) {
                        contactOptionsLiveData.setValue(contactOptionsResponse);
                    }
                }));
    }

    /**
     * Does nothing without a runner id. Otherwise it syncs templates through TemplateSyncHelper,
     * then fetches message templates with a freshness window of Constants.CACHE_TTL_TEMPLATES
     * through the shared throttle, and the emitted list is ignored.
     */
    private void refreshAccountData() {
        String runnerId = this.runnerId.getValue();
        if (TextUtils.isEmpty(runnerId)) {
            return;
        }
        TemplateSyncHelper.syncTemplates(preferenceManager.getTemplateTimestampsPreference(),preferenceManager, runnerId, syncCoordinator, this);

        addSubscriptions(syncCoordinator.fetchMessageTemplates(runnerId, FetchPolicy.ofFreshFor(Constants.CACHE_TTL_TEMPLATES))
                .compose(ThrottledViewModel.throttleTransformer())
                .map(MainViewModel::extractTemplates)
                .subscribe(IgnoringSubscriber.create()));
    }

    private static void logLongRefreshError(Throwable t) {
        LogHelper.logException(t, "Long refresh interval received an error");
    }

    /**
     * Raw cast of the resource payload; a payload that is not a List fails with ClassCastException
     * inside the stream.
     */
    private static List extractTemplates(Resource resource) {
        return (List) resource.data;
    }

    /**
     * Runs after the doubles preference update succeeds and asks the sync coordinator to refresh
     * the current user, so getCurrentUser must not return null here.
     */
    private void onSettingsRefreshed(Void aVoid) {
        syncCoordinator.refreshUser(accountManager.getCurrentUser().getId());
        LogHelper.logMessage("User settings refreshed");
    }

    private static void logSettingsError(Throwable t) {
        LogHelper.logException(t, "Failed to refresh settings");
    }

    private void onShortRefresh(long iteration) {
        LogHelper.logMessage("Refreshing main view data.  Iteration: %d", iteration);
        // Sync the favor states once, as soon as the network is available.
        synchronized (this) {
            if (!favorStatesSynced && FavorApp.from(context).isNetworkConnected()) {
                new FavorStatesSyncer(context, syncCoordinator, accountManager, favorRepository).call(Boolean.TRUE);
                favorStatesSynced = true;
            }
        }
    }

    /**
     * Loads first-run state on the io scheduler when a runner id exists; the result is ignored.
     */
    private void refreshFtueState() {
        if (TextUtils.isEmpty(runnerId.getValue())) {
            return;
        }

        addSubscriptions(ftueInteractor.loadFtues()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(IgnoringSubscriber.create()));
    }

    /**
     * Ten-minute tick: repeats the one-time favor state check, so the sync can also start from
     * this timer, then refreshes account data and first-run state.
     */
    private void onLongRefresh(long iteration) {
        LogHelper.logMessage("Refreshing Long main view data.  Iteration: %d", iteration);
        synchronized (this) {
            if (!favorStatesSynced && FavorApp.from(context).isNetworkConnected()) {
                new FavorStatesSyncer(context, syncCoordinator, accountManager, favorRepository).call(Boolean.TRUE);
                favorStatesSynced = true;
            }
        }
        refreshAccountData();
        refreshFtueState();
    }

    /**
     * Sends the accept choice for the current user's doubles preference; on success
     * onSettingsRefreshed refreshes the user, and on failure the error is logged.
     */
    public void syncAccount(final AccountManager accountManager, final boolean accept) {
        dynamicSyncCoordinator
                .updateDoublesPreference(accountManager.getCurrentUser().getId(), accept)
                .subscribe(this::onSettingsRefreshed, MainViewModel::logSettingsError);
    }

    public void refreshSettings(boolean accept) {
        syncAccount(accountManager, accept);
    }

    public LiveData<ContactOptionsResponse> getContactOptionsLiveData() {
        return contactOptionsLiveData;
    }

    /**
     * Reads the help contact options flag, with false as the default.
     */
    public boolean isFeatureFlagEnabled() {
        return featureFlagManager.getBoolean(HelpContactOptionsUiFlag.INSTANCE, false);
    }
}
