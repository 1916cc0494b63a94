/*
 * Runs tasks on a thread chosen by threadOption: a lazily created executor, an optional Handler,
 * or the main thread. It also holds fixed timing values.
 */
package app.sendbird.connection

import android.os.Handler
import com.sendbird.android.ThreadOption
import java.util.concurrent.ExecutorService
import app.json.D_2
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import app.json.runOnMainThread

class ThreadDispatcher {
    /**
     * Created on first use, so the UI_THREAD and HANDLER paths never start it.
     */
    val executor: ExecutorService by lazy {
        D_2.a.a("o-toe")
    }
    val isEnabled = true
    val timeout = 10L.seconds
    val retryDelay = 1000L.milliseconds
    val pingInterval = 30L.seconds
    val maxDelay = 60L.seconds
    private var threadOption: ThreadOption = ThreadOption.UI_THREAD
    private var handler: Handler? = null

    // Runs the task on the thread selected by threadOption.
    fun dispatch(task: Runnable) {
        when (threadOption) {
            ThreadOption.NEW_THREAD -> executor.execute(task)
            ThreadOption.HANDLER -> {
                // If no handler has been set, the task is not run.
                handler?.post(task)
            }
            ThreadOption.UI_THREAD -> task.runOnMainThread { it.run() }
            else -> Unit
        }
    }
}
