/*
 * Holds static entry points for background sync of the signed-in runner's profile and favors.
 * syncAll runs the profile sync and then the favor sync without waiting for results. Each step
 * returns early when there is no valid session or current user. The ignoreResult flag chooses
 * between subscribing and ignoring the outcome, or blocking the calling thread until the last
 * emission and logging any error.
 */
package app.sync;

import android.content.Context;

import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.utils.Constants;
import com.nortavo.neighborfavor.runner.utils.IgnoringSubscriber;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.List;

import rx.Observable;

import connectivity.FavorConnectivityCallback;

import user.User2;

public abstract class SyncRunner {

  /**
   * Runs the profile sync before the favor sync. When ignoreResult is true, both steps only
   * subscribe, so "Syncing done" is logged before the network work finishes.
   */
  private static void runSync(
      FavorApp application,
      AccountManager accountManager,
      SyncFacade syncFacade,
      DynamicSyncCoordinator dynamicSyncCoordinator,
      PreferenceStore preferenceStore,
      FavorRepository favorRepository,
      boolean ignoreResult) {

    LogHelper.logMessage("Syncing starting");

    SyncRunner.syncRunnerData(accountManager, syncFacade, ignoreResult);
    SyncRunner.syncFavorStates(application, accountManager, syncFacade, favorRepository, ignoreResult);

    LogHelper.logMessage("Syncing done");
  }

  public static void syncAll(FavorApp application,
                             AccountManager accountManager,
                             SyncFacade syncFacade,
                             DynamicSyncCoordinator dynamicSyncCoordinator,
                             PreferenceStore preferenceStore,
                             FavorRepository favorRepository) {
    // Passes true, so syncAll never blocks its caller.
    SyncRunner.runSync(application, accountManager, syncFacade, dynamicSyncCoordinator, preferenceStore,
            favorRepository,
            true);

  }

  /**
   * Runs the connectivity callback with the current network state before the clock-in check. It
   * therefore runs for any runner with a valid session, while the favor list is fetched only for a
   * clocked-in runner.
   */
  public static void syncFavorStates(
          Context context,
          AccountManager accountManager,
          SyncFacade syncFacade,
          FavorRepository favorRepository,
          boolean ignoreResult
  ) {
    if (!accountManager.hasValidSession()) {
      return;
    }

    LogHelper.logMessage("System sync favor state machine");

    new FavorConnectivityCallback(
            context,
            syncFacade,
            accountManager,
            favorRepository
    ).call(FavorApp.from(context).isNetworkConnected());

    User2 runner2 = accountManager.getCurrentUser();

    if (runner2 == null || !runner2.isClockedIn()) {
      // do not sync favors if runner is not clocked in.
      return;
    }

    LogHelper.logMessage("System sync favors");
    Observable<LoadState<List<Favor>>> favorsSingle = favorRepository.getFavors();

    if (ignoreResult) {
      IgnoringSubscriber.subscribeIgnoring(favorsSingle);
    } else {
      try {
        // Blocks until the stream completes. The null default lets an empty stream return
        // normally, and any exception is logged rather than rethrown.
        favorsSingle.toBlocking()
                .lastOrDefault(null);
      } catch (Exception e) {
        LogHelper.logException(e, "Error system syncing favors");
      }
    }
  }

  public static void syncRunnerData(
          AccountManager accountManager,
          SyncFacade syncFacade,
          boolean ignoreResult
  ) {
    if (!accountManager.hasValidSession()) {
      return;
    }

    LogHelper.logMessage("System sync runner data");
    User2 runner2 = accountManager.getCurrentUser();
    if (runner2 == null) {
      return;
    }

    // Uses CACHE_TTL_RUNNER as the freshness window, so a cached profile inside that window is
    // emitted before the API result and an older one is dropped.
    Observable<Resource<User2>> runnerSingle = syncFacade.fetchRunner(
            runner2.getId(), FetchPolicy.ofFreshFor(Constants.CACHE_TTL_RUNNER));

    if (ignoreResult) {
      IgnoringSubscriber.subscribeIgnoring(runnerSingle);
    } else {
      try {
        runnerSingle.toBlocking()
                .lastOrDefault(null);
      } catch (Exception e) {
        LogHelper.logException(e, "Error background syncing user data");
      }
    }
  }
}
