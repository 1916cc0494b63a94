/*
 * Process-wide holder of the application Context and of device facts. The supported ABIs and the
 * activity tracker are each computed once, on first access, by their Function0 initializers.
 * Assign applicationContext before the tracker is first read.
 */
package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import lifecycle.ActivityLifecycleTracker

@SuppressLint("StaticFieldLeak")
object DeviceInfo {
    lateinit var applicationContext: Context
    private val supportedAbisHolder by lazy(SupportedAbisProvider)
    private val activityTrackerHolder by lazy(ActivityTrackerInitializer)

    internal fun getSupportedAbis(): Array<String> {
        return supportedAbisHolder
    }

    internal fun getActivityTracker(): ActivityLifecycleTracker {
        return activityTrackerHolder
    }

    internal fun getInstallerPackageName2(context: Context): String? {
        // From Android R the initiating package comes from install source info. Older releases use
        // the deprecated installer lookup.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val source = context.packageManager.getInstallSourceInfo(context.packageName)
            source.initiatingPackageName
        } else {
            @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(context.packageName)
        }
    }
}
