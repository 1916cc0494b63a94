package connectivity

import android.content.Context
import app.sync.SyncFacade
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.functions.Action1

/**
 * Called by the connectivity monitor on every change. When the network comes back while a session
 * is valid, the runner and the favor list are fetched again so both catch up on what was missed.
 */
class FavorConnectivityCallback(
    private val context: Context,
    private val syncCoordinator: SyncFacade,
    private val accountManager: AccountManager,
    private val favorRepository: FavorRepository
) : Action1<Boolean> {

    override fun call(isConnected: Boolean) {
        if (!isConnected || !accountManager.hasValidSession()) {
            return
        }
        LogHelper.log(TAG, "Network connected, refreshing runner and favors")
        accountManager.currentUser?.let { syncCoordinator.refreshUser(it.id) }
        favorRepository.fetchFavors().subscribe(
            { favors -> LogHelper.log(TAG, "Refreshed ${favors?.size ?: 0} favors") },
            { error -> LogHelper.logError(TAG, error, "Favor refresh failed") }
        )
    }

    private companion object {
        const val TAG = "FavorConnectivityCallback"
    }
}
