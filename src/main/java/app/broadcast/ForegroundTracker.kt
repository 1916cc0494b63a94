/*
 * Turns activity resume and pause callbacks into foreground and background events for registered
 * listeners. Both callbacks hand their work to the task queue. A pause schedules a check 500 ms
 * later, and a resume clears pending tasks, so a quick hop between activities never reports
 * background. The state is an AtomicReference updated by compare-and-set, so listeners hear only
 * real transitions.
 */
package app.broadcast

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.chat.log.Logger
import app.json.TaskQueue
import com.sendbird.android.internal.main.AppState
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Tracks app foreground/background state via Activity lifecycle callbacks
 * and dispatches state changes to registered listeners.
 */
class ForegroundTracker(
    private val broadcaster: ListenerRegistry<AppStateListener> = ListenerRegistry(false)
) : Application.ActivityLifecycleCallbacks,
    Broadcastable<AppStateListener> {
    /**
     * Starts as BACKGROUND, so the first resumed activity produces an onForeground broadcast.
     */
    private val appState = AtomicReference(AppState.BACKGROUND)
    private val handler = TaskQueue("a-st")
    var autoBackgroundDetection: Boolean = true

    override fun register(key: String, listener: AppStateListener, isInternal: Boolean) {
        broadcaster.register(key, listener, isInternal)
    }

    override fun unregister(listener: AppStateListener) {
        broadcaster.unregister(listener)
    }
    override fun remove(key: String): AppStateListener? = broadcaster.remove(key)
    override fun removeByIdentity(listener: AppStateListener): AppStateListener? = broadcaster.removeByIdentity(listener)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // NOP
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.devFormatted("onActivityResumed: ${activity.packageName}:${activity.localClassName}")
        handler.execute { markForeground() }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.devFormatted("onActivityPaused: ${activity.packageName}:${activity.localClassName}")
        handler.execute { scheduleBackgroundCheck() }
    }

    // Moves to background only if no activity resumes within the delay.
    private fun scheduleBackgroundCheck() {
        // Drops any earlier pending check, so only the timer from the latest pause can fire.
        handler.clear()
        handler.schedule({
            val current = appState.get().toString()
            val set = AppState.BACKGROUND
            Logger.devFormatted("onActivityPausedInternal. current : $current, set : $set")
            // The state changes before the autoBackgroundDetection check, so it stays accurate
            // even while broadcasts are suppressed.
            val isChanged = appState.compareAndSet(AppState.FOREGROUND, set)
            if (!autoBackgroundDetection) {
                Logger.devFormatted("getAutoBackgroundDetection() : $autoBackgroundDetection")
                return@schedule
            }
            if (isChanged) {
                broadcaster.broadcast { onBackground() }
            }
        }, 500, TimeUnit.MILLISECONDS)
    }

    fun markForeground() {
        val current = appState.get().toString()
        val set = AppState.FOREGROUND
        Logger.devFormatted("onActivityResumedInternal. current : $current, set : $set")
        // Succeeds only from BACKGROUND. A resume while already foreground, such as moving from
        // one activity to the next, changes nothing and broadcasts nothing.
        val isChanged = appState.compareAndSet(AppState.BACKGROUND, set)
        handler.clear()
        if (!autoBackgroundDetection) {
            Logger.devFormatted("autoBackgroundDetection : $autoBackgroundDetection")
            return
        }
        if (isChanged) {
            broadcaster.broadcast { onForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // NOP
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // NOP
    }

    override fun onActivityDestroyed(activity: Activity) {
        // NOP
    }
    /**
     * Sets the state without notifying listeners and cancels pending work, so the next resume
     * broadcasts onForeground again.
     */
    fun markBackground() {
        handler.clear()
        appState.set(AppState.BACKGROUND)
    }

    /**
     * Reports true whenever automatic detection is off, whatever the tracked state is.
     */
    val isForeground: Boolean
        get() = !autoBackgroundDetection || appState.get() == AppState.FOREGROUND
}
