/*
 * Registers an ActivityLifecycleLogger on the application when initialize runs.
 */
package app.observability

import android.app.Application
import startup.Initializer

class LifecycleInitializer(private val app: Application) : Initializer {
    override fun initialize() {
        app.registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
    }
}
