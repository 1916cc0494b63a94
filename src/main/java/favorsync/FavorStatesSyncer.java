package favorsync;

import android.content.Context;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import app.sync.SyncFacade;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

import user.User2;

/**
 * Brings the locally held favor states in step with the server: with a signed-in runner, it
 * refetches the runner's favors (the repository stores them) and refreshes the runner. Errors are
 * only logged.
 */
public class FavorStatesSyncer implements Action1<Boolean> {

    private final Context context;
    private final SyncFacade syncCoordinator;
    private final AccountManager accountManager;
    private final FavorRepository favorRepository;

    public FavorStatesSyncer(Context context, SyncFacade syncCoordinator,
                             AccountManager accountManager, FavorRepository favorRepository) {
        this.context = context;
        this.syncCoordinator = syncCoordinator;
        this.accountManager = accountManager;
        this.favorRepository = favorRepository;
    }

    /**
     * Does nothing unless sync is TRUE and a runner is signed in.
     */
    @Override
    public void call(Boolean sync) {
        User2 user = accountManager.getCurrentUser();
        if (!Boolean.TRUE.equals(sync) || user == null) {
            return;
        }
        syncCoordinator.refreshUser(user.getId());
        favorRepository.fetchFavors()
                .subscribeOn(Schedulers.io())
                .subscribe(favors -> LogHelper.logMessage("Favor states synced: %d favors", favors.size()),
                        error -> LogHelper.logException(error, "Favor states sync failed"));
    }
}
