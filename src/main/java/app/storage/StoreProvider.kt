/*
 * Builds a ConnectivityTracker from a context and the shared SharedDependencies instance.
 */
package app.storage

import android.content.Context
import connectivity.ConnectivityTrackerImpl
import shared.SharedDependencies
import tracker.ConnectivityTracker

class StoreProvider {
    /**
     * Each call constructs a new ConnectivityTrackerImpl.
     */
    fun provideConnectivityTracker(context: Context): ConnectivityTracker {
        return ConnectivityTrackerImpl(context, SharedDependencies.instance)
    }
}
