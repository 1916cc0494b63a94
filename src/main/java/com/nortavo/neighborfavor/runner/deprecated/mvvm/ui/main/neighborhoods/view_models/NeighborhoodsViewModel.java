/*
 * Keeps the runner's neighborhood screen in step with the server by reacting to several streams
 * and starting bootstrap fetches, favor fetches and run-state recalculation. The constructor wires
 * every source: a ten-minute timer, the bootstrap, favor, market, neighborhood and clock-in
 * streams, and a runner status observer that feeds onRunnerStatusUpdated. performRefresh is the
 * central path. It fetches the bootstrap unless a fetch is already loading, then either refreshes
 * favors for a clocked-in user or just recomputes run state. hardRefreshUi adds a refresh lock
 * that a bootstrap result clears, watched by a delayed runnable. Each incoming runner status is
 * compared with the last one kept, to choose between a hard refresh, a favor refresh or simply
 * storing it.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models;

import rx.subjects.BehaviorSubject;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import android.content.Context;
import android.location.Location;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.RequestViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.ThrottledViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException;
import com.nortavo.neighborfavor.runner.feature.run.domain.FavorStatus;
import com.nortavo.neighborfavor.runner.feature.run.domain.Market;
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood;
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotFacade;
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunState;
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager;
import com.nortavo.neighborfavor.runner.model.ErrorResponse;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Bootstrap;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Warning;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import events.FavorsRefreshedEvent;
import app.flow.AppScope;
import app.sync.SyncFacade;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.schedulers.Schedulers;
import user.User2;

/**
 * The inherited request machinery is typed on the favor list; getFavorErrors builds its stream
 * through the inherited getErrorStream.
 */
@Deprecated
public class NeighborhoodsViewModel extends RequestViewModel<List<Favor>> {

    private static final String TAG = "NeighborhoodsViewModel";

    private final Context context;
    private final EventBus eventBus;
    private final AccountManager accountManager;
    private final LocationRepository locationRepository;
    private final BootstrapManager bootStrapManager;
    private final FavorRepository favorRepository;
    private final MarketRepository marketRepository;
    private final ClockedInObserver runSessionUpdatesInteractor;
    private final ActiveRunnerInteractor isRunningInteractor;
    private final HotSpotFacade selectedHotSpotInteractor;

    /**
     * Lock object held only while onFavorsLoaded posts its event.
     */
    private final Object favorSemaphor = new Object();
    private OldNeighborhoodsVmRunnerStatusObserver runnerStatusObserver;
    private RunStateManager runStateInteractor;

    /**
     * Counts runner status updates that arrive while run state is the no-location error. Once it
     * is above three and there is still no last known location, those updates stop causing hard
     * refreshes. Starting from zero, four such updates refresh (the counter reaches 4) and the
     * fifth is skipped.
     */
    private int locationRetryAttempts = 0;
    /**
     * True while a bootstrap fetch reports loading; performRefresh starts no second bootstrap
     * fetch while it is set; bootstrap success or error clears it.
     */
    private boolean bootRefreshing = false;
    /**
     * Set by hardRefreshUi and cleared by bootstrap success or error; the lock runnable keeps
     * re-posting itself while it stays true.
     */
    private boolean refreshLock = false;
    /**
     * When true, the next runner status update starts with a hard refresh; bootstrap success or
     * error sets it back to false.
     */
    private boolean hardRefreshRateLimited = false;

    /**
     * Last runner status seen; onRunnerStatusUpdated compares each new update against it and then
     * replaces it.
     */
    private RunState2 runnerStatusJson;

    /**
     * Static, so it is shared by every instance; the constructor creates it, and the no-argument
     * Handler binds to the constructing thread's Looper.
     */
    private static Handler lockHandler;

    /**
     * Static holder of the current polling runnable, so a later hardRefreshUi can cancel the
     * previous chain with removeCallbacks.
     */
    private static Runnable lockUiRunnable;

    /**
     * One-shot static flag: the next runner status update clears it and runs a favor refresh
     * instead of its normal comparison.
     */
    private static boolean forceRefresh;

    PublishSubject<ErrorResponse> clockinFailRxP;

