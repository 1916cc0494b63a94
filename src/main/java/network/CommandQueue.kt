package network

import app.sendbird.connection.ConnectionManager
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A gate for commands or requests: while it is not live, lazy senders wait in [awaitLive] until it
 * goes live again, for at most the connection's request timeout. [clear] lets every waiter go at
 * once.
 */
internal class CommandQueue(private val context: ConnectionManager) {
    private val lock = ReentrantLock()
    private val changed = lock.newCondition()
    @Volatile
    private var live = false
    private var generation = 0

    fun isLive(): Boolean = live

    fun setLive(value: Boolean) = lock.withLock {
        live = value
        changed.signalAll()
    }

    /**
     * Returns at once for a non-lazy sender; a lazy one waits until the queue is live, cleared or
     * the timeout has passed.
     */
    fun awaitLive(lazy: Boolean) {
        if (!lazy) return
        lock.withLock {
            val gen = generation
            var left = TimeUnit.SECONDS.toNanos(context.requestTimeout.toLong())
            while (!live && gen == generation && left > 0) {
                left = changed.awaitNanos(left)
            }
        }
    }

    fun clear() = lock.withLock {
        generation++
        changed.signalAll()
    }
}
