/*
 * Builds an ActivityLifecycleTracker and registers it for the application's activity callbacks.
 * DeviceInfo.applicationContext must already be assigned and must be an Application, or the cast
 * fails.
 */
package app.device

import android.app.Application
import lifecycle.ActivityLifecycleTracker

internal object ActivityTrackerInitializer : Function0<ActivityLifecycleTracker> {
    override fun invoke(): ActivityLifecycleTracker {
        val tracker = ActivityLifecycleTracker()

        val app = DeviceInfo.applicationContext as Application
        app.registerActivityLifecycleCallbacks(tracker)

        return tracker
    }
}