    /**
     * Exposed read-only through getClockOutFailures.
     */
    PublishSubject<UiException>  clockOutFailedRxP;

    /**
     * Fed with postValue, so bootstrap emissions can arrive on any thread.
     */
    private MutableLiveData<Bootstrap> bootstrapLiveData = new MutableLiveData<>();

    /**
     * Static reference to the most recently constructed instance.
     */
    private static NeighborhoodsViewModel viewModel;

    public NeighborhoodsViewModel(Context context, EventBus eventBus,
                                  SyncFacade syncFacade,
                                  AccountManager accountManager,
                                  LocationRepository locationRepository,
                                  BootstrapManager bootStrapManager,
                                  FavorRepository favorRepository,
                                  MarketRepository marketRepository,
                                  ClockedInObserver runSessionUpdatesInteractor,
                                  ActiveRunnerInteractor isRunningInteractor,
                                  RunStateManager runStateInteractor,
                                  HotSpotFacade selectedHotSpotInteractor,
                                  AppScope appScope,
                                  OldNeighborhoodsVmRunnerStatusObserverFactory runnerStatusObserverFactory) {
        // Only four of the arguments are null-checked here.
        LogHelper.logMessage("SETTING UP VIEW MODEL");
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(syncFacade);
        Preconditions.checkNotNull(accountManager);
        Preconditions.checkNotNull(locationRepository);

        this.context = context;
        this.accountManager = accountManager;
        this.locationRepository = locationRepository;
        this.bootStrapManager = bootStrapManager;
        this.eventBus = eventBus;
        this.marketRepository = marketRepository;
        this.runSessionUpdatesInteractor = runSessionUpdatesInteractor;
        this.isRunningInteractor = isRunningInteractor;
        this.runStateInteractor = runStateInteractor;
        this.selectedHotSpotInteractor = selectedHotSpotInteractor;
        clockinFailRxP = PublishSubject.create();
        clockOutFailedRxP = PublishSubject.create();

            // The interval fires at zero delay and then every ten minutes on the computation
            // scheduler. Each tick performs a light refresh: no forced favor reload and no
            // bootstrap fetch. Errors are dropped.
            whileActive(Observable.interval(0L, 10L, TimeUnit.MINUTES, Schedulers.computation())).subscribe(this::onRefreshTick, NeighborhoodsViewModel::ignoreError);

            viewModel = this;

            // hardRefreshUi posts to this handler without a null check, so it must exist before
            // any clock-in or runner status emission reaches that method.
            lockHandler = new Handler();

            // Assigned before subscribeFavors and the runner status observer start, because both
            // read favorRepository.
            this.favorRepository = favorRepository;

            subscribeBootstrap();

            subscribeFavors();

            subscribeMarket();

            // Every status the observer delivers goes to onRunnerStatusUpdated.
            runnerStatusObserver = runnerStatusObserverFactory.create(appScope, this::onRunnerStatusUpdated);
            runnerStatusObserver.startObserving();


            // Subscribed last, after the handler and all other streams are in place.
            subscribeRunSessionUpdates();
    }

    private static boolean isMarketPresent(Market market) {
        return market != null;
    }

    /**
     * Swallows errors from the refresh timer so the subscription does not crash.
     */
    private static void ignoreError(Throwable error) {
        // Do nothing
    }

    private void onRefreshTick(long iteration) {
        LogHelper.log(TAG, "Calling performRefreshCommand: Refreshing shift.  Iteration: %d", iteration);
        performRefresh(false, false);
    }

    /**
     * Every new favor list only recomputes run state; completion and errors are ignored.
     */
    private void subscribeFavors() {
        favorRepository.currentFavors().subscribe(new Subscriber<List<Favor>>() {
            @Override
            public void onCompleted() {
                // Required override
            }

            @Override
            public void onError(Throwable e) {
                // Required override
            }

            @Override
            public void onNext(List<Favor> list) {
                LogHelper.log(TAG, "Favors list updated, size: %s", list.size());
                // Refresh run state if the favor list changes.
                refreshRunState();
            }
        });
    }

