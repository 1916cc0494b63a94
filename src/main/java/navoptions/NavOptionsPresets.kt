package navoptions

import androidx.navigation.NavOptionsBuilder

/**
 * The two ways screens are opened from the home navigation graph.
 */
object NavOptionsPresets {

    /** One copy of a destination on top of the stack; platform transitions. */
    fun applyDefault(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
    }

    /** As the default, with the screen faded in and out. */
    fun applyAlternate(navOptions: NavOptionsBuilder) {
        navOptions.launchSingleTop = true
        navOptions.anim {
            enter = android.R.anim.fade_in
            exit = android.R.anim.fade_out
            popEnter = android.R.anim.fade_in
            popExit = android.R.anim.fade_out
        }
    }
}
