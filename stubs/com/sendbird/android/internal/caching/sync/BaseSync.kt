// Stand-in for the chat SDK's background sync base (com.sendbird.android.internal.caching.sync.BaseSync),
// written from the chat layer's callers: a sync of one connection that runs (x) through its life cycle,
// handing each result to a run-loop handler (a_2).
package com.sendbird.android.internal.caching.sync

import app.channel.broadcast.ChannelManager
import app.sendbird.connection.ConnectionManager

abstract class BaseSync<T>(
    private val context: ConnectionManager,
    private val channelManager: ChannelManager
) {
    /** Receives each result of a running sync. */
    fun interface a_2<T> {
        fun onNext(result: T)
    }

    enum class SyncLifeCycle {
        CREATED,
        RUNNING,
        DONE,
        DISPOSED
    }

    @Volatile
    private var lifeCycle = SyncLifeCycle.CREATED

    /** Moves the sync to the given stage of its life cycle. */
    fun a(stage: SyncLifeCycle) {
        lifeCycle = stage
    }

    /** Runs the sync, handing each result to the handler. */
    abstract fun x(runLoopHandler: a_2<T>?)

    override fun toString(): String = "BaseSync(lifeCycle=$lifeCycle)"
}
