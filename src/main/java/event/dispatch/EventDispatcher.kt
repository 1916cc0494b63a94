/*
 * Fans a command out to registered listeners in two stages. Listeners named in a per-class order
 * run one after another on a shared dispatch executor. Every other listener then gets the command
 * on its own executor, which is created when the listener registers and shut down when it
 * unregisters. Both maps are concurrent, so register, unregister and setOrder may run on other
 * threads while a dispatch is in progress.
 */
package event.dispatch

import app.chat.log.Logger
import app.command.Command
import app.json.ExecutorProvider
import app.json.executeIfActive
import app.json.isActive
import app.json.submitSafely
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit

class EventDispatcher {

    private val listenerExecutors: MutableMap<CommandListener, ExecutorService> =
        ConcurrentHashMap<CommandListener, ExecutorService>()
    private val orderedListeners: MutableMap<Class<*>, List<CommandListener>> =
        ConcurrentHashMap<Class<*>, List<CommandListener>>()
    private val dispatchExecutor = ExecutorProvider.createExecutor("ed-ordered-dispatcher")

    fun dispatch(
        command: Command,
        exclude: CommandListener? = null,
        isBlocking: Boolean = false,
        ordered: Boolean = false,
        timeoutInMillis: Long = TimeUnit.SECONDS.toMillis(10)
    ): Boolean {
        // The order is looked up by the command's exact runtime class, so a subclass command does
        // not pick up its parent's order.
        val orderedList = if (ordered) orderedListeners[command::class.java] ?: emptyList() else emptyList()
        // First, execute ordered listeners synchronously in order
        if (ordered) {
            Logger.dev("dispatch(command: ${command::class.java}) ordered listeners. ${orderedList.joinToString()}")
            orderedList.forEach { listener ->
                try {
                    // Each ordered listener gets the full timeout on its own, so one dispatch can
                    // last several timeouts. A failure or timeout is logged and the next listener
                    // still runs.
                    dispatchExecutor.submitSafely {
                        listener.handleCommand(command) { }
                    }?.get(timeoutInMillis, TimeUnit.MILLISECONDS)
                } catch (e: Exception) {
                    Logger.devThrowable(e)
                }
            }
        }
        // Then handle unordered listeners concurrently
        val currentListeners: Map<CommandListener, ExecutorService> = synchronized(listenerExecutors) {
            // exclude only filters this unordered set; listeners in the order list are skipped
            // here because they already ran above.
            listenerExecutors.filter { it.key !== exclude && !orderedList.contains(it.key) }
        }

        Logger.dev("dispatch(command: ${command::class.java} listeners: ${currentListeners.map { it.key }.joinToString()}")

        // With isBlocking false the count is zero and await returns true at once. Otherwise every
        // listener must count down, either through its completion callback, a rejected task or an
        // inactive executor.
        val latch = CountDownLatch(if (isBlocking) currentListeners.size else 0)

        currentListeners.forEach { entry ->
            val executor = entry.value
            if (executor.isActive()) {
                try {
                    executor.executeIfActive {
                        entry.key.handleCommand(command) { latch.countDown() }
                    }
                } catch (_: RejectedExecutionException) {
                    latch.countDown()
                }

            } else latch.countDown()
        }

        // Returns true only if every count arrived within the timeout, and false on timeout or
        // interrupt.
        return try {
            latch.await(timeoutInMillis, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Logger.devThrowable(e)
            false
        }
    }

    fun setOrder(command: Class<*>, orderedListeners: List<CommandListener>) {

        Logger.debug("setOrder(command: $command, orderedListeners: ${orderedListeners.joinToString()}")
        this.orderedListeners[command] = orderedListeners
    }

    fun register(eventListener: CommandListener) {
        if (listenerExecutors.containsKey(eventListener)) return
        synchronized(listenerExecutors) {
            listenerExecutors[eventListener] = ExecutorProvider.createExecutor("el-$eventListener")
        }
    }

    fun unregister(eventListener: CommandListener) {
        synchronized(listenerExecutors) {
            listenerExecutors.remove(eventListener)?.apply { if (!isShutdown) shutdown() }
        }
    }
}
