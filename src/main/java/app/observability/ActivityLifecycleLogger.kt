/*
 * Logs each activity lifecycle callback at info level under the "LIFECYCLE" tag, with the
 * activity's runtime class name as a field. On creation it also records whether saved state was
 * supplied, and for fragment-hosting activities it attaches a fragment logger so fragment events
 * are traced too.
 */
package app.observability

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.logging2.Logger

class ActivityLifecycleLogger : Application.ActivityLifecycleCallbacks {
    override fun onActivityDestroyed(activity: Activity) {
        Logger.infoWithFields("LIFECYCLE", "onActivityDestroyed") {
            // The runtime class gives the concrete subclass name, so each screen is
            // distinguishable in the logs.
            it.put("activity", activity::class.java.name)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Logger.infoWithFields("LIFECYCLE", "onActivityPaused") {
            it.put("activity", activity::class.java.name)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        Logger.infoWithFields("LIFECYCLE", "onActivityResumed") {
            it.put("activity", activity::class.java.name)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Logger.infoWithFields("LIFECYCLE", "onActivitySaveInstanceState") {
            it.put("activity", activity::class.java.name)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.infoWithFields("LIFECYCLE", "onActivityStarted") {
            it.put("activity", activity::class.java.name)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        Logger.infoWithFields("LIFECYCLE", "onActivityStopped") {
            it.put("activity", activity::class.java.name)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Logger.infoWithFields("LIFECYCLE", "onActivityCreated") {
            it.put("activity", activity::class.java.name)
            // Logs "true" when the system passes a saved Bundle (the activity is being recreated)
            // and "false" on a fresh launch.
            it.put("restoring_state", (savedInstanceState != null).toString())
        }

        // Only a FragmentActivity has a supportFragmentManager, so plain activities get no
        // fragment logging. The true flag also covers nested child fragments, and each creation,
        // including a recreation, registers a new logger on that activity's manager.
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleLogger(), true)
        }
    }
}
