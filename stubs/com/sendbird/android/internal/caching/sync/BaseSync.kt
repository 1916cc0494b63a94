// Stand-in for the chat SDK's background sync base (com.sendbird.android.internal.caching.sync.BaseSync),
// written from the chat layer's callers: a sync of one connection that runs (x) through its life cycle,
// handing each result to a run-loop handler (a_2); it checks it may run (d), sends its requests through
// the connection's request queue and waits for them (w), and can be disposed (e).
package com.sendbird.android.internal.caching.sync

import app.channel.broadcast.ChannelManager
import app.command.ApiRequest
import app.json.ApiResponse
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ExecutionException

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

    /** The connection the sync runs for. */
    fun g(): ConnectionManager = context

    /** The channels of that connection. */
    fun f(): ChannelManager = channelManager

    /** The name the sync logs under. */
    open fun i(): String = javaClass.simpleName

    /** Whether the sync has not been disposed, so a run loop may go on. */
    fun y(): Boolean = lifeCycle != SyncLifeCycle.DISPOSED

    /** Whether the sync is running now. */
    fun p(): Boolean = lifeCycle == SyncLifeCycle.RUNNING

    /** Whether the sync has not ended yet: created and waiting to run, or running. */
    fun r(): Boolean = lifeCycle == SyncLifeCycle.CREATED || lifeCycle == SyncLifeCycle.RUNNING

    /** Disposes the sync: a running loop stops before its next request. */
    fun e() {
        lifeCycle = SyncLifeCycle.DISPOSED
    }

    /** Throws when the sync may not run: it was disposed, or no user is connected. */
    @Throws(SendbirdException::class)
    open fun d() {
        if (lifeCycle == SyncLifeCycle.DISPOSED) {
            throw SendbirdException("${i()} is already disposed.", 800220)
        }
        if (context.hasNoCurrentUser) {
            throw SendbirdConnectionRequiredException("${i()} needs a connected user.")
        }
    }

    /** Sends the request through the connection's request queue and waits for its outcome. */
    fun w(request: ApiRequest): ApiResponse<JsonObject> {
        return try {
            context.requestQueue.send(request).get()
        } catch (e: ExecutionException) {
            val cause = e.cause
            ApiResponse.Failure(cause as? SendbirdException ?: SendbirdException(cause, 800220))
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            ApiResponse.Failure(SendbirdException(e, 800220))
        }
    }

    /** Checks the sync may run, then runs it, handing each result to the handler. */
    @Throws(SendbirdException::class)
    fun sync(runLoopHandler: a_2<T>?) {
        d()
        x(runLoopHandler)
    }

    /** Runs the sync, handing each result to the handler. */
    abstract fun x(runLoopHandler: a_2<T>?)

    override fun toString(): String = "BaseSync(lifeCycle=$lifeCycle)"
}
