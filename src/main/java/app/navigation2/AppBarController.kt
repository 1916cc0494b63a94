/*
 * Forwards navigation app bar callbacks to the held activity, casting it to whichever host type
 * each call needs; when the cast fails the call silently does nothing. Elevation and drawer calls
 * need a NavigationActivity, header collapse needs a RunnerView, and back press needs a
 * ComponentActivity.
 */
package app.navigation2

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.core.view.GravityCompat
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.RunnerView
import navigation.NavigationAppBarController

class AppBarController(
    activity: Activity
) : NavigationAppBarController {

    private val activity: Activity = activity

    override fun resetElevation() {
        (activity as? NavigationActivity)?.let { it.appbar.elevation = 0F }
    }

    /**
     * Collapsing the header clears the map instead of changing the app bar.
     */
    override fun collapseHeader() {
        (activity as? RunnerView)?.clearMap()
    }

    override fun setElevation2(height: Float) {
        (activity as? NavigationActivity)?.let { it.appbar.elevation = height }
    }

    /**
     * Going through the dispatcher lets registered back callbacks run before default back
     * handling.
     */
    override fun onBackPressed() {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun openDrawer() {
        (activity as? NavigationActivity)?.drawerLayout?.openDrawer(GravityCompat.START, true)
    }
}