    /**
     * Null markets are filtered out, and distinctUntilChanged drops a market equal to the previous
     * one, so only a real market change triggers a full refresh on the main thread.
     */
    private void subscribeMarket() {
        // Register to the market request result and update view
        marketRepository.getMarketObservable()
                .filter(NeighborhoodsViewModel::isMarketPresent)
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Market>() {
                    // Check if there's a valid market and performRefresh.
                    @Override
                    public void onNext(Market market) {
                        performRefresh(true, true);
                    }

                    @Override
                    public void onCompleted() {
                        // Required override
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Required override
                    }
                });

        // Register to the neighborhood observable then update view
        marketRepository.getNeighborhoodObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Neighborhood>() {
                    @Override
                    public void onNext(Neighborhood neighborhood) {
                        // Every neighborhood emission, repeats included, only recomputes run
                        // state; this stream is not filtered.
                        refreshRunState();
                    }

                    @Override
                    public void onCompleted() {
                        // Required override
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Required override
                    }
                });
    }

    /**
     * Null bootstraps are skipped, so this subscription never pushes null into the live data;
     * errors are only logged.
     */
    private void subscribeBootstrap() {
        bootStrapManager.bootstrapStream().subscribe(new Subscriber<Bootstrap>() {
            @Override
            public void onNext(Bootstrap bootstrap) {
                if (bootstrap != null) {
                    bootstrapLiveData.postValue(bootstrap);
                }
            }

            @Override
            public void onCompleted() {
                // Required override
            }

            @Override
            public void onError(Throwable e) {
                LogHelper.logMessage(TAG, e);
            }
        });
    }

    private void subscribeRunSessionUpdates() {
        runSessionUpdatesInteractor.observeClockedIn()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean clockedIn) {
                        // The emitted value is ignored: clocking in and clocking out both force a
                        // hard refresh with a bootstrap fetch.
                        hardRefreshUi(true);
                    }

                    @Override
                    public void onCompleted() {
                        // Required override
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogHelper.logThrowable(TAG, e);
                    }
                });
    }

    /**
     * Static accessors that let the anonymous runnable and subscribers read and write this
     * instance's fields.
     */
    static MutableLiveData getBootstrapLiveData(NeighborhoodsViewModel obj) {
        return obj.bootstrapLiveData;
    }

    static boolean getRefreshLock(NeighborhoodsViewModel obj) {
        return obj.refreshLock;
    }

    static Runnable getLockUiRunnable() {
        return lockUiRunnable;
    }

    static Handler getLockHandler() {
        return lockHandler;
    }

    static void setBootRefreshing(NeighborhoodsViewModel obj, boolean value) {
        obj.bootRefreshing = value;
    }

    static void setHardRefreshRateLimited(NeighborhoodsViewModel obj, boolean value) {
        obj.hardRefreshRateLimited = value;
    }

    static void setRefreshLock(NeighborhoodsViewModel obj, boolean value) {
        obj.refreshLock = value;
    }

    public BootstrapManager getBootStrapManager(){
        return bootStrapManager;
    }

    public Observable<UiException> getClockOutFailures() {
        return clockOutFailedRxP;
    }

    public Observable<UiException> getFavorErrors() {
        // Passes the localized favor fetch error text to the inherited error stream.
        return getErrorStream(context.getString(R.string.favor_general_fetch_error));
    }

    /**
     * Returns the repository's BehaviorSubject itself, so a new subscriber immediately receives
     * the latest favor list.
     */
    public BehaviorSubject<List<Favor>> getFavorsObservable() {
        return favorRepository.currentFavors();
    }

    public Location getLocation() {
        return locationRepository.getLastKnownLocation();
    }

    /**
     * Non-null only when a hot spot is selected and the bootstrap holds a warning under the hot
     * spot navigation key.
     */
    public Announcement getHotSpotAnnouncement() {
        if (selectedHotSpotInteractor.getSelectedHotSpot() != null) {
            Warning warning = getAnnouncementFor("runner-navigate-to-hot-spot");
            if (warning != null) {
                return warning.getAnnouncement();
            }
        }
        return null;
    }

    public Location getHotSpotLocation() {
        Geofence2 hotSpot = selectedHotSpotInteractor.getSelectedHotSpot();
        if (hotSpot != null) {
            // Builds a Location with an empty provider name that carries only the hot spot's
            // coordinates.
            Location location = new Location("");
            location.setLongitude(hotSpot.getCoordinates().getLongitude());
            location.setLatitude(hotSpot.getCoordinates().getLatitude());
            return location;
        }
        return null;
    }

    private static void logFavorFetchError(Throwable e) {
        LogHelper.logException(e, "Unable to fetch favors");
    }

    /**
     * Looks the warning up by key in the bootstrap manager.
     */
    public Warning getAnnouncementFor(String key) {
        return getBootStrapManager().findWarning(key);
    }

    /**
     * Cancels any pending lock runnable, sets the refresh lock, runs a full refresh and then polls
     * the lock every 2.5 seconds. Trace: the first run at 2.5 s sees the lock with count 0 and
     * re-posts. Runs at 5, 7.5, 10 and 12.5 s do the same, raising count to 5. At 15 s count is no
     * longer below 5, so it recomputes run state. If bootstrap success or error clears the lock
     * sooner, that recompute happens on the next poll.
     */
    public synchronized void hardRefreshUi(boolean forceRefreshBootStrap) {
        LogHelper.logMessage("Hard UI refresh.. " + forceRefreshBootStrap);
        if (lockHandler != null) {
            // Stops the previous runnable's pending posts, so only one polling chain runs at a
            // time.
            lockHandler.removeCallbacks(lockUiRunnable);
        }

        // Set before performRefresh, so a bootstrap result that arrives synchronously and clears
        // the lock is not overwritten afterwards.
        refreshLock = true;

        lockUiRunnable = new Runnable() {
            int count = 0;
            public void run() {
                if (getRefreshLock(NeighborhoodsViewModel.this) && count < 5) {
                    // Re-posts whatever runnable the static field holds, which is this one unless
                    // a newer hardRefreshUi replaced it.
                    getLockHandler().postDelayed(getLockUiRunnable(), 2500L);
                    count++;
                } else {
                    if (count > 5) {
                        LogHelper.logMessage("We got in a weird state with force refresh! Trying to restart!");
                        setBootRefreshing(NeighborhoodsViewModel.this, false);
                        hardRefreshUi(false);
                    } else {
                        refreshRunState();
                    }
                }
            }
        };

        refreshRunState();

        LogHelper.log(TAG, "Calling performRefreshCommand: Hard UI refresh.");
        performRefresh(true, true);

        // The first poll is scheduled only after the refresh has been started.
        lockHandler.postDelayed(lockUiRunnable, 2500L);
    }

    public boolean isRunning() {
        return isRunningInteractor.isActive();
    }

    /**
     * Treats a missing manager the same as a missing bootstrap.
     */
    public boolean isBootstrapMissing() {
        return bootStrapManager == null || bootStrapManager.currentBootstrap() == null;
    }

    /**
     * Performs all requests of this view model at once.
     */
    public synchronized void performRefresh(boolean refreshFavors, boolean refreshBootstrap) {
        LogHelper.logMessage("!!!!!!!!!Calling refresh!!!!!!!!!");

        User2 currentUser = accountManager.getCurrentUser();
        if (!bootRefreshing && refreshBootstrap && currentUser != null) {
            // Error states go through onError and success states clear all three flags, so either
            // ending releases the refresh lock. Loading only marks the fetch as in flight.
            bootStrapManager.fetchBootstrap().subscribe(new Subscriber<LoadState<Bootstrap>>() {
                @Override
                public void onNext(LoadState<Bootstrap> result) {
                    if (result instanceof LoadState.ErrorState) {
                        // Sends error states through onError, so both failure paths reset the same
                        // flags and recompute run state.
                        onError(((LoadState.ErrorState) result).getError());
                    } else if (result instanceof LoadState.SuccessState) {
                        NeighborhoodsViewModel.setBootRefreshing(NeighborhoodsViewModel.this, false);
                        NeighborhoodsViewModel.setRefreshLock(NeighborhoodsViewModel.this, false);
                        NeighborhoodsViewModel.setHardRefreshRateLimited(NeighborhoodsViewModel.this, false);
                    } else if (result instanceof LoadState.LoadingState) {
                        NeighborhoodsViewModel.setBootRefreshing(NeighborhoodsViewModel.this, true);
                    }
                }

                @Override
                public void onCompleted() {
                    // Ignore
                }

                @Override
                public void onError(Throwable e) {
                    LogHelper.logException(e, "Error with bootstrap");
                    NeighborhoodsViewModel.setBootRefreshing(NeighborhoodsViewModel.this, false);
                    NeighborhoodsViewModel.setRefreshLock(NeighborhoodsViewModel.this, false);
                    NeighborhoodsViewModel.setHardRefreshRateLimited(NeighborhoodsViewModel.this, false);

                    refreshRunState();
                }
            });
        }
        // Both branches end in a run-state update, because refreshFavors recomputes it when its
        // request terminates.
        if (currentUser != null && currentUser.isClockedIn()) {
            LogHelper.log(TAG, "Calling performRefreshFavorsCommand: from performRefreshCommand");
            refreshFavors(refreshFavors);
        } else {
            refreshRunState();
        }
    }

    /**
     * Static, so it affects whichever instance receives the next runner status update.
     */
    public static void setForceRefresh(boolean forceRefresh) {
        NeighborhoodsViewModel.forceRefresh = forceRefresh;
    }

    /**
     * True when the local favors and the server's running-state favors differ by count, id or
     * stage. A status that is not Running counts as no favors, so a non-null local list, even an
     * empty one, then differs. Example: local A at stage 2 and B at stage 3 against server A 2.0
     * and B 3.0 gives false. A server list holding A twice gives true.
     */
    private boolean favorsDiffer(RunState2 runnerStatusJson) {
        List<Favor> a = favorRepository.currentFavors().getValue();

        List<FavorStatus> b = runnerStatusJson instanceof RunState2.Running
                ? ((RunState2.Running)runnerStatusJson).getFavors()
                : null;

        if (a == null && b == null) {
            return false;
        } else if (a == null || b == null || a.size() != b.size()) {
            return true;
        }

        // The capacity is taken from the local list, which has the same size as the server list at
        // this point.
        Map<String, Float> FavorsById = new HashMap<>(a.size());
        for (FavorStatus favor : b) {
            // put returns the previous stage for the id, so a non-null result means the server
            // listed that id twice.
            Float prev = FavorsById.put(favor.getId(), favor.getStage());
            if (prev != null) {
                return true;
            }
        }

        for (Favor favor : a) {
            Float stage = FavorsById.get(favor.getFavorId());
            // The Float unboxes in this comparison, so stages are compared by value; an id missing
            // on the server side also counts as a difference.
            if (stage == null || stage != (float) favor.getStageId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Runs only for a clocked-in user. The request passes through the shared throttle transformer
     * and is reduced to its data or null. Run state is recomputed whether the request completes or
     * fails. Errors are only logged.
     */
    public void refreshFavors(boolean forceRefresh) {
        User2 user = accountManager.getCurrentUser();
        if (user != null && user.isClockedIn()) {
            favorRepository.getFavors()
                    .compose(ThrottledViewModel.throttleTransformer())
                    .map(LoadState::getDataOrNull)
                    .doOnTerminate(this::refreshRunState)
                    .subscribe(this::onFavorsLoaded, NeighborhoodsViewModel::logFavorFetchError);
        }
    }

    private void onFavorsLoaded(List<Favor> favors) {
        synchronized (favorSemaphor) {
            // Tells event bus listeners that the favor list was refreshed.
            eventBus.post(new FavorsRefreshedEvent());
        }
    }

    /**
     * Checks run in a fixed order, and each check that fires stores the new status before it acts.
     * First the pending forced refresh. Then the first status ever seen. Then a runner or
     * bootstrap mismatch. Then schedule changes, unless run state says there are no favors. Last,
     * favor differences.
     */
    public synchronized void onRunnerStatusUpdated(RunState2 runnerStatusUpdateReceived) {
        // This check does not return, so the checks below still run after the hard refresh.
        if(hardRefreshRateLimited) {
            hardRefreshUi(true);
        }

        if (forceRefresh) {
            forceRefresh = false;
            LogHelper.log(TAG, "Calling performRefreshCommand: RunnerStatusUpdateReceived forceRefresh.");
            performRefresh(true, false);
            return;
        }

        // The first status is only stored and followed by a light refresh, since there is nothing
        // yet to compare it with.
        if (runnerStatusJson == null) {
            runnerStatusJson = runnerStatusUpdateReceived;

            LogHelper.log(TAG, "Calling performRefreshCommand: RunnerStatusUpdateReceived runnerStatusJson == null.");
            performRefresh(false, false);
            return;
        }

        LogHelper.logMessage("Status info " + runnerStatusJson.getLastScheduleUpdate()  + " vs " + runnerStatusUpdateReceived.getLastScheduleUpdate());

        // A different runner id, or a bootstrap or market that is missing, calls for a full
        // bootstrap refresh, unless a location problem blocks it.
        if (isBootstrapMissing() ||
                !runnerStatusJson.getRunnerId().equals(runnerStatusUpdateReceived.getRunnerId()) ||
                bootStrapManager.currentBootstrap() == null ||
                bootStrapManager.currentBootstrap().getMarket() == null) {

            LogHelper.logMessage("raw data set did not match! Refresh Bootstrap");
            runnerStatusJson = runnerStatusUpdateReceived;

            RunState currentState = runStateInteractor.getCurrentState();

            // Without a location permission a refresh cannot help, so the update is stored and no
            // refresh runs.
            if (currentState.equals(RunState.ERROR_STATE_LOCATION_PERMISSION) ||
                    currentState.equals(RunState.ERROR_STATE_PRECISE_LOCATION_PERMISSION)) {

                LogHelper.logMessage("Skipping refresh as we do not have their location permission");
                return;
            } else if (currentState.equals(RunState.ERROR_STATE_HAS_NO_LOCATION)) {
                if (locationRepository.getLastKnownLocation() == null && locationRetryAttempts > 3) {

                    LogHelper.logMessage("Skipping refresh as we do not have their location");
                    return;
                }

                locationRetryAttempts++;
            }


            // Reached for every mismatch not skipped above.
            hardRefreshUi(true);
            return;
        }

        // Schedule timestamps are compared only when run state is not the no-favors state.
        if (!runStateInteractor.getCurrentState().equals(RunState.HAS_NO_FAVORS)) {
            // Exactly one of the two timestamps is null, meaning a schedule appeared or
            // disappeared.
            if ((runnerStatusJson.getLastScheduleUpdate() == null) != (runnerStatusUpdateReceived.getLastScheduleUpdate() == null)) {
                LogHelper.logMessage("Schedule has changed! Refresh Bootstrap");
                runnerStatusJson = runnerStatusUpdateReceived;
                hardRefreshUi(true);
                return;
            }

            // Both timestamps exist but are not equal.
            if (runnerStatusJson.getLastScheduleUpdate() != null &&
                    runnerStatusUpdateReceived.getLastScheduleUpdate() != null &&
                    !runnerStatusJson.getLastScheduleUpdate().equals(runnerStatusUpdateReceived.getLastScheduleUpdate())) {
                LogHelper.logMessage("raw data set did not match! Refresh Bootstrap");
                runnerStatusJson = runnerStatusUpdateReceived;
                hardRefreshUi(true);
                return;
            }
        }

        // The schedule matches, so only a favor mismatch remains to act on; a plain favor refresh
        // is enough here.
        if (favorsDiffer(runnerStatusUpdateReceived)) {
            LogHelper.logMessage("Server and local favor lists didn't match, refreshing");
            runnerStatusJson = runnerStatusUpdateReceived;
            refreshFavors(true);
            return;
        }

        // Nothing differed; the new status becomes the baseline for the next comparison.
        runnerStatusJson = runnerStatusUpdateReceived;
    }

    /**
     * Every path that changes favors, market, neighborhood, bootstrap or the lock ends here, and
     * synchronized keeps those updates from running at the same time on this instance.
     */
    public synchronized void refreshRunState() {
        runStateInteractor.updateState();
    }
}
